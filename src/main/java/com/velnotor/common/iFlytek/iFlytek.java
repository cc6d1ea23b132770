package com.velnotor.common.iFlytek;

import android.content.Context;

import com.baidu.tts.client.SpeechSynthesizer;

/**
 * The app's speech: says a text aloud with the speech synthesizer.
 */
public class iFlytek {
    private final SpeechSynthesizer synthesizer = SpeechSynthesizer.getInstance();

    public iFlytek(Context context) {
        synthesizer.setContext(context.getApplicationContext());
    }

    public void startHeCheng(String text) {
        synthesizer.speak(text);
    }

    public void stopSpeek() {
        synthesizer.stop();
    }
}
