// Stand-in for the Unity engine's player activity, which is not part of this project. A plain
// view stands in for the game's player view.
package com.unity3d.player;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

public class UnityPlayerActivity extends Activity {
    protected View mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mUnityPlayer = new View(this);
        this.mUnityPlayer.setBackgroundColor(Color.BLACK);
        setContentView(this.mUnityPlayer);
    }

    /** Keys go to the game, which takes them all, so Back alone does not close the activity. */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("Unity", "key to the game: " + keyCode);
        return true;
    }
}
