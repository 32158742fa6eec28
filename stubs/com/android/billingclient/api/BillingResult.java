// Stand-in for Play Billing's result value (com.android.billingclient.api.BillingResult); not the real library.
package com.android.billingclient.api;

/** The app only receives it in empty listener bodies and reads nothing from it. */
public final class BillingResult {
    private BillingResult() {
    }
}
