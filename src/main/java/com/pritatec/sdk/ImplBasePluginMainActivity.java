/*
 * Hosts the Unity game activity and links game events to `middleClass` and to native code. Native
 * code passes position strings to `onJniCall`, which posts them to a main-looper handler so that
 * `callJava` runs on the UI thread. On every second "Reset", `callJava` requests a video with a
 * reward callback that reports back through native `onACB`. "Pause" and "Menu" call `InsertAD`.
 * Lifecycle and back-key events go to `middleClass` with one shared callback object, PNG assets
 * are preloaded into a map at startup, and a support button is added unless the package name ends
 * in "mi".
 */
package com.pritatec.sdk;

import a.b.c.MiddleADCallBack;
import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pritatec.xxbzmnq.mi.R;
import com.unity3d.player.UnityPlayerActivity;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class ImplBasePluginMainActivity extends UnityPlayerActivity implements JniBridge {
    /**
     * Minimum gap in milliseconds between accepted calls to `isFastClick`.
     */
    private static final long CLICK_INTERVAL = 500;
    static final int HANDLER_MSG_CALLJAVA = 1000;
    /**
     * Static, so every instance of this activity shares the last accepted click time.
     */
    private static long mLastClickTime;
    private Context context_this;
    /**
     * Preloaded PNG bytes keyed by file name without ".png"; filled by `preReadAtlas` during
     * `onCreate`.
     */
    private Map<String, byte[]> mAtlasData;
    /**
     * Counts "Reset" positions seen by this instance; its parity decides whether a video is
     * requested.
     */
    int count = 0;
    /**
     * Bound to the main looper, so `callJava` runs on the UI thread whichever thread posted the
     * message.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Other message codes only reach the base handler.
            if (msg.what == HANDLER_MSG_CALLJAVA) {
                String pos = (String) msg.obj;
                ImplBasePluginMainActivity.this.callJava(pos);
            }
            super.handleMessage(msg);
        }
    };
    /**
     * One instance is passed to every `middleClass` lifecycle and exit call; both of its methods
     * ignore their arguments.
     */
    MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void ExitGame(boolean bl) {
        }

        @Override
        public void FiveOnSet(String data, boolean status) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this comes before the base
        // `onCreate`.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.context_this = this;
        try {
            // An `IOException` is only logged and startup goes on, so the atlas map may be unset
            // or only partly filled.
            preReadAtlas();
        } catch (IOException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // Passes this activity to native code as its callback object.
        registerCallBack(this);
        Log.d("mmmmm", "====XXXXXXXXX=====");
        middleClass.getInstance().init(this, this, true, false);
        if (!getPackageName().endsWith("mi")) {
            addBtn();
        }
    }

    @Override
    public void onJniCall(String position) {
        // The position travels in `msg.obj`, and `handleMessage` casts it back to `String`.
        Message msg = new Message();
        msg.what = HANDLER_MSG_CALLJAVA;
        msg.obj = position;
        this.handler.sendMessage(msg);
    }

    private void preReadAtlas() throws IOException {
        // An empty folder leaves the map empty rather than null.
        String[] list = getAssets().list("set_png");
        this.mAtlasData = new HashMap<>();
        for (String png : list) {
            InputStream in = getResources().getAssets().open("set_png/" + png);
            byte[] buffer = new byte[in.available()];
            Log.e("mili_image", "preload atlas : " + png);
            in.read(buffer);
            in.close();
            // Example: "icon.png" is stored under "icon"; `replace` removes every ".png" in the
            // name, not only the suffix.
            this.mAtlasData.put(png.replace(".png", ""), buffer);
        }
        Log.e("mili_image", "preload atlas complete! ");
    }

    /**
     * Returns the preloaded bytes for a name given without ".png", or null when none were loaded.
     */
    private byte[] readpng(String filename) {
        if (this.mAtlasData.get(filename) != null) {
            return this.mAtlasData.get(filename);
        }
        return null;
    }

    /**
     * Upper-cases the input and replaces only the first phrase that matches, checked in the order
     * below; input with no match returns "". Example: "sound level" becomes "SOUND LEVEL", and
     * because LEVEL is checked before SOUND the result is "SOUND 关卡".
     */
    public String onTranslate(String msg) {
        String msg2 = msg.toUpperCase();
        // Only an exact "TAP TO PLAY" returns a fixed phrase.
        if (!msg2.equals("TAP TO PLAY")) {
            if (msg2.contains("治理")) {
                return msg2.replace("治理", "设置");
            }
            if (msg2.contains("出口")) {
                return msg2.replace("出口", "退出");
            }
            if (msg2.contains("LEVEL")) {
                return msg2.replace("LEVEL", "关卡");
            }
            if (msg2.contains("SOUND")) {
                return msg2.replace("SOUND", "声音");
            }
            if (msg2.contains("銀河粉碎機")) {
                return msg2.replace("銀河粉碎機", "银河粉碎机");
            }
            if (msg2.contains("系統粉碎機")) {
                return msg2.replace("系統粉碎機", "系统粉碎机");
            }
            if (msg2.contains("DRAG TO MOVE")) {
                return msg2.replace("DRAG TO MOVE", "拖动开始");
            }
            if (msg2.contains("HAPTICS")) {
                return msg2.replace("HAPTICS", "震动");
            }
            if (msg2.contains("SHOP")) {
                return msg2.replace("SHOP", "商店");
            }
            return "";
        }
        return "轻按开始";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("==========退出", "keyCode:" + keyCode);
        // The exit flow starts, but the event still goes on to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            middleClass.getInstance().otherExit(this.onCallBack);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        middleClass.getInstance().onResume(this, this.onCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this, this.onCallBack);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(this.onCallBack);
    }

    /**
     * Adds a button pinned to the bottom-right corner; tapping it opens the support dialog.
     */
    public void addBtn() {
        Button point = new Button(this);
        FrameLayout.LayoutParams layoutParams_point = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        point.setBackgroundResource(R.drawable.kefu);
        // Size and margins are in pixels, not dp.
        layoutParams_point.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        layoutParams_point.bottomMargin = 20;
        layoutParams_point.rightMargin = 20;
        layoutParams_point.height = 80;
        layoutParams_point.width = 80;
        // `addContentView` lays the button over the existing content instead of replacing it.
        addContentView(point, layoutParams_point);
        point.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImplBasePluginMainActivity.this.setDialog();
            }
        });
    }

    void setDialog() {
        // The dialog is not cancelable, so the back key and outside taps leave it open; only OK,
        // whose null listener just dismisses it, closes it.
        new AlertDialog.Builder(this).setTitle("客服联系").setCancelable(false).setPositiveButton("OK", null).setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请联系我们，我们将竭诚为您解答和服务。\n 客服邮箱：support@studio.example\n 办公时间：08:00-19:00 (全年)").create().show();
    }

    /**
     * Returns true if less than 500 ms have passed since the last accepted call; only accepted
     * calls update the time. Example: calls at t, t+300 and t+600 give false, true, false, because
     * t+600 is measured against t.
     */
    protected static boolean isFastClick() {
        if (System.currentTimeMillis() - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = System.currentTimeMillis();
        return false;
    }

    public void callJava(final String position) {
        Logger.log(position);
        Log.d("---->>>>", "=====>position :[" + position + "]");
        if (position.equals("Reset")) {
            this.count++;
            // Only every second reset may show a rewarded video
            if (this.count % 2 != 0 || isFastClick()) {
                return;
            }
            // Reached only on even counts, and `isFastClick` is evaluated only then. For resets 1
            // to 4, only 2 and 4 are checked, and the odd ones never touch the shared click time.
            middleClass.getInstance().Video(true, new MiddleADCallBack() {
                @Override
                public void ADreward(boolean isReward) {
                    // A false reward reaches no native code.
                    if (isReward) {
                        Log.d("======>>>>", "isReward:" + isReward);
                        ImplBasePluginMainActivity.this.onACB(position, isReward);
                    }
                }
            });
        } else if (position.equals("Pause") || position.equals("Menu")) {
            // Any other position is only logged.
            middleClass.getInstance().InsertAD(false);
        }
    }

    /**
     * Implemented in native code; receives the position that started the video and true.
     */
    public native void onACB(String position, boolean isReward);

    /**
     * Implemented in native code; called once from `onCreate`.
     */
    public native void registerCallBack(Object callback);
}
