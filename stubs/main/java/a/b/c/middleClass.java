// Stand-in for the ad layer (not part of this project): plain dialogs take the place of its
// rewarded video, interstitial and exit screens, and the lifecycle calls are logged.
package a.b.c;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

public class middleClass {
    private static final String TAG = "middleClass";
    private static final middleClass instance = new middleClass();
    private Activity activity;

    public static middleClass getInstance() {
        return instance;
    }

    public void init(Activity activity, Context context, boolean b1, boolean b2) {
        this.activity = activity;
        Log.d(TAG, "init");
    }

    public void Video(boolean b, final MiddleADCallBack callBack) {
        new AlertDialog.Builder(this.activity).setTitle("Rewarded video").setCancelable(false)
                .setPositiveButton("Watch to the end", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.ADreward(true);
                    }
                })
                .setNegativeButton("Close", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.ADreward(false);
                    }
                }).show();
    }

    public void InsertAD(boolean b) {
        new AlertDialog.Builder(this.activity).setTitle("Interstitial ad").setPositiveButton("Close", null).show();
    }

    public void otherExit(final MiddleOnCallBack callBack) {
        new AlertDialog.Builder(this.activity).setTitle("Exit the game?").setCancelable(false)
                .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.ExitGame(true);
                        middleClass.this.activity.finish();
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.ExitGame(false);
                    }
                }).show();
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onPause");
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.d(TAG, "onDestroy");
    }
}
