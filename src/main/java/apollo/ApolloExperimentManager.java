/*
 * Adapts the Apollo SDK's static toggle calls to the ToggleProvider interface and keeps no state
 * of its own. Toggle checks, experiment parameter lookups and listener registration each go
 * straight to Apollo.
 */
package apollo;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import toggle.ToggleProvider;

public class ApolloExperimentManager implements ToggleProvider {

    @Override
    public boolean allow(String name) {
        return Apollo.getToggle(name).allow();
    }
    @Override
    public <T> T getParams(String name, String paramName, T defaultValue) {
        // A missing toggle or a toggle without an experiment yields defaultValue, so callers never
        // need a null check before reading a parameter.
        IToggle iToggle = Apollo.getToggle(name);
        if (iToggle == null) return defaultValue;
        IExperiment experiment = iToggle.getExperiment();
        if (experiment == null) return defaultValue;
        return experiment.getParam(paramName, defaultValue);
    }

    @Override
    public void removeStateChangeListener(final ToggleProvider.StateChangeListener listener) {
    }
    @Override
    public void addStateChangeListener(final ToggleProvider.StateChangeListener listener) {
        // Each call registers a fresh Apollo listener that wraps the given one; a null listener is
        // accepted and ignored when the state changes.
        Apollo.addToggleStateChangeListener(new OnToggleStateChangeListener() {
            @Override
            public void onStateChanged() {
                if (listener != null) {
                    listener.onStateChanged();
                }
            }
        });
    }
}
