/*
 * Support screen offering feedback, a change log, sharing, rating, links to more apps, and a
 * purchase that removes ads. Ads load only while the remove-ads preference is false, and the
 * AdManager is then paused, resumed and destroyed along with the activity. BillingManager reports
 * back through the BillingListener methods: loaded products lead straight to a purchase of the
 * first one, and a successful purchase sets the remove-ads preference and hides the remove-ads
 * button. Every button click lands in onViewClicked, which tells the buttons apart by view id.
 */
package com.drareren.hashtags.tasksupport;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.drareren.common.ShareHelper;
import com.drareren.hashtags.BaseActivity;
import com.drareren.hashtags.R;
import com.drareren.hashtags.util.AdManager;
import com.drareren.hashtags.util.AppPreferences;
import com.drareren.hashtags.utils.AppVersion;
import com.drareren.hashtags.utils.BillingManager;
import com.drareren.hashtags.utils.DialogBuilder;

import java.util.List;

public class SupportActivity extends BaseActivity implements BillingManager.BillingListener {

    @BindView(R.id.txtAppName)
    AppCompatTextView txtAppName;

    @BindView(R.id.btnFeedback)
    AppCompatTextView btnFeedback;

    @BindView(R.id.btnRemoveAdvertising)
    AppCompatTextView btnRemoveAdvertising;

    @BindView(R.id.btnChangeLog)
    AppCompatTextView btnChangeLog;

    @BindView(R.id.btnShareApp)
    AppCompatTextView btnShareApp;

    @BindView(R.id.btnRateApp)
    AppCompatTextView btnRateApp;

    @BindView(R.id.btnMoreApp)
    AppCompatTextView btnMoreApp;

    /**
     * Created last in onCreate with this activity as its listener; its results arrive through
     * onProductsLoaded and onPurchaseResult.
     */
    private BillingManager billingManager;

    private ShareHelper shareHelper;
    /**
     * Stays null when ads were already removed at creation, so every lifecycle method checks it
     * first.
     */
    private AdManager adManager;
    private AppPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        setContentView(R.layout.activity_support);
        ButterKnife.bind(this);

        prefs = AppPreferences.getInstance();

        if (!prefs.isRemoveAds()) {
            adManager = new AdManager(this);
            adManager.loadAd(AdManager.AdType.BANNER_ADS);
        } else {
            btnRemoveAdvertising.setVisibility(View.GONE);
        }

        // app_name_version is formatted with the installed version name as its argument.
        txtAppName.setText(getString(R.string.app_name_version, AppVersion.getVersionName(this)));
        shareHelper = new ShareHelper(this);

        updateAdsVisibility();

        billingManager = new BillingManager(this, this, false);
    }

    @OnClick
    public void onViewClicked(@NonNull View view) {
        final int viewId = view.getId();
        // Ids are read from the bound fields, so these comparisons rely on ButterKnife.bind having
        // run in onCreate.
        if (viewId == btnFeedback.getId()) {
            shareHelper.sendFeedback(getPackageName());
        } else if (viewId == btnRemoveAdvertising.getId()) {
            billingManager.launchPurchase();
        } else if (viewId == btnChangeLog.getId()) {
            showChangeLog();
        } else if (viewId == btnShareApp.getId()) {
            // The store link is built from the running package name, so it points to this app's
            // own listing.
            final String urlApp = "https://play.google.com/store/apps/details?id="
                    + getPackageName();
            shareHelper.shareApp(urlApp, getResources().getString(R.string.app_name));
        } else if (viewId == btnRateApp.getId()) {
            shareHelper.rateApp(getPackageName());
        } else if (viewId == btnMoreApp.getId()) {
            shareHelper.moreApps();
        }
    }

    private void showChangeLog() {
        final View changeLogLayout = getLayoutInflater().inflate(R.layout.change_log_layout, null, false);
        // The WebView inside the inflated layout starts loading before the dialog shows it.
        loadChangeLog(changeLogLayout.findViewById(R.id.webViewChangeLog));
        DialogBuilder.create(this)
                .setTitle(R.string.changelog)
                .setPositiveButton(R.string.ok_title, null)
                .setView(changeLogLayout)
                .show();
    }

    private void loadChangeLog(@NonNull final WebView webView) {
        // The change log is an HTML file bundled in the app's assets and is not fetched from the
        // network.
        webView.loadUrl("file:///android_asset/changelog.html");
    }

    private void updateAdsVisibility() {
        if (prefs.isRemoveAds()) {
            btnRemoveAdvertising.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // adManager may be null, and the banner view may not exist yet, so both are checked.
        if (adManager != null && adManager.getAdView() != null) {
            adManager.getAdView().resume();
        }
    }

    @Override
    protected void onDestroy() {
        if (adManager != null && adManager.getAdView() != null) {
            adManager.getAdView().destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Uses the same null checks as onResume; the ad view is paused before the superclass call.
        if (adManager != null && adManager.getAdView() != null) {
            adManager.getAdView().pause();
        }
        super.onPause();
    }

    @Override
    public void onProductsLoaded(List<SkuDetails> skuDetailsList) {
        // Only the first product in the list is bought.
        billingManager.purchase(skuDetailsList.get(0));
    }

    @Override
    public void onPurchaseResult(boolean result) {
        // A false result changes nothing, and any banner already loaded on this screen stays until
        // the activity is created again.
        if (result) {
            prefs.setRemoveAds(true);
            updateAdsVisibility();
            Toast.makeText(SupportActivity.this, "Thank you so much!!!", Toast.LENGTH_SHORT).show();
        }
    }
}
