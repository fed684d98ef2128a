/*
 * Shows a paywall with four plans (weekly, monthly, yearly, one-time) above a horizontally
 * auto-scrolling image strip. onCreate creates a BillingHelper. setupViews then binds the rows and
 * starts a self-rescheduling main-thread task. That task moves the slideshow every 800 ms and, on
 * any tick where pricesLoading is still false, starts a worker thread that appends store prices to
 * the four price labels. selectedPlan is the state shared by the row listeners and the continue
 * button: a first tap on a row selects that plan and a second tap buys it. A completed purchase
 * sets PhotoHelper.adLoaded and moves on to StartActivity.
 */
package com.prinolix.ai.cartoonface.Activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.prinolix.ai.cartoonface.R;
import com.prinolix.ai.cartoonface.Utils.CustomLinearLayoutManager;
import com.prinolix.ai.cartoonface.Utils.DanishTextView;

import app.core.BaseActivity;
import app.core.BillingHelper;
import app.core.ImageLoader;
import app.core.ImageRequest;
import app.core.ImagesAdapter;
import app.core.StringHelper;
import app.core.PhotoHelper;
import app.core.ProductDetails;
import app.core.Purchase;

public class SplashActivityUpdated extends BaseActivity implements BillingHelper.BillingListener {

    public ImagesAdapter imagesAdapter;
    public RecyclerView imagesRecycler;
    public BillingHelper billingHelper;
    /**
     * The price worker sets this to true as its first step, and ticks that see true start no new
     * worker. It is set before the billing and network checks, so a worker that finds billing
     * uninitialized or the device offline still stops later ticks from trying again.
     */
    public boolean pricesLoading = false;

    public RelativeLayout radioOneLayout, radioTwoLayout, radioThreeLayout, radioFourLayout;
    public RelativeLayout continueLayout;
    public RadioButton radioOneButton, radioTwoButton, radioThreeButton, radioFourButton;
    public ImageView logoView, closeButton;
    public DanishTextView weeklyPriceView, monthlyPriceView, yearlyPriceView, lifetimePriceView;

    /**
     * Plan codes read by every row listener and by the continue button: 1 weekly, 2 monthly, 3
     * yearly, 4 the one-time product under oneTapSubKey. Any other value makes continue start
     * nothing.
     */
    public int selectedPlan = 4;//Lifetime by default.

