// Stand-in for the map voice-assistant SDK's end-POI data: types only.
package com.didi.map.sdk.assistant.action.bean;

public class EndPoiData {
    public static class BaseInfo {
    }
}
