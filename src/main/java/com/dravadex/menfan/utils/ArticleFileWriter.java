/*
 * Saves an article's data into its temporary article directory: the HTML with image and CSS url
 * references rewritten to local file names, and a magazine object as Gson JSON. Both methods write
 * UTF-8, overwrite any earlier file of the same name, and only print a failure.
 */
package com.dravadex.menfan.utils;

import com.google.gson.Gson;
import com.dravadex.menfan.MenFanApplication;
import com.dravadex.menfan.vo.MagazineVO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ArticleFileWriter {
    
    public static void saveArticleHtml(String articleId,String content){
        StringBuffer mBuffer = new StringBuffer();
        String fileName = articleId+".html";
        try {
            // Group 1 is the quoted src value; each one is replaced with FileNameUtils.fromUrl of
            // it plus .jpg, whatever the source extension was.
            Pattern imgs = Pattern.compile("<img[^>]+src\\s*=\\s*['\"]([^'\"]+)['\"][^>]*>");
            Matcher matcherImg = imgs.matcher(content);
            while (matcherImg.find()) {
                String findImgUri = matcherImg.group(1);
                // The whole tag is replaced, so a URL that begins another one leaves the other
                // intact; the matcher keeps scanning the original string.
                content = content.replace(matcherImg.group(), matcherImg.group().replace(findImgUri, FileNameUtils.fromUrl(matcherImg.group(1))+".jpg"));
            }
            
            // The lookbehind and lookahead make the match just the text inside url('...') that has
            // no parentheses; unlike images, no .jpg suffix is added.
            Pattern pattern = Pattern.compile("(?<=url\\(')[^()]*(?='\\))");
            Matcher matcher = pattern.matcher(content);
            while(matcher.find()){
                String matchStr = matcher.group();
                content =content.replace("url('" + matchStr + "')", "url('" + FileNameUtils.fromUrl(matchStr) + "')");
            }
            mBuffer.append(content);
            
            // The directory comes from MenFanApplication for this article id, and the file inside
            // it is articleId.html.
            String htmlDir = MenFanApplication.getTempArticleDir(articleId);
            File file = new File(htmlDir, fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(mBuffer.toString().getBytes("utf-8"));
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    /**
     * Writes the Gson form of the magazine to articleId.log, in the same directory as the HTML.
     */
    public static void saveMagazine(String articleId,MagazineVO m){
        Gson gson = new Gson();
        String fileName = articleId+".log";
        try {
            StringBuffer mBuffer = new StringBuffer();
            String json = gson.toJson(m);
            mBuffer.append(json);
            String jsonDir =MenFanApplication.getTempArticleDir(articleId);
            File file = new File(jsonDir, fileName);
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(mBuffer.toString().getBytes("utf-8"));
                fileOutputStream.flush();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    
}
