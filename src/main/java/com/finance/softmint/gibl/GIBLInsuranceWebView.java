/*
 * Shows the insurance page whose URL arrives in the "URL" intent extra, with JavaScript on and
 * every followed link kept inside the same WebView. Both the on-screen back image and the hardware
 * back key step back through the page history first, and they leave the screen only when no
 * history remains.
 */
package com.finance.softmint.gibl;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.finance.softmint.R;

public class GIBLInsuranceWebView extends AppCompatActivity {
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private String mURL;
    private ImageView mBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_g_i_b_l_insurance_web_view);
        mWebView = findViewById(R.id.webView);
        mBack = findViewById(R.id.img_back);
        mURL = getIntent().getStringExtra("URL");
        mProgressBar = findViewById(R.id.progressbar);
        Log.e("TAG", "onCreate: " + mURL);
        mWebView.setWebViewClient(new myWebClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl(mURL);
        mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity is not finished while history remains;
        // otherwise the default handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Shows the progress bar and loads the link in this same view. Returning true tells the
         * WebView that the app has handled the URL itself, and onPageFinished hides the bar again
         * once the page is done.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            mProgressBar.setVisibility(View.VISIBLE);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mProgressBar.setVisibility(View.GONE);

        }

    }
}
