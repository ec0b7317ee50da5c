/*
 * Dialog button handler that reloads the WebView whose main page failed to load, whichever button
 * index is passed. A repeated failure makes LoginWebViewClient show the retry dialog again.
 */
package com.drareren.logininstagramdialog.authtask;

import android.content.DialogInterface;
import android.webkit.WebView;

class ReloadDialogListener implements DialogInterface.OnClickListener {
    final AuthWithInstaActivity.LoginWebViewClient webViewClient;
    final WebView webView;

    ReloadDialogListener(AuthWithInstaActivity.LoginWebViewClient webViewClient, WebView webView) {
        this.webViewClient = webViewClient;
        this.webView = webView;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        webView.reload();
    }
}
