// Stand-in for the hybrid engine's blank-page checker: keeps each check asked of it
// (scene and page URL) and checks nothing.
package com.didi.onehybrid.util;

import com.didi.onehybrid.devmode.FusionRuntimeInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ra.FusionPage;

public class WhiteCheckUtil {
    public enum CheckScene { DOM_CONTENT_LOADED }

    private final List<String> checks = new CopyOnWriteArrayList<>();

    public void check(FusionPage page, CheckScene scene, String url, FusionRuntimeInfo info) {
        checks.add(scene + " " + url);
    }

    public List<String> getChecks() {
        return new ArrayList<>(checks);
    }
}
