package com.callano.dragon.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.callano.dragon.R;
import com.callano.dragon.activity.BaseActivity;

/**
 * Web page screen: the "title" extra in the toolbar and the page of the "url" extra; without a
 * url the page stays blank.
 */
public class ActivityDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.detail_webview);
        // Links open inside this WebView instead of an outside browser.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        // An empty or missing url loads about:blank, so loadUrl is never given null.
        webView.loadUrl(TextUtils.isEmpty(url) ? "about:blank" : url);
    }
}
