package com.didi.sdk.business.core.carstatus.api.model;

/**
 * An intercept to show: the model and who hears the pressed button.
 */
public final class InterceptParam {
    private final InterceptModel model;
    private final Callback callback;

    private InterceptParam(InterceptModel model, Callback callback) {
        this.model = model;
        this.callback = callback;
    }

    public InterceptModel getModel() {
        return model;
    }

    public Callback getCallback() {
        return callback;
    }

    /** Told the pressed button's type (resultConfirm), scheme type (nextStage) and key. */
    public interface Callback {
        void onResult(int resultConfirm, int nextStage, String messageBoxId);
    }

    public static final class Builder {
        private Callback callback;

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public InterceptParam build(InterceptModel model) {
            return new InterceptParam(model, callback);
        }
    }
}
