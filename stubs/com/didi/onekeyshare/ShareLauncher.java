// Stand-in for the share SDK: keeps each share request; a share to one platform is answered at
// once as complete, any other is shown in the configured share view (the panel). Nothing leaves
// the device.
package com.didi.onekeyshare;

import androidx.fragment.app.FragmentActivity;

import callback.ShareCallbacks;

import com.didi.onekeyshare.entity.ShareInfo;
import com.didi.onekeyshare.entity.SharePlatform;

public final class ShareLauncher {
    private static Request last;

    private ShareLauncher() {
    }

    public static void share(FragmentActivity activity, ShareInfo info, Object listener,
                             ShareCallbacks.OnShareCallback callback, Object extra) {
        boolean panel = info.platforms == null || info.platforms.size() != 1;
        last = new Request(activity, info, ShareConfig.getInstance().getShareView(), panel);
        if (!panel && callback != null) {
            SharePlatform platform = info.platforms.get(0);
            callback.onComplete(platform);
        }
    }

    public static Request getLastRequest() {
        return last;
    }

    /** One share as it was asked for. */
    public static final class Request {
        public final FragmentActivity activity;
        public final ShareInfo info;
        public final ShareConfig.ShareView view;
        public final boolean panelShown;

        Request(FragmentActivity activity, ShareInfo info, ShareConfig.ShareView view, boolean panelShown) {
            this.activity = activity;
            this.info = info;
            this.view = view;
            this.panelShown = panelShown;
        }
    }
}
