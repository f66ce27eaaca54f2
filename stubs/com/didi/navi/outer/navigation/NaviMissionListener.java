// Stand-in for the navigation SDK's NaviMissionListener: a type only.
package com.didi.navi.outer.navigation;

public interface NaviMissionListener {
    public interface MissionCallback {
    }
}
