package com.velnotor.navisdk;

/**
 * Settings of the navigation SDK.
 */
public class NormalUtils {

    /** The app id the navigation's voice runs under: the speech synthesizer's. */
    public static String getTTSAppID() {
        return "YOUR_TTS_APP_ID";
    }
}
