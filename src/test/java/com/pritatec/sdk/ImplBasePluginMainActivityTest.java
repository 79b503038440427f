/*
 * Robolectric tests of the game activity, with ShadowImplBasePluginMainActivity standing in for
 * its native methods: registerCallBack stores the callback, and onACB records each reward as
 * "position:isReward" in results. setUp gives each test an activity that is already created,
 * started and resumed. The tests send position strings through onJniCall and check the ad dialogs
 * that the ad-layer stub shows and the calls that reach the shadow. Dialog counts add up over a
 * whole test, so each assertion counts every dialog shown so far, not only those still open.
 */
package com.pritatec.sdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ImplBasePluginMainActivityTest {
    /** The game activity under a package name that does not end in "mi". */
    public static class VivoActivity extends ImplBasePluginMainActivity {
        @Override
        public String getPackageName() {
            return "com.pritatec.xxbzmnq.vivo";
        }
    }

    private ActivityController<ImplBasePluginMainActivity> controller;
    private ImplBasePluginMainActivity activity;
    private ShadowImplBasePluginMainActivity game;

    @Before
    public void setUp() {
        // setup() creates, starts and resumes the activity and makes its window visible, so the
        // startup work has already run when a test begins.
        this.controller = Robolectric.buildActivity(ImplBasePluginMainActivity.class).setup();
        this.activity = this.controller.get();
        // Shadow.extract returns the shadow Robolectric attached to this activity; its callback
        // and results fields show what the native side received.
        this.game = Shadow.extract(this.activity);
    }

    /**
     * Idling the main looper runs the work the activity posted from onJniCall, such as showing a
     * dialog, before the caller asserts.
     */
    private void call(String position) {
        this.activity.onJniCall(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts every dialog shown since the test began, dismissed ones included, so two reset pairs
     * that each open a video give 2.
     */
    private static int dialogs() {
        return ShadowDialog.getShownDialogs().size();
    }

    /**
     * Clicks a button on the most recently shown alert dialog, then lets the click's callbacks
     * run.
     */
    private static void click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameStartRegistersLoadsAtlasAndSkipsSupportForMi() throws Exception {
        // During startup the activity registered itself with the native side as the callback.
        assertEquals(this.activity, this.game.callback);
        // readpng is private, so it is reached through reflection; it returns the bytes of the
        // asset set_png/<name>.png.
        Method readpng = ImplBasePluginMainActivity.class.getDeclaredMethod("readpng", String.class);
        readpng.setAccessible(true);
        try (InputStream in = this.activity.getAssets().open("set_png/icon.png")) {
            assertArrayEquals(in.readAllBytes(), (byte[]) readpng.invoke(this.activity, "icon"));
        }
        // A name with no matching asset gives null rather than an exception.
        assertNull(readpng.invoke(this.activity, "missing"));
        ViewGroup content = this.activity.findViewById(android.R.id.content);
        // Under this build's own package name, the content frame holds only the player view, so no
        // support button was added.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void supportButtonOpensDialog() {
        VivoActivity vivo = Robolectric.buildActivity(VivoActivity.class).setup().get();
        ViewGroup content = vivo.findViewById(android.R.id.content);
        // Index 0 holds the player view; the support button is the second child.
        Button button = (Button) content.getChildAt(1);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.RIGHT, params.gravity);
        assertEquals(80, params.width);
        button.performClick();
        assertEquals("客服联系", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void everySecondResetShowsRewardedVideo() {
        // Robolectric's clock starts near 0, the time of no accepted reset yet: move it past 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The first Reset of an accepted pair shows nothing; the second opens the rewarded video
        // dialog.
        call("Reset");
        assertEquals(0, dialogs());
        call("Reset");
        assertEquals(1, dialogs());
        // Watching to the end reports true, which reaches the native side as onACB("Reset", true).
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals(List.of("Reset:true"), this.game.results);

        // Another second passes, so the next pair comes more than 500 ms after the last accepted
        // reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        call("Reset");
        call("Reset");
        assertEquals(2, dialogs());
        // Closing the video early reports false; the unchanged size shows that nothing is passed
        // on to the native side for it.
        click(AlertDialog.BUTTON_NEGATIVE);
        assertEquals(1, this.game.results.size());

        // A pair within 500 ms of the last accepted reset is dropped.
        call("Reset");
        call("Reset");
        assertEquals(2, dialogs());
    }

    @Test
    public void pauseAndMenuShowInterstitial() {
        // An unknown position shows nothing, while Pause and Menu each show one interstitial.
        call("Other");
        assertEquals(0, dialogs());
        call("Pause");
        call("Menu");
        assertEquals(2, dialogs());
    }

    @Test
    public void translatesFirstKeyword() {
        // A matched keyword is replaced. As the second case shows, the rest of the text is
        // upper-cased, and text with no keyword gives an empty string.
        assertEquals("轻按开始", this.activity.onTranslate("tap to play"));
        assertEquals("关卡 SOUND", this.activity.onTranslate("Level sound"));
        assertEquals("退出", this.activity.onTranslate("出口"));
        assertEquals("", this.activity.onTranslate("hello"));
    }

    @Test
    public void backStartsExitFlowAndConfirmFinishes() {
        // Back is consumed and opens the exit dialog without finishing. The activity ends only
        // when Exit is confirmed, because the stub's handler for that button calls finish.
        assertTrue(this.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(this.activity.isFinishing());
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(this.activity.isFinishing());
    }

    @Test
    public void lifecycleReachesAdLayer() {
        // setUp already produced init and onResume. stop adds no ad-layer call, which leaves six
        // logged calls in all.
        this.controller.pause().resume().pause().stop().destroy();
        List<String> calls = ShadowLog.getLogsForTag("middleClass").stream().map(log -> log.msg).toList();
        assertEquals(Arrays.asList("init", "onResume", "onPause", "onResume", "onPause", "onDestroy"), calls);
    }
}
