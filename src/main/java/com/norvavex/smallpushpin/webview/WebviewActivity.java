/*
 * Shows a web page inside the app, with JavaScript on and a back button that closes the screen.
 * The views are found in initToolBar, and initData uses webView, so initData must be called after
 * initToolBar.
 */
package com.norvavex.smallpushpin.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norvavex.smallpushpin.R;
import com.norvavex.smallpushpin.base.BaseActivity;

/**
 * 网页：在标题 extra "title" 下显示 extra "url" 的页面
 */
public class WebviewActivity extends BaseActivity {

    private TextView tvTitle;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
    }

    @Override
    public void initToolBar() {
        tvTitle = findViewById(R.id.tv_title);
        webView = findViewById(R.id.web_view);
        tvTitle.setText(getIntent().getStringExtra("title"));
    }

    @Override
    public void setListener() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
    }

    @Override
    public void initData() {
        // JavaScript is switched on before loadUrl so the first page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        // 链接在本页内打开，不跳到浏览器
        webView.setWebViewClient(new WebViewClient());
        // The url comes from the launching Intent, so a caller must put the "url" extra or nothing
        // useful loads.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void loadData() {

    }
}
