/*
 * Drives the sign-in web page: links load inside the same WebView, a certificate error cancels the
 * load, and a page whose URL carries "?code=" starts an AccessTokenFetcher thread with that code.
 */
package com.dravadex.menfan.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class AuthWebViewClient extends WebViewClient {

    final NeteaseWeiboAuthActivity owner;

    AuthWebViewClient(NeteaseWeiboAuthActivity owner){
        this.owner = owner;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning true keeps all navigation inside this view, and the one fixed URL compared
        // here is not loaded at all.
        if(!url.equals("http://m.magazine.example/")){
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description,
                                String failingUrl) {
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {

        //证书有误时不继续加载
        handler.cancel();

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        // A result above zero means the marker exists and is not the URL's first character; the 6
        // characters of "?code=" are then skipped, so "cb?code=ab12" yields "ab12".
        if(url.indexOf("?code=")>0){
            //获取code
            String authCode = url.substring(url.indexOf("?code=") + 6);
            if(authCode != null){
                AccessTokenFetcher fetcher = new AccessTokenFetcher(owner, authCode);
                fetcher.start();
            }
        }

    }

}
