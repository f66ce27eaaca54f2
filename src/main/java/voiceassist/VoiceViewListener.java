/*
 * Forwards VoiceView visibility changes to VoiceLayoutHelper using the view's parent. Shown maps
 * to onVoiceViewShown, while hidden and dismissed both map to onVoiceViewHidden, and creation is
 * ignored.
 */
package voiceassist;

import voicelayout.VoiceLayoutHelper;
import voiceview.VoiceView;
import voiceview.VoiceViewManager;

public class VoiceViewListener implements VoiceViewManager.Listener {
        @Override
        public void onCreated(VoiceView view) {

        }

        @Override
        public void onHidden(VoiceView view, int state) {
            // The state argument is not used, and a null view is ignored.
            if (view != null) {
                VoiceLayoutHelper.onVoiceViewHidden(view.getVoiceViewParent());
            }
        }

        @Override
        public void onShown(VoiceView view) {
            if (view != null) {
                VoiceLayoutHelper.onVoiceViewShown(view.getVoiceViewParent());
            }
        }

        @Override
        public void onDismissed(VoiceView view) {
            if (view != null) {
                VoiceLayoutHelper.onVoiceViewHidden(view.getVoiceViewParent());
            }
        }
    }
