package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IExperiment;
import com.didichuxing.apollo.sdk.IToggle;

/**
 * The app's toggles, read from the Apollo store: every name answers, off unless set.
 */
public final class ToggleCenter {
    private static final ToggleCenter INSTANCE = new ToggleCenter();

    public static ToggleCenter get() {
        return INSTANCE;
    }

    public static ToggleCenter getInstance() {
        return INSTANCE;
    }

    public static ToggleCenter create() {
        return INSTANCE;
    }

    public Toggle get(String name) {
        return new Toggle(Apollo.getToggle(name));
    }

    public Toggle getToggle(String name, boolean defaultAllow) {
        return new Toggle(Apollo.getToggle(name, defaultAllow));
    }

    /** The listener hears the toggle now and after every change. */
    public void observe(final String name, final ToggleApi.ToggleListener listener) {
        listener.onChanged(Apollo.getToggle(name));
        Apollo.addToggleStateChangeListener(() -> listener.onChanged(Apollo.getToggle(name)));
    }

    /** One toggle under the names its callers use. */
    public static final class Toggle {
        private final IToggle toggle;

        Toggle(IToggle toggle) {
            this.toggle = toggle;
        }

        public boolean allow() {
            return toggle.allow();
        }

        public boolean isAllow() {
            return toggle.allow();
        }

        public boolean isAllowed() {
            return toggle.allow();
        }

        public boolean isOpen() {
            return toggle.allow();
        }

        public boolean isEnabled() {
            return toggle.allow();
        }

        /** Null when the toggle is not set. */
        public IExperiment getParams() {
            return toggle.getExperiment();
        }

        public <T> T getParam(String key, T defaultValue) {
            IExperiment experiment = toggle.getExperiment();
            return experiment == null ? defaultValue : experiment.getParam(key, defaultValue);
        }
    }
}
