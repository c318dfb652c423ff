// Stand-in for the in-app billing helper IabHelper: no store, no payment; a purchase answers at once,
// unpaid (failed result, no purchase) unless the running test called setNextPurchasePaid(true) after
// the helper was made.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;

public class IabHelper {

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    private static boolean nextPurchasePaid;

    public IabHelper(Context context, String base64PublicKey) {
        nextPurchasePaid = false;
    }

    /** For tests only: the next launchPurchaseFlow call (one call) answers paid. */
    public static void setNextPurchasePaid(boolean paid) {
        nextPurchasePaid = paid;
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
            OnIabPurchaseFinishedListener listener) {
        boolean paid = nextPurchasePaid;
        nextPurchasePaid = false;
        if (listener == null) {
            return;
        }
        if (paid) {
            listener.onIabPurchaseFinished(new IabResult(0, "Success"), new Purchase(sku));
        } else {
            listener.onIabPurchaseFinished(new IabResult(1, "User canceled"), null);
        }
    }
}
