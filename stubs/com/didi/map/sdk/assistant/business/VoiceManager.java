// Stand-in for the map voice-assistant SDK's manager (j, k and w are hidden names as its callers
// use them): no assistant runs, so each call does nothing.
package com.didi.map.sdk.assistant.business;

public final class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();

    public static VoiceManager getInstance() {
        return INSTANCE;
    }

    public void setPage(String page) {
    }

    public void j() {
    }

    public void k() {
    }

    public void w() {
    }
}
