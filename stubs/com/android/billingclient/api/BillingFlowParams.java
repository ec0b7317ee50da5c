/*
 * Stand-in for the Play Billing library (not served by any registry here): only what the app's
 * BillingManager calls. It answers unpaid; only a test's own call to
 * BillingClient.setPaidForTest(true) makes a purchase succeed.
 */
package com.android.billingclient.api;

public class BillingFlowParams {

    public static final class Builder {
        private final BillingFlowParams params = new BillingFlowParams();

        private Builder() {
        }

        public Builder setSkuDetails(SkuDetails skuDetails) {
            params.skuDetails = skuDetails;
            return this;
        }

        public BillingFlowParams build() {
            return params;
        }
    }

    private SkuDetails skuDetails;

    public static Builder newBuilder() {
        return new Builder();
    }
}
