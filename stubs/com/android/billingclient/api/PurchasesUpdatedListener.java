// Stand-in for Play Billing's update listener (com.android.billingclient.api.PurchasesUpdatedListener); not the real library.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
