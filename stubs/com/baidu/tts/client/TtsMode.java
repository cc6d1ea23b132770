// Stand-in for Baidu's speech synthesizer modes.
package com.baidu.tts.client;

public enum TtsMode {
    ONLINE
}
