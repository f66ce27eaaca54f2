/*
 * Declares how dialogs are made and the data they carry. DialogInfo, filled from server JSON or
 * through its Builder, describes title, content, buttons and a tracking event, and a provider
 * turns it into a DialogFragment. The listener and callback types report what the user chose, and
 * DialogService controls a loading dialog once shown.
 */
package com.didi.sdk.business.api;

import android.app.Dialog;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Makes the app's dialogs; the registered provider is found through spi.SpiLoader.
 */
public interface DialogServiceProvider {

    /**
     * Null means no dialog is made, and DialogHelper then shows nothing and returns null.
     */
    DialogFragment createDialogFragment(Context context, DialogInfo dialogInfo);

    /**
     * What a dialog shows. The fields carry the names of the JSON the server sends.
     */
    class DialogInfo {
        public String title;
        public String content;
        public List<DialogButtonInfo> button;
        /**
         * Starts true, so a Builder that never calls cancelable keeps it true.
         */
        public boolean cancelable = true;
        /**
         * transient keeps these two fields out of Java serialization and out of JSON mapping that
         * skips transient fields.
         */
        public transient TrackEvent trackEvent;
        /** Told which button was pressed; set by the one who shows the dialog. */
        public transient ButtonClickListener buttonClickListener;

        /** A button of a dialog. id, type and action are callers' names for its type. */
        public static class DialogButtonInfo {
            public String text;
            public boolean is_highlight;
            public int type;
            public int schemeType;
            public String key;
            public String url;
            public String clickEvent;

            public static class Builder {
                /**
                 * Each Builder fills one instance, and build() returns that same object. Setter
                 * calls made after build() therefore change a button that has already been built.
                 */
                private final DialogButtonInfo info = new DialogButtonInfo();

                public Builder text(String text) {
                    info.text = text;
                    return this;
                }

                public Builder id(int id) {
                    info.type = id;
                    return this;
                }

                public Builder type(int type) {
                    info.type = type;
                    return this;
                }

                public Builder action(int action) {
                    info.type = action;
                    return this;
                }

                public Builder highlight(boolean highlight) {
                    info.is_highlight = highlight;
                    return this;
                }

                public DialogButtonInfo build() {
                    return info;
                }
            }
        }

        /** An event sent when the dialog shows. */
        public static class TrackEvent {
            public final String eventId;
            public final Map<String, Object> attrs;

            public TrackEvent(String eventId, Map<String, Object> attrs) {
                this.eventId = eventId;
                this.attrs = attrs;
            }
        }

        public static class Builder {
            private final DialogInfo info = new DialogInfo();

            public Builder title(String title) {
                info.title = title;
                return this;
            }

            public Builder content(String content) {
                info.content = content;
                return this;
            }

            public Builder cancelable(boolean cancelable) {
                info.cancelable = cancelable;
                return this;
            }

            public Builder trackEvent(TrackEvent trackEvent) {
                info.trackEvent = trackEvent;
                return this;
            }

            public Builder addButton(DialogButtonInfo buttonInfo) {
                // The list is made on the first button, so a dialog built without buttons keeps
                // button null rather than an empty list.
                if (info.button == null) {
                    info.button = new ArrayList<>();
                }
                // Buttons keep insertion order, and the same object added twice appears twice.
                info.button.add(buttonInfo);
                return this;
            }

            public Builder positiveButton(DialogButtonInfo buttonInfo) {
                // Appends like addButton does; nothing marks the button as positive.
                return addButton(buttonInfo);
            }

            public DialogInfo build() {
                return info;
            }
        }
    }

    /**
     * A shown dialog (a loading dialog) that can be shown again and dismissed.
     */
    interface DialogService {
        boolean isShowing();

        Dialog show();

        Dialog show(long timeout);

        Dialog show(String msg);

        void dismiss();

        Dialog getInstance();
    }

    /**
     * Two outcomes of a dialog. Each receives the dialog's order id, a response of type T and a
     * key.
     */
    interface DialogCallback<T> {
        void onPositive(String dialogOrderId, T response, String key);

        void onNegative(String dialogOrderId, T response, String key);
    }

    /** A callback that does nothing unless overridden. */
    abstract class SimpleDialogCallback<T> implements DialogCallback<T> {
        /**
         * Subclasses override only the outcome they handle.
         */
        @Override
        public void onPositive(String dialogOrderId, T response, String key) {
        }

        @Override
        public void onNegative(String dialogOrderId, T response, String key) {
        }
    }

    /**
     * DialogHelper.showDialog stores this on DialogInfo.buttonClickListener before the fragment is
     * created.
     */
    interface ButtonClickListener {
        void onButtonClick(int buttonType, int schemeType, String key);
    }
}
