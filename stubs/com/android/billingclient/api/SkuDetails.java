/*
 * Stand-in for the Play Billing library (not served by any registry here): only what the app's
 * BillingManager calls. It answers unpaid; only a test's own call to
 * BillingClient.setPaidForTest(true) makes a purchase succeed.
 */
package com.android.billingclient.api;

public class SkuDetails {

    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
