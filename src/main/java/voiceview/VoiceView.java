package voiceview;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * The voice assistant's view; it stands in a parent the layout helper shows and hides.
 */
public class VoiceView extends FrameLayout {
    public VoiceView(Context context) {
        super(context);
    }

    /** The group this view stands in; null while it is not added. */
    public ViewGroup getVoiceViewParent() {
        return (ViewGroup) getParent();
    }
}
