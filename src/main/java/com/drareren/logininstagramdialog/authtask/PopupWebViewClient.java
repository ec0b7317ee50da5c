package com.drareren.logininstagramdialog.authtask;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Navigation handler for popup WebViews made by LoginChromeClient. Every URL is loaded into the
 * same popup, and returning true stops the default handling.
 */
class PopupWebViewClient extends WebViewClient {
    final AuthWithInstaActivity.LoginChromeClient chromeClient;

    PopupWebViewClient(AuthWithInstaActivity.LoginChromeClient chromeClient) {
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
