package com.drareren.hashtags.utils;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Collections;
import java.util.List;

import timber.log.Timber;

/**
 * Buys the remove-ads product: launchPurchase loads it and hands it to onProductsLoaded, and
 * purchase ends in onPurchaseResult.
 */
public class BillingManager implements PurchasesUpdatedListener {

    public interface BillingListener {
        void onProductsLoaded(List<SkuDetails> skuDetailsList);

        void onPurchaseResult(boolean result);
    }

    private static final String REMOVE_ADS_SKU = "remove_ads";

    private final Activity activity;
    private final BillingListener listener;
    private final boolean logEnabled;
    private final BillingClient billingClient;

    public BillingManager(Activity activity, BillingListener listener, boolean logEnabled) {
        this.activity = activity;
        this.listener = listener;
        this.logEnabled = logEnabled;
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    public void launchPurchase() {
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    queryProducts();
                } else {
                    finish(false, "Billing setup failed: " + billingResult.getResponseCode());
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                log("Billing service disconnected");
            }
        });
    }

    private void queryProducts() {
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setSkusList(Collections.singletonList(REMOVE_ADS_SKU))
                .setType(BillingClient.SkuType.INAPP)
                .build();
        billingClient.querySkuDetailsAsync(params, (billingResult, skuDetailsList) -> {
            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                    && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                listener.onProductsLoaded(skuDetailsList);
            } else {
                finish(false, "No product: " + billingResult.getResponseCode());
            }
        });
    }

    public void purchase(SkuDetails skuDetails) {
        BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
        billingClient.launchBillingFlow(activity, flowParams);
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        boolean paid = billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null && !purchases.isEmpty();
        finish(paid, "Purchase result: " + billingResult.getResponseCode());
    }

    private void finish(boolean result, String message) {
        log(message);
        billingClient.endConnection();
        listener.onPurchaseResult(result);
    }

    private void log(String message) {
        if (logEnabled) {
            Timber.d(message);
        }
    }
}
