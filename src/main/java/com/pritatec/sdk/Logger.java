package com.pritatec.sdk;

import android.util.Log;

/**
 * Writes the calls that arrive from the game to the Android log.
 */
public class Logger {
    private static final String TAG = "Logger";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
