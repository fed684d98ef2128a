/*
 * Satisfies the ad-slot initializer callback with a constructor and result handler that take no
 * action.
 */
package app.core;

public class EmptyInitListener implements AdSlot.InitializerCallback {
    public EmptyInitListener(Presenter presenter){

    }

    @Override
    public void onResult(AdSlot tag) {

    }
}
