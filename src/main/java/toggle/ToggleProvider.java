package toggle;

/**
 * Answers toggles and their parameters, and tells listeners when they change.
 */
public interface ToggleProvider {
    boolean allow(String name);

    <T> T getParams(String name, String paramName, T defaultValue);

    void addStateChangeListener(StateChangeListener listener);

    void removeStateChangeListener(StateChangeListener listener);

    interface StateChangeListener {
        void onStateChanged();
    }
}
