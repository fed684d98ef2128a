package app.core;

/**
 * Listener of one ad's life: the steps an ad reports, each doing nothing unless overridden.
 */
public abstract class AdCallback {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
