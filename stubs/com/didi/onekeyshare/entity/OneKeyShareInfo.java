// Stand-in for the share SDK: the shares offered together in one panel.
package com.didi.onekeyshare.entity;

import java.util.ArrayList;

public class OneKeyShareInfo {
    public ArrayList<ShareInfo> shareInfos = new ArrayList<>();
}
