package com.didi.sdk.business.core.msg.api.model;

import com.didi.sdk.foundation.net.BaseNetResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the message center: its messages and the tabs.
 */
public class PagerInfo extends BaseNetResponse {
    public Data data;

    public static class Data {
        public ArrayList<HomeMsg> mList;
        public List<TabData> mTabDatas;
    }

    public static class TabData {
        public int mTabType;
        public String mTabName;
    }
}
