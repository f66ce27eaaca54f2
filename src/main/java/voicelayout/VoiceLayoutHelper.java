package voicelayout;

import android.view.View;
import android.view.ViewGroup;

/**
 * Shows or hides the group the voice view stands in; a null group is skipped.
 */
public final class VoiceLayoutHelper {
    private VoiceLayoutHelper() {
    }

    public static void onVoiceViewShown(ViewGroup parent) {
        if (parent != null) {
            parent.setVisibility(View.VISIBLE);
        }
    }

    public static void onVoiceViewHidden(ViewGroup parent) {
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
    }
}
