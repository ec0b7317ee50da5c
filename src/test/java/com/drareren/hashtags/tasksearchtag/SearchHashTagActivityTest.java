/*
 * Robolectric tests of the hashtag search screen, for both of its sources: the bundled database
 * and an Instagram search reached over HTTP. Each test starts SearchHashTagActivity with a source
 * extra. It types into the toolbar's SearchView and waits until the RecyclerView rows, read
 * through Rows.of, match. The Instagram tests start a loopback SearchServer and put its address in
 * the instagram.base.url system property; stopServer undoes both after every test. The last two
 * tests drive AuthWithInstaActivity's WebViewClient directly, to check when it returns the login
 * cookie and when it offers a retry.
 */
package com.drareren.hashtags.tasksearchtag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;

import com.drareren.hashtags.Async;
import com.drareren.hashtags.R;
import com.drareren.hashtags.Rows;
import com.drareren.hashtags.data.local.DatabaseCopier;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.util.Constants;
import com.drareren.logininstagramdialog.authtask.AuthWithInstaActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.instagram.SearchServer;

@RunWith(RobolectricTestRunner.class)
public class SearchHashTagActivityTest {

    /**
     * Set only by startServer, so it stays null in tests without a server; stopServer checks for
     * that.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        if (server != null) {
            server.stop(0);
        }
        // Cleared so a later test doesn't inherit the address of a server that is already stopped.
        System.clearProperty("instagram.base.url");
    }

    @Test
    public void bundledSearchFindsSetsByTitleOrHashtagAndNoneForAMiss() {
        // The bundled data must be copied into place before the activity starts and searches it.
        new DatabaseCopier(RuntimeEnvironment.getApplication()).copyFromAssets();
        SearchHashTagActivity activity = start(Constants.SOURCE_TYPE_TAG);

        // "trip" is not a substring of the title "Travel", so this row can only match through the
        // set's hashtags.
        type(activity, "trip");
        // Results arrive asynchronously, so the rows are awaited rather than read at once.
        Async.await(() -> rows(activity).equals(Collections.singletonList("Travel")));
        type(activity, "no such tag");
        // A miss must also clear the earlier "Travel" row, not merely add nothing.
        Async.await(() -> rows(activity).isEmpty());
    }

    @Test
    public void instagramSearchLogsInThenListsTheServersMatches() throws IOException {
        startServer();
        SearchHashTagActivity activity = start(Constants.SOURCE_TYPE_INSTA);
        // With no cookie stored, the login dialog must already be showing right after start.
        DialogFragment login = loginDialog(activity);
        // The query is typed while logged out, yet its results must appear once the login below
        // completes.
        type(activity, "food");

        login.getDialog().findViewById(com.drareren.logininstagramdialog.R.id.btnLoginWithInsta).performClick();
        // The login button must start AuthWithInstaActivity for a result. receiveResult then
        // delivers the result as if that activity had finished with the cookie extra.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AuthWithInstaActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK,
                new Intent().putExtra("COOKIE_EXTRA", "sessionid=s1; ds_user_id=7"));

        assertEquals("sessionid=s1; ds_user_id=7", AppPreferences.getInstance().getInstaCookie());
        // SearchServer matches "food" as a substring of its own list in list order (food, foodie,
        // foodporn), and the rows show each name with a '#'.
        Async.await(() -> rows(activity).equals(Arrays.asList("#food", "#foodie", "#foodporn")));
    }

    @Test
    public void aRefusedSessionIsDroppedAndTheLoginShownAgain() throws IOException {
        startServer();
        // This cookie has ds_user_id but no sessionid. SearchServer answers 403 to any cookie
        // without "sessionid=", so the session is refused.
        AppPreferences.getInstance().setInstaCookie("ds_user_id=7");
        SearchHashTagActivity activity = start(Constants.SOURCE_TYPE_INSTA);
        // A stored cookie means no login dialog at start.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("login"));

        type(activity, "food");
        // After the 403, the activity must drop the stored cookie, show the login again and list
        // nothing.
        Async.await(() -> activity.getSupportFragmentManager().findFragmentByTag("login") != null);
        assertNull(AppPreferences.getInstance().getInstaCookie());
        assertTrue(rows(activity).isEmpty());
    }

    @Test
    public void loginReturnsTheCookieOnlyOnceSessionAndUserAreSet() {
        AuthWithInstaActivity activity = Robolectric.buildActivity(AuthWithInstaActivity.class).setup().get();
        WebView webView = activity.findViewById(com.drareren.logininstagramdialog.R.id.webView);
        String url = "http://127.0.0.1/accounts/login/";

        CookieManager.getInstance().setCookie(url, "sessionid=s1");
        // This calls the String overload of shouldOverrideUrlLoading directly; with only sessionid
        // set, the activity keeps running.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        assertFalse(activity.isFinishing());

        // The cookie returns only once ds_user_id is set as well.
        CookieManager.getInstance().setCookie(url, "ds_user_id=7");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String cookie = shadowOf(activity).getResultIntent().getStringExtra("COOKIE_EXTRA");
        // The order of the two cookies in the result isn't fixed, so only their presence is
        // checked.
        assertTrue(cookie.contains("sessionid=s1") && cookie.contains("ds_user_id=7"));
    }

    @Test
    public void onlyAPageThatFailsOffersARetryNotAFailedImage() {
        AuthWithInstaActivity activity = Robolectric.buildActivity(AuthWithInstaActivity.class).setup().get();
        WebView webView = activity.findViewById(com.drareren.logininstagramdialog.R.id.webView);
        WebViewClient client = shadowOf(webView).getWebViewClient();

        // A failure that is not for the main frame, such as an image, must show no dialog; a
        // main-frame failure shows the retry dialog.
        client.onReceivedError(webView, request(false), null);
        assertNull(ShadowDialog.getLatestDialog());
        client.onReceivedError(webView, request(true), null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Every method of the proxy returns mainFrame. So only isForMainFrame, or another boolean
     * method, may be called on it; a method with any other return type fails with a
     * ClassCastException.
     */
    private static WebResourceRequest request(boolean mainFrame) {
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> mainFrame);
    }

    private void startServer() throws IOException {
        // Port 0 lets the system pick a free port, and the chosen one is read back from
        // getAddress.
        server = SearchServer.start(0);
        System.setProperty("instagram.base.url", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    private static SearchHashTagActivity start(int source) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchHashTagActivity.class)
                .putExtra(Constants.SOURCE_EXTRA_KEY, source);
        SearchHashTagActivity activity = Robolectric.buildActivity(SearchHashTagActivity.class, intent).setup().get();
        Async.await(() -> true);
        return activity;
    }

    private static DialogFragment loginDialog(SearchHashTagActivity activity) {
        // If no fragment has the tag "login", the cast gives null and getDialog fails with a
        // NullPointerException instead of an assertion message.
        DialogFragment login = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("login");
        assertTrue(login.getDialog().isShowing());
        return login;
    }

    private static void type(Activity activity, String query) {
        // The SearchView is the action view of the action_search item in the menu of the support
        // action bar's Toolbar.
        Toolbar toolbar = activity.findViewById(androidx.appcompat.R.id.action_bar);
        SearchView searchView = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // submit is false, so only the query text changes; the search must react to text changes,
        // not to submission.
        searchView.setQuery(query, false);
    }

    private static List<String> rows(Activity activity) {
        return Rows.of(activity.findViewById(R.id.recyclerView));
    }
}
