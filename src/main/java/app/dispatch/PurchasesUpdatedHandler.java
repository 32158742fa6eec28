/*
 * Implements the billing library's purchases-updated callback with an empty body, so any purchase
 * update delivered here has no effect.
 */
package app.dispatch;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.util.List;

public final class PurchasesUpdatedHandler implements PurchasesUpdatedListener {

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
    }
}
