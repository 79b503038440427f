/*
 * Robolectric tests of the splash screen. By default it fills the content frame with a full-size
 * FrameLayout showing the sp drawable, then starts the game activity and finishes itself once 3000
 * ms of main-looper time have passed. Under a Huawei package name, setContentView is given the
 * activity_splash1 layout.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pritatec.xxbzmnq.mi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /** A splash under a Huawei package name that records the layout it is given. */
    public static class HuaweiSplash extends SplashActivity {
        /**
         * Holds the last layout id passed to setContentView, or 0 if it was never called.
         */
        int layout;

        @Override
        public String getPackageName() {
            return "com.pritatec.xxbzmnq.huawei";
        }

        @Override
        public void setContentView(int layoutResID) {
            this.layout = layoutResID;
            super.setContentView(layoutResID);
        }
    }

    @Test
    public void showsSplashThenOpensGameAfterThreeSeconds() {
        // Created only: making the window visible moves the clock on.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        FrameLayout frame = (FrameLayout) content.getChildAt(0);
        // The frame's background was created from the sp drawable, and both of the frame's
        // dimensions match the parent.
        assertEquals(R.drawable.sp, shadowOf(frame.getBackground()).getCreatedFromResId());
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, frame.getLayoutParams().width);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, frame.getLayoutParams().height);

        // Nothing has started at 2999 ms and the launch comes on the next millisecond, so the
        // delay is exactly 3000 ms; peek leaves the intent in place for the later check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2999));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        // The started intent names the game activity by its class name.
        Intent started = shadowOf(splash).getNextStartedActivity();
        assertEquals(ImplBasePluginMainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void huaweiPackageShowsItsLayout() {
        // The splash is only created, so the recorded layout comes from onCreate.
        HuaweiSplash splash = Robolectric.buildActivity(HuaweiSplash.class).create().get();
        assertEquals(R.layout.activity_splash1, splash.layout);
    }
}
