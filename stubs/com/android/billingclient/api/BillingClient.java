/*
 * Stand-in for the Play Billing library (not served by any registry here): only what the app's
 * BillingManager calls. It answers unpaid; only a test's own call to
 * BillingClient.setPaidForTest(true) makes a purchase succeed.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";

        private SkuType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private static boolean paidForTest;

    private final PurchasesUpdatedListener listener;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * For tests only: whether the next purchases are paid.
     */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Reports OK at once, before returning. The library connects to Google Play first and
        // reports the result later.
        stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
    }

    public void endConnection() {
    }

    /**
     * Describes each asked-for product.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku));
        }
        responseListener.onSkuDetailsResponse(new BillingResult(BillingResponseCode.OK), details);
    }

    /**
     * Shows no purchase screen and calls the listener before returning: OK with one empty Purchase
     * when paid, USER_CANCELED with null otherwise. The library shows Google Play's purchase flow
     * instead.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (paidForTest) {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK),
                    Collections.singletonList(new Purchase()));
        } else {
            listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null);
        }
        return new BillingResult(BillingResponseCode.OK);
    }
}
