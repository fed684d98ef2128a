// Stand-in for the billing client (BillingProcessor, app.core name BillingHelper), not served: the
// store can't be reached, so every product is unpaid and has no known price; a purchase is recorded
// only by recordTestPurchase, which tests call.
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper {

    /** The billing client's handler. */
    public interface BillingListener {
        void onProductPurchased(String productId, Purchase purchase);

        void onPurchaseHistoryRestored();

        void onBillingError(int errorCode, Throwable error);

        void onBillingInitialized();
    }

    /** BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE. */
    public static final int BILLING_UNAVAILABLE = 3;

    private static final Set<String> OWNED = new HashSet<>();
    private static BillingHelper latest;

    private final BillingListener listener;
    private boolean initialized;

    /** The licence key is not kept: nothing here can be checked against it. */
    public BillingHelper(Context context, String licenseKey, BillingListener listener) {
        this.listener = listener;
    }

    /** For tests only: records productId as bought and tells the latest initialized helper's listener. */
    public static void recordTestPurchase(String productId) {
        BillingHelper helper;
        synchronized (OWNED) {
            OWNED.add(productId);
            helper = latest;
        }
        if (helper != null && helper.listener != null) {
            helper.listener.onProductPurchased(productId, new Purchase(productId));
        }
    }

    /** For tests only: forgets every recorded purchase. */
    public static void clearTestPurchases() {
        synchronized (OWNED) {
            OWNED.clear();
            latest = null;
        }
    }

    public void initialize() {
        synchronized (OWNED) {
            initialized = true;
            latest = this;
        }
        if (listener != null) listener.onBillingInitialized();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isPurchased(String productId) {
        synchronized (OWNED) {
            return OWNED.contains(productId);
        }
    }

    public boolean isSubscribed(String productId) {
        return isPurchased(productId);
    }

    /** Null: the listing can't be fetched. */
    public ProductDetails getSubscriptionDetails(String productId) {
        return null;
    }

    /** Null: the listing can't be fetched. */
    public ProductDetails getProductDetails(String productId, String purchaseType) {
        return null;
    }

    /** The purchase flow can't open: the listener hears of the error and false is returned. */
    public boolean startPurchase(Activity activity, String productId) {
        if (listener != null) {
            listener.onBillingError(BILLING_UNAVAILABLE, new IllegalStateException("Billing service unavailable"));
        }
        return false;
    }

    /** No purchase flow is ever started here, so no result is ours. */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        return false;
    }
}
