/*
 * Manages the WebView cookie store for the Instagram login. It clears all cookies before a login,
 * enables first- and third-party cookies for a given WebView, and decides whether a cookie string
 * holds a session. Newer platforms use CookieManager directly, and older ones go through
 * CookieSyncManager. The Context is held weakly so the helper does not keep an activity alive.
 */
package com.drareren.logininstagramdialog.authtask;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class InstaCookieHelper {

    private final WeakReference<Context> contextRef;

    public InstaCookieHelper(Context context){
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Clear cookies from WebView.
     */
    public void clearCookies(){

        // The weak reference may already be cleared and pass null. On API 22 and above the context
        // is not used, so that case is harmless there.
        clearCookies(contextRef.get());
    }

    /**
     * 3rdパーティのクッキーの許可
     * @param webView 親としてのWebView
     */
    public void acceptCookies(WebView webView){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setAcceptThirdPartyCookies(webView,true);
            // flush writes the accept settings to persistent storage straight away.
            cookieManager.flush();
        } else {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
        }
    }

    /**
     * Clear cookies from WebView.
     * @param context App`s context.
     */
    @SuppressLint("Deprecated")
    public void clearCookies(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // removeAllCookies runs asynchronously with no callback, then flush persists the
            // cleared store. Older versions remove all cookies and session cookies between
            // startSync and stopSync, then sync.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(context);
            cookieSyncManager.startSync();
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * Both markers must appear somewhere in the string. For example, "sessionid=abc; ds_user_id=1"
     * gives true, while null, "" or a string with only sessionid give false.
     */
    public boolean isSessionValid(String cookies) {
        return !TextUtils.isEmpty(cookies) && cookies.contains("sessionid") && cookies.contains("ds_user_id");
    }
}
