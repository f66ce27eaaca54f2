// Stand-in for the share module's one-key share panel: keeps what it was shown with.
package panel;

import androidx.fragment.app.FragmentActivity;

import callback.ShareCallbacks;

import com.didi.onekeyshare.entity.OneKeyShareInfo;

public final class OneKeySharePanel {
    private static OneKeyShareInfo shown;

    private OneKeySharePanel() {
    }

    public static void show(FragmentActivity activity, OneKeyShareInfo info, ShareCallbacks.OnShareCallback callback) {
        shown = info;
    }

    public static OneKeyShareInfo getShown() {
        return shown;
    }
}
