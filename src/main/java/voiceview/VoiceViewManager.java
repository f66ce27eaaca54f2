package voiceview;

/**
 * Manages the voice view; its listener hears the view's life.
 */
public class VoiceViewManager {
    public interface Listener {
        void onCreated(VoiceView view);

        void onHidden(VoiceView view, int state);

        void onShown(VoiceView view);

        void onDismissed(VoiceView view);
    }
}
