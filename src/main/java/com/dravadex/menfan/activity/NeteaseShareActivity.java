/*
 * Runs the share-composing screen. The "sharecontent" extra becomes the editable text, and the
 * "picpath" extra decides whether a picture preview is shown. Sending, removing the picture,
 * clearing text and closing are each handled by a listener class that receives this activity.
 * Results come back through ShareResultHandler on the main thread.
 */
package com.dravadex.menfan.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a.a.c_2;
import com.dravadex.menfan.R;
import com.dravadex.menfan.utils.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;

public class NeteaseShareActivity extends BaseActivity {
    c_2 shareClient;
    PreferenceHelper preferences;
    EditText contentEdit;
    FrameLayout picContainer;
    TextView limitText;
    Button sendButton;
    File picFile;
    ProgressDialog progressDialog;
    private Button closeButton;
    private ImageView deletePicView;
    private LinearLayout textLimitUnitLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wangyi_share_view);
        // Sets a JVM-wide system property that stays in effect for the whole process, not just
        // this screen.
        System.setProperty("tblog4j.debug", "true");
        preferences = new PreferenceHelper(this);
        contentEdit = (EditText) findViewById(R.id.etEdit);
        picContainer = (FrameLayout) findViewById(R.id.flPic);
        limitText = (TextView) findViewById(R.id.tv_text_limit);
        sendButton = (Button) findViewById(R.id.btnSend);
        closeButton = (Button) findViewById(R.id.btnClose);
        deletePicView = (ImageView) findViewById(R.id.ivDelPic);
        textLimitUnitLayout = (LinearLayout) findViewById(R.id.ll_text_limit_unit);
        // With no extras, the text box stays empty and the picture area keeps its layout
        // visibility.
        Bundle param = getIntent().getExtras();
        if (param != null) {
            shareContent = param.getString("sharecontent");
            // The watcher is added before setText, so it also sees the initial shared text.
            contentEdit.addTextChangedListener(new ShareTextWatcher(this));
            contentEdit.setText(shareContent);
            picPath = param.getString("picpath");
            // A null path leaves the picture area as the layout defines it. An empty path or a
            // missing file hides it, and only an existing file shows it.
            if (picPath != null) {
                if (!TextUtils.isEmpty(picPath)) {
                    picContainer.setVisibility(View.VISIBLE);
                    picFile = new File(picPath);
                    if (picFile.exists()) {
                        // The whole file is decoded at full size. If decoding fails, the bitmap is
                        // null and the ImageView shows nothing.
                        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                        ImageView iv = (ImageView) findViewById(R.id.ivImage);
                        iv.setImageBitmap(bitmap);
                    } else {
                        picContainer.setVisibility(View.GONE);
                    }
                } else {
                    picContainer.setVisibility(View.GONE);
                }
            }
        }
        sendButton.setOnClickListener(new ShareClickListener(this));
        deletePicView.setOnClickListener(new DeletePicClickListener(this));
        textLimitUnitLayout.setOnClickListener(new ClearTextClickListener(this));
        closeButton.setOnClickListener(new BackClickListener(this));

        ((LinearLayout) findViewById(R.id.ll_text_limit_unit)).setOnClickListener(new ClearTextPromptClickListener(this));

        ((ImageView) findViewById(R.id.ivDelPic)).setOnClickListener(new DeletePicPromptClickListener(this));
    }

    /**
     * Field initializers run at construction, before onCreate, so this handler and the defaults
     * below exist before any listener fires.
     */
    Handler handler = new ShareResultHandler(this);

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Stays "" when the activity starts without extras.
     */
    String shareContent = "";
    Boolean enabled = true;
    /**
     * Stays "" without extras. A missing "picpath" key sets it to null.
     */
    String picPath = "";
}
