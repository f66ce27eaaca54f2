// Stand-in for the map voice-assistant SDK's manager (hidden names as its callers use them): no
// assistant runs; it keeps the last page it is told and each call in order.
package com.didi.map.sdk.assistant.business;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VoiceManager {
    private static final VoiceManager INSTANCE = new VoiceManager();

    private final List<String> calls = new CopyOnWriteArrayList<>();
    private volatile String page;

    public static VoiceManager hundredonenqhguk() {
        return INSTANCE;
    }

    public void hundredonejnczsw(String page) {
        this.page = page;
        calls.add("page " + page);
    }

    public void j() {
        calls.add("j");
    }

    public void k() {
        calls.add("k");
    }

    public void w() {
        calls.add("w");
    }

    public String getPage() {
        return page;
    }

    public List<String> getCalls() {
        return calls;
    }
}
