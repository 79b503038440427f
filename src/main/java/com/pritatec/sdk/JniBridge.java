package com.pritatec.sdk;

/**
 * The entry point through which the game's native code calls into Java.
 */
public interface JniBridge {
    void onJniCall(String position);
}
