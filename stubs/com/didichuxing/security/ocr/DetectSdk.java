// Stand-in for the safety OCR SDK object a detector reaches through its callback: the config, the
// sound player (plays nothing, keeps the names in order) and the capture frame check.
package com.didichuxing.security.ocr;

import java.util.ArrayList;
import java.util.List;

public class DetectSdk {
    public static class Config {
        public boolean algoModelSwitch;
    }

    private final Config config;
    private final List<String> sounds = new ArrayList<>();

    public DetectSdk(Config config) {
        this.config = config;
    }

    public Config getConfig() {
        return config;
    }

    public void playSound(String name) {
        sounds.add(name);
    }

    public List<String> getPlayedSounds() {
        return sounds;
    }

    /** True when the box lies within the width x height frame. */
    public boolean isInsideFrame(int width, int height, int x1, int y1, int x2, int y2) {
        return x1 >= 0 && y1 >= 0 && x2 <= width && y2 <= height && x1 < x2 && y1 < y2;
    }
}
