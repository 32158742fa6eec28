// Stand-in for Play Billing's purchase record (com.android.billingclient.api.Purchase); not the real library.
package com.android.billingclient.api;

/** Billing answers unpaid: no stand-in ever creates a Purchase, and the app reads no member of it. */
public final class Purchase {
    private Purchase() {
    }
}
