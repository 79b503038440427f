/*
 * Shows a splash screen picked by package-name suffix, with the system bars hidden. After 3
 * seconds it starts `ImplBasePluginMainActivity` and finishes itself. Three fixed suffixes get
 * their own layouts, and any other package gets a full-screen background drawable.
 */
package com.pritatec.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.pritatec.xxbzmnq.mi.R;

public class SplashActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideNavigationBar();
        // Suffixes are checked in order and the first match wins.
        if (getPackageName().endsWith("huawei")) {
            setContentView(R.layout.activity_splash1);
        } else if (getPackageName().endsWith("com.zdzw.xqfmmnq.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo);
        } else if (getPackageName().endsWith("com.adriver.mnyzhm.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo2);
        } else if (getPackageName().endsWith("com.adriver.yzbzmnq.nearme.gamecenter")) {
            setContentView(R.layout.activity_splash_oppo3);
        } else {
            // Fallback builds a full-screen `FrameLayout` whose background is the splash drawable.
            FrameLayout parent = new FrameLayout(this);
            FrameLayout.LayoutParams layoutParams_parent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            parent.setBackgroundResource(R.drawable.sp);
            addContentView(parent, layoutParams_parent);
        }
        // `Handler()` with no looper binds to the looper of the calling thread, here the main
        // thread, and runs the jump after 3000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                SplashActivity.this.gotoMainActivity();
            }
        }, 3000L);
    }

    private void gotoMainActivity() {
        startActivity(new Intent(this, ImplBasePluginMainActivity.class));
        // Finishing removes the splash from the back stack, so back from the game does not return
        // here.
        finish();
    }

    public void hideNavigationBar() {
        int uiOptions;
        // Fullscreen layout with hidden navigation; sticky immersive mode where available
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        // The flags are applied to the decor view of this window only.
        getWindow().getDecorView().setSystemUiVisibility(uiOptions);
    }
}
