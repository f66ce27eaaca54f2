// Stand-in for the share SDK: the places a share can go.
package com.didi.onekeyshare.entity;

public enum SharePlatform {
    WXCHAT_PLATFORM, WXMOMENTS_PLATFORM, SYSTEM_MESSAGE
}
