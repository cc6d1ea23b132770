// Stand-in for Baidu's speech synthesizer: no speaker here, so what it is asked to say is kept in
// `spoken`, where a run reads it.
package com.baidu.tts.client;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SpeechSynthesizer {
    public static final String PARAM_SPEAKER = "per";
    private static final SpeechSynthesizer instance = new SpeechSynthesizer();
    public final List<String> spoken = new ArrayList<>();

    public static SpeechSynthesizer getInstance() {
        return instance;
    }

    public void setContext(Context context) {
    }

    public int setAppId(String appId) {
        return 0;
    }

    public int setApiKey(String apiKey, String secretKey) {
        return 0;
    }

    public int setParam(String key, String value) {
        return 0;
    }

    public int initTts(TtsMode mode) {
        return 0;
    }

    public int speak(String text) {
        spoken.add(text);
        return 0;
    }

    public int stop() {
        return 0;
    }
}
