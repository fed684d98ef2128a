/*
 * Robolectric tests of dialog and popup helpers, run inside a real AppCompatActivity whose content
 * is an empty FrameLayout set up before each test. Each test builds its own views or drawables,
 * drives them with measured layouts, touches, animations or activity results, and then checks
 * visibility, pixels, listener calls or returned values.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogWidgetsTest {
    private AppCompatActivity activity;
    private FrameLayout root;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so views can be attached
        // and fragments can be added.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        root = new FrameLayout(activity);
        activity.setContentView(root);
    }

    @Test
    public void drawableWrapperHandsDrawBoundsStateAndCallbacksToTheWrapped() {
        StateListDrawable inner = new StateListDrawable();
        inner.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(Color.RED));
        inner.addState(new int[0], new ColorDrawable(Color.BLUE));
        DrawableWrapper wrapper = new DrawableWrapper(inner);
        // Bounds set on the wrapper are expected on the wrapped drawable.
        wrapper.setBounds(0, 0, 4, 4);
        assertEquals(new Rect(0, 0, 4, 4), inner.getBounds());
        // setState returns true because the pressed state switches the wrapped state list to its
        // red layer.
        assertTrue(wrapper.setState(new int[] {android.R.attr.state_pressed}));
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        wrapper.draw(new Canvas(bitmap));
        // The red pixel shows that drawing goes through to the wrapped drawable in its new state.
        assertEquals(Color.RED, bitmap.getPixel(2, 2));

        List<Object> calls = new ArrayList<>();
        wrapper.setCallback(new Drawable.Callback() {
            @Override
            public void invalidateDrawable(Drawable who) {
                calls.add(who);
            }

            @Override
            public void scheduleDrawable(Drawable who, Runnable what, long when) {
                calls.add(what);
            }

            @Override
            public void unscheduleDrawable(Drawable who, Runnable what) {
            }
        });
        Runnable tick = () -> { };
        // Invalidating and scheduling on the wrapped drawable should reach the wrapper's callback,
        // with the wrapper passed as the invalidated drawable and the tick runnable passed on as
        // given.
        inner.invalidateSelf();
        inner.scheduleSelf(tick, 5);
        assertEquals(List.of(wrapper, tick), calls);
    }

    @Test
    public void scrollDividersShowWhereTheContentCanScroll() {
        NestedScrollView scroll = new NestedScrollView(activity);
        View content = new View(activity);
        // Content 1000 high in a scroll view 100 high leaves a scroll range of 900.
        content.setMinimumHeight(1000);
        scroll.addView(content);
        root.addView(scroll);
        scroll.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        scroll.layout(0, 0, 100, 100);
        View top = new View(activity);
        View bottom = new View(activity);
        AlertController controller = new AlertController();
        controller.scrollContent = scroll;

        // At scroll 0 the content can only move down, so the top divider hides and the bottom one
        // shows.
        new AlertViewRunnable(controller, top, bottom).run();
        assertEquals(View.INVISIBLE, top.getVisibility());
        assertEquals(View.VISIBLE, bottom.getVisibility());

        scroll.setOnScrollChangeListener(new DividerScrollListener(controller, top, bottom));
        // 900 is the end of the range (1000 - 100), so the listener shows the top divider and
        // hides the bottom one.
        scroll.scrollTo(0, 900);
        assertEquals(View.VISIBLE, top.getVisibility());
        assertEquals(View.INVISIBLE, bottom.getVisibility());
    }

    @Test
    public void fadeListenerRestoresTheActionModeView() {
        View modeView = new View(activity);
        modeView.setVisibility(View.GONE);
        root.addView(modeView);
        AnimationHolder holder = new AnimationHolder();
        holder.actionModeView = modeView;
        // The 10 ms animation ends well within the one second the looper is idled.
        holder.fadeAnimation = ViewCompat.animate(modeView).alpha(0.5f).setDuration(10).setListener(new FadeListener(holder));
        holder.fadeAnimation.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // When the fade ends, the listener makes the view visible, restores alpha to 1 and clears
        // the holder's animation.
        assertEquals(View.VISIBLE, modeView.getVisibility());
        assertEquals(1f, modeView.getAlpha(), 0f);
        assertNull(holder.fadeAnimation);
    }

    @Test
    public void spinnerListenerOpensThePopupOnAForwardedDrag() {
        PopupSpinner spinner = new PopupSpinner(activity);
        root.addView(spinner, 100, 100);
        SpinnerForwardingListener listener = new SpinnerForwardingListener(spinner, spinner, spinner.popup);
        long now = SystemClock.uptimeMillis();
        listener.onTouch(spinner, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // A down at (10, 10) followed by a move to x 500, outside the 100-wide spinner, is the
        // drag that should open the popup.
        listener.onTouch(spinner, MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 500, 10, 0));
        assertTrue(spinner.getInternalPopup().isShowing());
    }

    public static class ResultFragment extends Fragment {
        /**
         * Stays -1 until a result reaches the fragment.
         */
        int requestCode = -1;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            this.requestCode = requestCode;
        }
    }

    @Test
    public void startActivityActionStartsItsIntentForAResultAndNothingWithoutOne() {
        ResultFragment fragment = new ResultFragment();
        // commitNow attaches the fragment at once, so it can start an activity in the same test.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        Intent intent = new Intent("app.core.PICK");
        new StartActivityAction(intent, fragment, 7).perform();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals("app.core.PICK", started.intent.getAction());
        // The result goes to the activity, which routes it to the fragment with the request code 7
        // it was started with.
        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        assertEquals(7, fragment.requestCode);

        // An unattached fragment would throw if it were asked to start anything.
        new StartActivityAction(null, new Fragment(), 8).perform();
        // With a null intent nothing is started, so no started activity is waiting.
        assertNull(shadow.getNextStartedActivityForResult());
    }

    @Test
    public void resourceStringsLooksUpAStringByName() {
        ResourceStrings strings = new ResourceStrings(activity);
        // Strings are found by resource name, and an unknown name gives null rather than throwing.
        assertEquals("Cartoon Face", strings.lookupString("app_name"));
        assertNull(strings.lookupString("no_such_string"));
    }
}