    public void tintRadioButton(RadioButton radioButton){
        //Trigger function to apply a color filter to radiobuttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Disabled buttons get the transparent color and enabled ones the subscription primary
            // color. The checked state plays no part, so checked and unchecked buttons share a
            // tint. Below Lollipop this method changes nothing.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled},
                    new int[]{android.R.attr.state_enabled}
            };
            int[] colors = new int[]{
                    getResources().getColor(R.color.transparent),
                    getResources().getColor(R.color.subscriptionPrimary)
            };
            ColorStateList list = new ColorStateList(states, colors);
            radioButton.setButtonTintList(list);
            radioButton.invalidate();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        // The helper reports back through the BillingListener callbacks below. onResume replaces
        // it again.
        billingHelper = new BillingHelper(this, PhotoHelper.licenseKey, this);
        billingHelper.initialize();
        setupViews();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplied on every resume, and onRestart repeats the same two calls.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PhotoHelper.hideSystemBars(this);
        // Each resume starts another shake animation on continueLayout, on top of the one
        // bindViews started in onCreate. On the first resume two animators therefore drive the
        // same view.
        animateContinueButton();
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
        // Every resume replaces the onCreate helper with a fresh, newly initialized one. The price
        // worker and the click listeners read the field when they run, so they use whichever
        // instance is current.
        billingHelper = new BillingHelper(this, PhotoHelper.licenseKey, this);
        billingHelper.initialize();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Slide-down transition that pairs with the slide-up one set in onResume.
        overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
    }

    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onRestart() {
        Log.e("ActivityStatistics", "On restart is called");
        super.onRestart();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        PhotoHelper.hideSystemBars(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPurchaseHistoryRestored() {

    }

    @Override
    public void onBillingInitialized() {

        // Logs whether the yearly and monthly subscriptions are active; nothing here changes
        // state.
        Log.i("subsMonth", StringHelper.newBuilder("").append(billingHelper.isSubscribed(PhotoHelper.yearlySubKey)).toString());
        Log.i("subsYear", ""+ billingHelper.isSubscribed(PhotoHelper.monthlySubKey));
    }

    @Override
    public void onBillingError(int i, Throwable throwable) {

    }

    @Override
    public void onProductPurchased(String s, Purchase purchase) {
        // Marks the user as paying before leaving, so StartActivity's onCreate, which checks this
        // flag, skips preloading ads. finish() drops the paywall from the back stack.
        PhotoHelper.adLoaded = true;
        startActivity(new Intent(SplashActivityUpdated.this, StartActivity.class));
        finish();


    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // handleActivityResult returns true when the result belongs to a billing flow. Only other
        // results reach the superclass and the log.
        if (!billingHelper.handleActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
            Log.i("billingerror", data.getDataString());
        }
    }


        /**
         * bindViews must run before setupClickListeners, which attaches listeners to the views it
         * finds. The slideshow started in setupRecycler first fires 800 ms later on the main
         * thread, after onCreate has returned, so the price views are bound before its worker
         * touches them.
         */
        public void setupViews() {
        setupRecycler();
        bindViews();
        setupClickListeners();
    }

    public void bindViews() {
        radioOneLayout = findViewById(R.id.relRadioOne);
        radioTwoLayout = findViewById(R.id.relRadioTwo);
        radioThreeLayout = findViewById(R.id.relRadioThree);
        radioFourLayout = findViewById(R.id.relRadioFour);
        continueLayout = findViewById(R.id.tvContinue);
        closeButton = findViewById(R.id.tvCancel);
        logoView = findViewById(R.id.imageView);

        ((ImageRequest) ImageLoader.with(this).load(R.drawable.ic_cartoonface_icon).applyDefaultOptions()).into(logoView);

        radioOneButton = findViewById(R.id.btnRadioOne);
        radioTwoButton = findViewById(R.id.btnRadioTwo);
        radioThreeButton = findViewById(R.id.btnRadioThree);
        radioFourButton = findViewById(R.id.btnRadioFour);

        weeklyPriceView = findViewById(R.id.tvSubscriptionOne);
        monthlyPriceView = findViewById(R.id.tvSubscriptionTwo);
        yearlyPriceView = findViewById(R.id.tvSubscriptionThree);
        lifetimePriceView = findViewById(R.id.tvSubscriptionFour);

        // Needs the four buttons found just above.
        tintRadioButton(radioOneButton);
        tintRadioButton(radioTwoButton);
        tintRadioButton(radioThreeButton);
        tintRadioButton(radioFourButton);

        // Needs continueLayout, which is looked up earlier in this method.
        animateContinueButton();
    }

    public void setupRecycler() {
        imagesRecycler = findViewById(R.id.ImagesRecycler);
        // Horizontal, non-reversed layout. The slideshow scrolls it by adapter position, and the
        // adapter gets the application context plus this activity.
        imagesRecycler.setLayoutManager(new CustomLinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        imagesRecycler.setHasFixedSize(true);
        imagesAdapter = new ImagesAdapter(getApplicationContext(), this);
        imagesRecycler.setAdapter(imagesAdapter);
        imagesRecycler.setClickable(false);

        startImageSlideshow();
    }

    /**
     * Runs on the main looper every 800 ms. With 3 items, positions go 1, 2, 1, 0, 1, 2 and so on.
     * If the adapter has 0 items, or once the screen is destroyed, the task stops for good and is
     * never reposted, which also stops price loading.
     */
    public void startImageSlideshow() {
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            // The slideshow state lives inside the Runnable, so it carries over between ticks:
            // postDelayed(this, ...) reposts the same instance.
            public int position = 0;
            public boolean forward = true;

            @Override
            public void run() {
                // Load the plan prices once, in the background.
                if (!pricesLoading) {
                    // Product lookups run on a new thread, not on the main looper that drives the
                    // slideshow.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            pricesLoading = true;
                            try {
                                if (billingHelper != null) {
                                    if (billingHelper.isInitialized()) {
                                        if (PhotoHelper.isOnline()) {

                                            // If any lookup yields null, reading priceText throws.
                                            // The catch below logs the exception and reports it to
                                            // Crashlytics, and since pricesLoading is already
                                            // true, no later tick tries again.
                                            ProductDetails monthlyDetails = billingHelper.getSubscriptionDetails(PhotoHelper.monthlySubKey);
                                            ProductDetails yearlyDetails = billingHelper.getSubscriptionDetails(PhotoHelper.yearlySubKey);
                                            ProductDetails weeklyDetails = billingHelper.getSubscriptionDetails(PhotoHelper.weeklySubKey);
                                            // The one-time plan is looked up as an "inapp"
                                            // product, not as a subscription.
                                            ProductDetails oneTapDetails = billingHelper.getProductDetails(PhotoHelper.oneTapSubKey, "inapp");


                                            // Each label keeps its current text and gets four
                                            // spaces, the price and a period suffix appended: a
                                            // label reading X becomes "X    <price> PER WEEK".
                                            weeklyPriceView.setText(weeklyPriceView.getText() + "    " + weeklyDetails.priceText + " PER WEEK");
                                            monthlyPriceView.setText(monthlyPriceView.getText() + "    " + monthlyDetails.priceText + " PER MONTH");
                                            yearlyPriceView.setText(yearlyPriceView.getText() + "    " + yearlyDetails.priceText + " PER YEAR");
                                            lifetimePriceView.setText(lifetimePriceView.getText() + "    " + oneTapDetails.priceText + " LIFETIME");
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Log.e("SubError", e.toString());
                                Crashlytics.logException(e);
                            }
                        }
                    }).start();
                }

                // Scroll back and forth through the images.
                if (!isDestroyed() && position<imagesAdapter.getItemCount()) {
                    // Direction flips at the ends: at the last index it turns back, at 0 it turns
                    // forward, and only then is the step applied. With two or more items the
                    // position stays within 0 to count−1. With two items it alternates 1, 0, 1, 0.
                    if (position == imagesAdapter.getItemCount() - 1) {
                        forward = false;
                    } else if (position == 0) {
                        forward = true;
                    }

                    if (forward) {
                        position++;
                    } else {
                        position--;
                    }
                    imagesRecycler.smoothScrollToPosition(position);
                    // The task reschedules itself only while position is below the item count and
                    // the screen is not destroyed.
                    handler.postDelayed(this, 800);
                }
            }
        }, 800);
    }

    public void setupClickListeners() {
        // Every row listener follows one rule. A tap on the row already selected starts that
        // plan's purchase; a tap on another row only moves the highlight background, the checked
        // button and selectedPlan to it. With the default plan 4, the first tap on row four buys
        // the one-time product at once.
        radioOneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPlan == 1) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.weeklySubKey);
                } else {


                        radioOneLayout.setBackground(getDrawable(R.drawable.radiobtnbk));

                        // The other rows are set to a transparent color instead of a drawable, so
                        // only the selected row shows radiobtnbk.
                        radioTwoLayout.setBackgroundColor(Color.TRANSPARENT);
                        radioThreeLayout.setBackgroundColor(Color.TRANSPARENT);
                        radioFourLayout.setBackgroundColor(Color.TRANSPARENT);

                        radioOneButton.setChecked(true);
                        radioTwoButton.setChecked(false);
                        radioThreeButton.setChecked(false);
                        radioFourButton.setChecked(false);

                        selectedPlan = 1;


                }
            }
        });
        radioTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPlan == 2) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.monthlySubKey);
                } else {

                    radioTwoLayout.setBackground(getDrawable(R.drawable.radiobtnbk));

                    radioOneLayout.setBackgroundColor(Color.TRANSPARENT);
                    radioThreeLayout.setBackgroundColor(Color.TRANSPARENT);
                    radioFourLayout.setBackgroundColor(Color.TRANSPARENT);

                    radioTwoButton.setChecked(true);
                    radioOneButton.setChecked(false);
                    radioThreeButton.setChecked(false);
                    radioFourButton.setChecked(false);

                    selectedPlan = 2;

                }
            }
        });
        radioThreeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPlan == 3) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.yearlySubKey);
                } else {

                    radioThreeLayout.setBackground(getDrawable(R.drawable.radiobtnbk));

                    radioTwoLayout.setBackgroundColor(Color.TRANSPARENT);
                    radioOneLayout.setBackgroundColor(Color.TRANSPARENT);
                    radioFourLayout.setBackgroundColor(Color.TRANSPARENT);

                    radioThreeButton.setChecked(true);
                    radioTwoButton.setChecked(false);
                    radioOneButton.setChecked(false);
                    radioFourButton.setChecked(false);

                    selectedPlan = 3;

                }
            }
        });
        radioFourLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPlan == 4) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.oneTapSubKey);
                } else {


                    radioFourLayout.setBackground(getDrawable(R.drawable.radiobtnbk));

                    radioOneLayout.setBackgroundColor(Color.TRANSPARENT);
                    radioTwoLayout.setBackgroundColor(Color.TRANSPARENT);
                    radioThreeLayout.setBackgroundColor(Color.TRANSPARENT);

                    radioFourButton.setChecked(true);
                    radioTwoButton.setChecked(false);
                    radioOneButton.setChecked(false);
                    radioThreeButton.setChecked(false);

                    selectedPlan = 4;

                }
            }
        });
        // Buys whichever plan is selected without changing the selection; a selectedPlan outside 1
        // to 4 starts nothing.
        continueLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPlan == 1) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.weeklySubKey);
                } else if (selectedPlan == 2) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.monthlySubKey);
                } else if (selectedPlan == 3) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.yearlySubKey);
                } else if (selectedPlan == 4) {
                    billingHelper.startPurchase(SplashActivityUpdated.this, PhotoHelper.oneTapSubKey);
                }
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the paywall through the same path as the system back action.
                onBackPressed();
            }
        });
    }

        /**
         * Shakes the button sideways: each 300 ms cycle moves translationX through 0, +40, 0, −40,
         * 0 pixels. A repeat count of 160 gives 161 cycles, about 48.3 seconds. Every call builds
         * and starts a separate animator on continueLayout.
         */
        public void animateContinueButton(){

            //Set up animation properties
            String propertyName = "translationX";
            float[] keyframes = {0, 40, 0, -40, 0};
            int repeatCount = 160;
            int duration = 300;

            ObjectAnimator animator = ObjectAnimator.ofFloat(continueLayout, propertyName, keyframes);
            animator.setRepeatCount(repeatCount);
            animator.setDuration(duration);
            animator.start();

        }
}
