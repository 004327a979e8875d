/*
 * Opened through show, which puts the URL and title into the Intent. onCreate builds a WebView in
 * code with JavaScript enabled and loads that URL.
 */
package com.calrino.common.weight.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 显示一个网页，标题放在页面标题上
 */
public class WebActivity extends AppCompatActivity {

    private static final String KEY_URL = "url";
    private static final String KEY_TITLE = "title";

    public static void show(Context context, String url, String title) {
        context.startActivity(new Intent(context, WebActivity.class)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_TITLE, title));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(KEY_TITLE));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link clicks inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }
}
