/*
 * General page viewer: the caller passes the app bar title and the address as intent extras, and
 * the page loads with JavaScript enabled.
 */
package com.lanvalor.ntocc_ctms_shipperLT;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lanvalor.ntocc_ctms_shipperLT.x_base.CtmsBaseActivity;

/**
 * 网页：标题取 "title"，内容加载 "url"
 */
public class WebActivity extends CtmsBaseActivity {

    @Override
    protected int getContentViewX() {
        return R.layout.activity_web;
    }

    @Override
    protected void initView() {
        appBar(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
