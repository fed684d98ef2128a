/*
 * Robolectric tests for the subscription screen, run on a fixed 411x731 dp screen. The first test
 * installs a BillingHelper subclass that records the product each purchase asks for. It points the
 * three static subscription keys at short names and restores them in a finally block, because
 * other tests share those keys. It follows row taps and continue through to a recorded purchase,
 * which sets adLoaded, starts StartActivity and finishes the screen. The second test steps the
 * main looper in 17 ms frames until the image strip has scrolled to its end and back, checks the
 * price labels, then closes and destroys the screen and checks the strip takes no further scroll
 * steps.
 */
package com.prinolix.ai.cartoonface;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinolix.ai.cartoonface.Activities.SplashActivityUpdated;
import com.prinolix.ai.cartoonface.Activities.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;

import app.core.BillingHelper;
import app.core.PhotoHelper;

/**
 * The subscription screen: plan rows, their purchases through the billing stand-in, the sliding
 * strip, the price labels and close.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp")
public class SubscriptionScreenTest {

    /** The billing client, noting which product the screen asks to buy. */
    static class AskedBilling extends BillingHelper {
        /**
         * Holds the last product id asked for; it stays null until a purchase is started.
         */
        String asked;

        AskedBilling(SplashActivityUpdated screen) {
            super(screen, null, screen);
        }

        @Override
        public boolean startPurchase(Activity activity, String productId) {
            // Recorded before delegating, so the id is kept whatever the purchase itself does.
            asked = productId;
            return super.startPurchase(activity, productId);
        }
    }

    @Before
    public void reset() {
        AppTestSupport.resetState();
    }

    @Test
    public void aTapSelectsAPlanASecondTapOrContinueBuysItAndAPurchaseRestartsWithoutAds() {
        // Saves the real keys for the finally block.
        String[] keys = {PhotoHelper.weeklySubKey, PhotoHelper.yearlySubKey, PhotoHelper.oneTapSubKey};
        PhotoHelper.weeklySubKey = "weekly";
        PhotoHelper.yearlySubKey = "yearly";
        PhotoHelper.oneTapSubKey = "lifetime";
        try {
            SplashActivityUpdated screen = Robolectric.buildActivity(SplashActivityUpdated.class).setup().get();
            assertEquals(R.anim.slide_in_up, shadowOf(screen).getPendingTransitionEnterAnimationResourceId());
            AskedBilling billing = new AskedBilling(screen);
            // Swapped in after setup, so every purchase from here on is recorded.
            screen.billingHelper = billing;
            // With no row tapped, continue asks for the one-tap (lifetime) key.
            screen.continueLayout.performClick();
            assertEquals("lifetime", billing.asked);

            View[] rows = {screen.radioOneLayout, screen.radioTwoLayout, screen.radioThreeLayout, screen.radioFourLayout};
            RadioButton[] radios = {screen.radioOneButton, screen.radioTwoButton, screen.radioThreeButton, screen.radioFourButton};
            billing.asked = null;
            // A first tap only selects the row; no purchase is asked for.
            rows[0].performClick();
            assertNull(billing.asked);
            for (int i = 0; i < 4; i++) {
                assertEquals(i == 0, radios[i].isChecked());
                // Unselected rows get a ColorDrawable background; the selected row does not.
                assertEquals(i != 0, rows[i].getBackground() instanceof ColorDrawable);
            }
            // A second tap on the selected row buys its plan.
            rows[0].performClick();
            assertEquals("weekly", billing.asked);
            rows[2].performClick();
            assertTrue(radios[2].isChecked() && !radios[0].isChecked() && rows[0].getBackground() instanceof ColorDrawable);
            // Continue buys whichever row is selected, here row 2 (yearly).
            screen.continueLayout.performClick();
            assertEquals("yearly", billing.asked);
            // The stand-in answers unpaid: nothing is bought.
            assertFalse(PhotoHelper.adLoaded);
            assertNull(shadowOf(screen).getNextStartedActivity());

            // Recording a purchase sets adLoaded, starts StartActivity and finishes the screen.
            BillingHelper.recordTestPurchase("yearly");
            assertTrue(PhotoHelper.adLoaded);
            assertEquals(StartActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
            assertTrue(screen.isFinishing());
        } finally {
            // Runs even if an assert fails, so the next test sees the real keys.
            PhotoHelper.weeklySubKey = keys[0];
            PhotoHelper.yearlySubKey = keys[1];
            PhotoHelper.oneTapSubKey = keys[2];
        }
    }

    @Test
    public void theStripScrollsBackAndForthPricesKeepTheirLabelsAndCloseLeaves() {
        ActivityController<SplashActivityUpdated> controller = Robolectric.buildActivity(SplashActivityUpdated.class).setup();
        SplashActivityUpdated screen = controller.get();
        LinearLayoutManager strip = (LinearLayoutManager) screen.imagesRecycler.getLayoutManager();
        int last = PhotoHelper.featuredThumbIds.length - 1;
        boolean end = false;
        boolean back = false;
        // 800 ms a step: out to the last picture and back to the first takes about 27 s.
        for (int frame = 0; frame < 1800 && !back; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(17));
            // end latches once the last picture has been visible.
            end |= strip.findLastVisibleItemPosition() == last;
            // back counts only after end, so the strip's starting position does not end the loop.
            back = end && strip.findFirstVisibleItemPosition() == 0;
        }
        assertTrue(back);
        // pricesLoading stays true when no price reply arrives, and the labels keep their string
        // resources.
        assertTrue(screen.pricesLoading);
        assertEquals(screen.getString(R.string.str_subs_One), screen.weeklyPriceView.getText().toString());
        assertEquals(screen.getString(R.string.str_subs_Four), screen.lifetimePriceView.getText().toString());

        screen.closeButton.performClick();
        assertTrue(screen.isFinishing());
        // Once the screen is gone, its strip takes no more steps.
        controller.pause().stop().destroy();
        int[] steps = {0};
        // A counting replacement put in after destroy; any step still scheduled would land here.
        screen.imagesRecycler = new RecyclerView(screen) {
            @Override
            public void smoothScrollToPosition(int position) {
                steps[0]++;
            }
        };
        // Two seconds covers more than two 800 ms steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, steps[0]);
    }
}
