// Stand-in for the game's native code: implements the two native methods of the game activity.
package com.pritatec.sdk;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@Implements(ImplBasePluginMainActivity.class)
public class ShadowImplBasePluginMainActivity extends ShadowActivity {
    public Object callback;
    /** Each reward result the game received, as "position:isReward". */
    public final List<String> results = new ArrayList<>();

    @Implementation
    public void registerCallBack(Object callback) {
        this.callback = callback;
        Log.d("game", "registerCallBack: " + callback);
    }

    @Implementation
    public void onACB(String position, boolean isReward) {
        this.results.add(position + ":" + isReward);
        Log.d("game", "onACB: " + position + " " + isReward);
    }
}
