/*
 * Shows the Instagram web login in a WebView and returns the session cookie to its caller.
 * setupWebView clears old cookies, enables JavaScript, popups, DOM storage and cookies, installs
 * the two clients, and then loads the login page. LoginWebViewClient steers each navigation: store
 * links launch the Instagram app, one Facebook dialog URL is redirected to the login page, and
 * every other URL is loaded while the cookie jar is checked. Once the cookies hold both session
 * markers, the activity sets RESULT_OK with the cookie in the COOKIE_EXTRA extra and finishes.
 * LoginChromeClient hosts popup windows and switches between the progress bar and the page while
 * loading.
 */
package com.drareren.logininstagramdialog.authtask;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.drareren.logininstagramdialog.R;

public class AuthWithInstaActivity extends AppCompatActivity {

    /**
     * Handles navigation and returns the cookie once a session exists.
     */
    class LoginWebViewClient extends WebViewClient {
        private LoginWebViewClient() {}

        /**
         * Returning true means this method handled the URL itself. The value returned decides
         * whether the WebView goes on to load the requested URL by its own default handling.
         */
        private boolean handleUrl(WebView view, String url) {

            if (url.contains("play.google.com/store/apps/details?id=com.instagram.android")) {

                InstagramLauncher.launchInstagram(getApplicationContext());

            } else if (url.contains("https://m.facebook.com/v2.2/dialog/oauth?channel")) {

                // Sends the Facebook dialog to the Instagram login page, then returns false, so
                // the WebView is also left to handle the requested URL.
                view.loadUrl("https://www.instagram.com/accounts/login/");

                return false;
            } else {
                //load the given url
                view.loadUrl(url);

                // The cookie is read for this URL at the moment of navigation, so the check sees
                // cookies set by earlier responses in the flow. Those include the login response
                // that led to this redirect.
                String cookie = CookieManager.getInstance().getCookie(url);

                // On success the result goes to whichever activity started this one; both login
                // buttons use request code 1. The cookie string is passed unchanged.
                if (cookieHelper.isSessionValid(cookie)) {
                    view.stopLoading();

                    Intent data = new Intent();
                    data.putExtra("COOKIE_EXTRA", cookie);

                    setResult(RESULT_OK, data);
                    finish();
                }
            }

            return true;
        }

        /**
         * Both overloads, the request-based one and the older string-based one, feed the same
         * handleUrl logic, so navigation behaves alike across API levels.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

            String url = request.getUrl().toString();

            return handleUrl(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            // Shown only when the page itself fails, not one of its images or scripts; OK retries
            // the failing view, Cancel closes the screen with no result.
            if (!request.isForMainFrame()) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(AuthWithInstaActivity.this);
            builder.setTitle("Error Login Instagram");
            builder.setMessage("Do want to retry?");
            builder.setNegativeButton(getString(android.R.string.cancel), new FinishDialogListener(AuthWithInstaActivity.this));
            builder.setPositiveButton(getString(android.R.string.ok), new ReloadDialogListener(this, view));
            builder.show();
        }

        @Deprecated
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            return handleUrl(view, url);
        }

    }

    /**
     * Opens popup windows and shows the loading progress.
     */
    class LoginChromeClient extends WebChromeClient {
        private LoginChromeClient() {}

        /**
         * The page's window.open gets a new child WebView. It is added inside the current WebView
         * and handed back through the WebViewTransport in msg, and sendToTarget delivers it.
         * Returning true reports that a window was created.
         */
        @SuppressLint("SetJavaScriptEnabled")
        @Override
        public boolean onCreateWindow(WebView view, boolean dialog, boolean userGesture, Message msg) {

            //Open the dialog
            WebView newWebView = new WebView(AuthWithInstaActivity.this);
            WebSettings webSettings = newWebView.getSettings();

            //JavaScript
            webSettings.setJavaScriptEnabled(true);

            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setSupportMultipleWindows(true);

            view.addView(newWebView);
            ((WebView.WebViewTransport) msg.obj).setWebView(newWebView);
            msg.sendToTarget();

            // Links inside the popup stay in the popup through PopupWebViewClient.
            newWebView.setWebViewClient(new PopupWebViewClient(LoginChromeClient.this));

            return true;
        }

        @SuppressLint("WrongConstant")
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Below 100 the page is hidden behind the bar; for example, at 40 the bar shows 40 and
            // the WebView is GONE. At 100 the page reappears. The activity's own webView field is
            // toggled, not the view passed in.
            if (newProgress < 100) {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
                webView.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Created in setupWebView before the first load, so handleUrl always finds it set.
     */
    private InstaCookieHelper cookieHelper;

    private WebView webView;
    private ProgressBar progressBar;
    private LoginChromeClient chromeClient = new LoginChromeClient();

    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {

        // Clearing cookies first makes the session check pass only for cookies set during this
        // login, not for one left from an earlier sign-in.
        cookieHelper = new InstaCookieHelper(this);

        cookieHelper.clearCookies();

        WebSettings webSettings = webView.getSettings();

        //JavaScript
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);

        // Setting the dom storage
        webSettings.setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            // acceptCookies enables third-party cookies for this WebView. Mixed content is
            // refused, so HTTPS pages load no HTTP resources.
            cookieHelper.acceptCookies(webView);

            // Setting the mixed content mode
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        webView.setWebViewClient(new LoginWebViewClient());
        webView.setWebChromeClient(chromeClient);
        // The page loads only after both clients are installed, so the first navigation already
        // goes through handleUrl and the progress handling.
        webView.loadUrl("https://www.instagram.com/accounts/login/");
    }


    private void bindViews() {
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and leaves the activity only when there
        // is none left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.auth_activity);

        // bindViews must run before setupWebView, which dereferences webView and progressBar.
        bindViews();

        setupWebView();
    }

    @Override
    protected void onDestroy()
    {
        // Removing the WebView from its parent group
        ((ViewGroup) webView.getParent()).removeView(webView);

        // Destroying the web view
        webView.destroy();

        super.onDestroy();
    }


}
