/*
 * Shows the page or file at the WEB_URL extra in a WebView, following its links in place.
 */
package net.branoren.takyon360.ui;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import net.branoren.takyon360.BaseActivity;

public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("WEB_URL");
        getSupportActionBar().setTitle(url.substring(url.lastIndexOf('/') + 1));
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }
}
