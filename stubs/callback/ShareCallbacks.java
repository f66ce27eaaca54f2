// Stand-in for the share SDK's callbacks: how a share ended.
package callback;

import com.didi.onekeyshare.entity.SharePlatform;

public final class ShareCallbacks {
    private ShareCallbacks() {
    }

    public interface OnShareCallback {
        void onComplete(SharePlatform platform);

        void onError(SharePlatform platform);

        void onCancel(SharePlatform platform);
    }
}
