/*
 * Declares the contract for an audio-recording service and the small types it exchanges with
 * callers. A caller starts recording with an activity and order id, or asks for the provider
 * through a SuccessCallback, then drives the session through the RecordController and learns of
 * progress through RecordListener and IntCallback. Overlay places an on-screen element using
 * Position values made by its Builder. AudioRecordConfig is filled either from a JSON string by
 * Gson or from fixed defaults, and its timing getters turn stored seconds into milliseconds.
 */
package com.didi.sdk.business.api;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.didi.sdk.business.api.serving.session.RecordSession;
import com.didichuxing.foundation.spi.annotation.ServiceProvider;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;

@ServiceProvider
public interface RecordServiceProvider {

    /**
     * Begins recording bound to the given activity and order id; isRecording and
     * getRecordController then report on and control that recording.
     */
    void start(Activity activity, String orderId);

    /**
     * Hands the provider itself back through onSuccess, so the callback receives the host it
     * should use rather than needing a separate lookup.
     */
    void start(SuccessCallback callback);

    boolean isRecording();

    RecordController getRecordController();

    RecordCallback getRecordCallback();

    RecordSession getRecordSession();

    Reporter getReporter();

    void reset();

    Overlay getOverlay();

    AudioRecordConfig getAudioRecordConfig();

    interface RecordListener {
        void onStart();

        void onError();

        void onStop();

        void onComplete();
    }
    interface ExtendedRecordListener extends RecordListener {

    }

    /**
     * Controls a recording already started: listeners and int callbacks are registered and removed
     * in pairs, and stop, pause and release act on the current recording.
     */
    interface RecordController {

        void setListener(RecordListener listener);

        void removeListener(RecordListener listener);

        void setCallback(IntCallback callback);

        void removeCallback(IntCallback callback);

        boolean isStarted();

        void stop();

        void pause();

        void release();
    }

    /**
     * Receives a single integer result; the parameter name marks it as an error number.
     */
    interface IntCallback {
        void onResult(int errno);
    }

    interface SuccessCallback {
        void onSuccess(RecordServiceProvider host);
    }

    /**
     * Holds an optional RecordDelegate.Callback next to the abstract lifecycle hooks that
     * subclasses supply.
     */
    abstract class RecordCallback {

        protected RecordDelegate.Callback callback;

        /**
         * Leaves callback null, so getCallback returns null for instances built this way.
         */
        public RecordCallback() {
        }

        public RecordCallback(RecordDelegate.Callback callback) {
            this.callback = callback;
        }

        public RecordDelegate.Callback getCallback() {
            return callback;
        }

        public abstract void onStart();

        public abstract void onFinish();

        public abstract void onCancel();

        public abstract void onTimeout();

        public abstract boolean isCancelable();

        public abstract boolean isEnabled();

    }

    /**
     * Shows or hides an overlay on an activity; the two-argument show lets the caller choose where
     * it appears.
     */
    interface Overlay {

        void show(Activity activity);

        void show(Activity activity, Position position);

        void hide(Activity activity);

        /**
         * Immutable placement data read by Overlay.show; because the constructor is private,
         * instances come only from Builder.build.
         */
        final class Position {
            private final int gravity;
            private final int x;
            private final int y;
            private int mode;
            private final Rect activeRegion;

            public @Mode
            int getMode() {
                return mode;
            }

            public int getGravity() {
                return gravity;
            }

            public int getY() {
                return y;
            }

            public int getX() {
                return x;
            }

            public Rect getActiveRegion() {
                return activeRegion;
            }

            @Override
            public String toString() {
                return "LocationProvider{" +
                        "mGravity=" + gravity +
                        ", mX=" + x +
                        ", mY=" + y +
                        ", mMode=" + mode +
                        ", mActiveRegion=" + activeRegion +
                        '}';
            }

            private Position(int gravity, int x, int y, @Mode int mode, Rect activeRegion) {
                this.gravity = gravity;
                this.x = x;
                this.y = y;
                this.mode = mode;
                this.activeRegion = activeRegion;
            }

            /**
             * Collects placement settings before build; gravity starts at bottom-end, while x, y
             * and mode keep 0 until setPosition is called.
             */
            public static class Builder {
                private int x;
                private int y;
                /**
                 * {@link android.view.Gravity}
                 */
                private int gravity;
                /**
                 * Holds a MODE_ constant once setPosition runs; before that it is 0, which matches
                 * neither MODE_DEFAULT nor MODE_FULLSCREEN.
                 */
                private @Mode
                int mode;
                private Rect activeRegion;

                /**
                 * Measured once, when the Builder class is first loaded, from the system display
                 * metrics, so later calls to fullScreen reuse that size.
                 */
                private static final Rect SCREEN_RECT = new Rect(0, 0,
                        Resources.getSystem().getDisplayMetrics().widthPixels,
                        Resources.getSystem().getDisplayMetrics().heightPixels);

                /**
                 * Sets the default gravity by combining the BOTTOM and END flags, so an unset
                 * builder anchors to the bottom-end corner.
                 */
                public Builder() {
                    this.gravity = Gravity.BOTTOM | Gravity.END;
                }

                @Deprecated
                public Builder setGravity(int gravity) {
                    this.gravity = gravity;
                    return this;
                }

                /**
                 * Delegates with MODE_DEFAULT, so a caller that gives only coordinates gets mode
                 * -1 rather than the field's initial 0.
                 */
                public Builder setPosition(int x, int y) {
                    return setPosition(x, y, MODE_DEFAULT);
                }

                /**
                 * Sets the coordinates and mode together; calling it again replaces all three.
                 */
                public Builder setPosition(int x, int y, @Mode int mode) {
                    this.x = x;
                    this.y = y;
                    this.mode = mode;
                    return this;
                }

                public Builder setActiveRegion(Rect activeRegion) {
                    this.activeRegion = activeRegion;
                    return this;
                }

                /**
                 * Uses the shared SCREEN_RECT instance as the active region, so every full-screen
                 * Position refers to the same Rect object.
                 */
                public Builder fullScreen() {
                    return setActiveRegion(SCREEN_RECT);
                }

                /**
                 * Needs an active region from setActiveRegion or fullScreen first.
                 */
                public Position build() {
                    // Runs only when Java assertions are enabled; otherwise a null region passes
                    // into the Position unchecked.
                    assert activeRegion != null;
                    return new Position(gravity, x, y, mode, activeRegion);
                }

            }

            /**
             * Both mode constants are negative, keeping them apart from the unset value 0 that the
             * builder starts with.
             */
            public static final int MODE_DEFAULT = -1;
            public static final int MODE_FULLSCREEN = -2;

            /**
             * Source retention drops this annotation at compile time; it only marks int parameters
             * and returns that take the MODE_ constants.
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Mode {

            }
        }

    }

    /**
     * Plain int constants; STATUS_8 is declared after STATUS_20 but still carries the value 8.
     */
    public interface Status {

        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_3 = 3;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;

        public static final int STATUS_6 = 6;

        public static final int STATUS_7 = 7;
        public static final int STATUS_9 = 9;
        public static final int STATUS_10 = 10;
        public static final int STATUS_11 = 11;
        public static final int STATUS_12 = 12;
        public static final int STATUS_13 = 13;
        public static final int STATUS_14 = 14;
        public static final int STATUS_15 = 15;
        public static final int STATUS_16 = 16;
        public static final int STATUS_17 = 17;
        public static final int STATUS_18 = 18;
        public static final int STATUS_19 = 19;
        public static final int STATUS_20 = 20;

        public static final int STATUS_8 = 8;

        /**
         * Constants of mixed types, and several share the same value, for example many strings
         * equal to "1". Code comparing with equals cannot tell such constants apart.
         */
        public static interface Value {
            String VALUE_01 = "5";
            String VALUE_02 = "6";
            String VALUE_03 = "1";
            int VALUE_04 = 1;
            int VALUE_05 = 2;
            int VALUE_06 = 3;
            int VALUE_07 = 4;
            int VALUE_08 = 0;
            String VALUE_09 = "3";
            String VALUE_10 = "2";
            String VALUE_11 = "3";
            String VALUE_12 = "3";
            String VALUE_13 = "2";
            String VALUE_14 = "7";
            String VALUE_15 = "2";
            String VALUE_16 = "0";
            int VALUE_17 = 1;
            String VALUE_18 = "0";
            String VALUE_19 = "2";
            String VALUE_20 = "10";
            String VALUE_21 = "1";

            String VALUE_22 = "0";
            String VALUE_23 = "1";
            String VALUE_24 = "0";
            String VALUE_25 = "0";
            String VALUE_26 = "6";
            String VALUE_27 = "2";
            String VALUE_28 = "0";

            String VALUE_29 = "4";
            String VALUE_30 = "4";

            int VALUE_31 = -1;
            String VALUE_32 = "4";
            String VALUE_33 = "2";
            String VALUE_34 = "8";

            String VALUE_35 = "1";
            String VALUE_36 = "3";
            String VALUE_37 = "9";
            String VALUE_38 = "7";
            String VALUE_39 = "0";
            String VALUE_40 = "1";
            String VALUE_41 = "11";
            String VALUE_42 = "1";
            String VALUE_43 = "1";
            String VALUE_44 = "1";
            String VALUE_45 = "1";
            String VALUE_46 = "3";
            String VALUE_47 = "3";
            String VALUE_48 = "1";
            String VALUE_49 = "5";
            String VALUE_50 = "4";
            String VALUE_51 = "2";
            String VALUE_52 = "4";
            String VALUE_53 = "1";
            String VALUE_54 = "5";
            String VALUE_55 = "1";
            String VALUE_56 = "2";
            String VALUE_57 = "6";
            String VALUE_58 = "1";
            int VALUE_59 = 1;
            int VALUE_60 = 2;
            int VALUE_61 = 3;
            int VALUE_62 = 4;
            int VALUE_63 = 5;
            int VALUE_64 = 6;
            int VALUE_65 = 7;


        }
    }

    /**
     * Sends an action code, optionally with an order id, product id and status; each overload adds
     * one trailing string to the one before.
     */
    public interface Reporter {

        public void report(int action);

        public void report(int action, String orderId);

        public void report(int action, String orderId, String productId);

        public void report(int action, String orderId, String productId, String status);
    }

    class AudioRecordConfig {
        public static final int MILLIS_PER_SECOND = 1000;
        public static final int DEFAULT_GRANT_PERMISSION_TIMEOUT = 180;
        public static final int DEFAULT_PROLONGED_RECORD_TIME = 600;
        /**
         * 30 * 60 = 1800 seconds, which is thirty minutes in the same seconds unit used by the
         * prolonged-time fields.
         */
        public static final int MAX_PROLONGED_RECORD_TIME = 30 * 60;
        public static final int DEFAULT_MAX_UPLOAD_RETRY = 5;
        private static final int DEFAULT_EXPIRED_DAYS = 14;
        private static final int DEFAULT_AUDIO_SEGMENT_LENGTH = 5;
        private static final int DEFAULT_PROLONGED_SECONDS = 30;

        /**
         * Several fields below hold whole seconds as they arrive in JSON; the getters for the
         * permission timeout and the prolonged times multiply by MILLIS_PER_SECOND.
         */
        @SerializedName("upload_url")
        private String mUploadUrl;
        @SerializedName("max_retry")
        private int mMaxUploadRetry;
        @SerializedName("max_save_day")
        private int mAudioExpiredDay;
        @SerializedName("auto_split_length")
        private int mAudioSegmentLen;
        @SerializedName("guard_travel_split_length")
        private int mGuardTravelTimeSplit;
        @SerializedName("sensitive_words_upload_url")
        private String mSensitiveWordsUploadUrl;

        @SerializedName("microphone_no_response_time")
        private int mGrantPermisTimeout;

        @SerializedName("prolonged_duration")
        private int mProlongedRecordTime;

        @SerializedName("prolonged_duration2")
        private int mProlongedRecordTime2;


        @SerializedName("microphone_block")
        private MicrophoneBlock mMicrophoneBlock;

        /**
         * Nested JSON object read from the microphone_block key; it is Serializable even though
         * the enclosing config class is not.
         */
        public static class MicrophoneBlock implements Serializable{
            // 文案
            @SerializedName("text")
            private String mText;
            // TTS
            @SerializedName("tts")
            private String mTts;
            // timeArr
            @SerializedName("time_arr")
            private int[] mTimeArr;
            // flag
            @SerializedName("flag")
            private int mFlag;

            public String getText() {
                return mText;
            }

            public void setText(String text) {
                this.mText = text;
            }

            public String getTts() {
                return mTts;
            }

            public void setTts(String tts) {
                this.mTts = tts;
            }

            /**
             * Returns the stored array itself, so changes a caller makes to it show up in this
             * block.
             */
            public int[] getTimeArr() {
                return mTimeArr;
            }

            public void setTimeArr(int[] timeArr) {
                this.mTimeArr = timeArr;
            }

            public int getFlag() {
                return mFlag;
            }

            public void setFlag(int flag) {
                this.mFlag = flag;
            }

            @Override
            public String toString() {
                return "MicrophoneBlock{" +
                        "mText=" + mText +
                        ", mTts=" + mTts +
                        ", mTitmeArr=" + Arrays.toString(mTimeArr) +
                        ", mFlag=" + mFlag +
                        '}';
            }
        }

        /**
         * Turns a JSON string into a config, but must run off the main thread. Empty input throws
         * NullPointerException, and malformed JSON is logged and gives null rather than throwing,
         * so callers need a null check as well as a catch.
         */
        public static AudioRecordConfig parse(String jsonStr) throws NullPointerException, JsonParseException {
            // Compares the main looper with the calling thread's looper; the two are equal only on
            // the main thread, so that is the only case rejected here.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalStateException("Failed to create AudioRecordConfig instance, shouldn't be invoke in main-thread.");
            }

            // TextUtils.isEmpty is true for null as well as for "", so both raise the same
            // NullPointerException.
            if (TextUtils.isEmpty(jsonStr)) {
                throw new NullPointerException("Failed to create AudioRecordConfig instance, because of empty jsonStr.");
            }

            AudioRecordConfig config = null;
            // Gson creates the instance through the no-argument constructor and sets fields by
            // their serialized names; JsonParseException, including syntax errors, is caught just
            // below.
            try {
                config = new Gson().fromJson(jsonStr, AudioRecordConfig.class);
            } catch (JsonParseException e) {
                Log.w("AudioRecordConfig", "Failed to parse AudioRecordConfig.", e);
            }

            return config;
        }

        /**
         * These are the DEFAULT_ constants above, and 30 matches
         * DEFAULT_PROLONGED_SECONDS. The prolonged time 2 stays 0 and the microphone block stays
         * null, so callers of those getters must handle the unset values.
         */
        public static AudioRecordConfig createDefault() {
            // Starts from the no-argument constructor, so any field not set here stays 0 or null.
            AudioRecordConfig audioRecordConfig = new AudioRecordConfig();
            audioRecordConfig.setAudioSegmentLen(DEFAULT_AUDIO_SEGMENT_LENGTH);
            audioRecordConfig.setAudioExpiredDay(DEFAULT_EXPIRED_DAYS);
            audioRecordConfig.setGuardTravelTimeSplit(30);
            audioRecordConfig.setMaxUploadRetry(DEFAULT_MAX_UPLOAD_RETRY);
            audioRecordConfig.setGrantPermisTimeout(DEFAULT_GRANT_PERMISSION_TIMEOUT);
            audioRecordConfig.setProlongedRecordTime(DEFAULT_PROLONGED_RECORD_TIME);
            audioRecordConfig.setUploadUrl(null);
            audioRecordConfig.setSensitiveWordsUploadUrl(null);
            return audioRecordConfig;
        }

        public String getUploadUrl() {
            return mUploadUrl;
        }

        public void setUploadUrl(String uploadUrl) {
            mUploadUrl = uploadUrl;
        }

        public int getMaxUploadRetry() {
            return mMaxUploadRetry;
        }

        public void setMaxUploadRetry(int maxUploadRetry) {
            mMaxUploadRetry = maxUploadRetry;
        }

        public int getAudioExpiredDay() {
            return mAudioExpiredDay;
        }

        public void setAudioExpiredDay(int expiredDay) {
            mAudioExpiredDay = expiredDay;
        }

        public int getAudioSegmentLen() {
            return mAudioSegmentLen;
        }

        public void setAudioSegmentLen(int videoSegmentLen) {
            mAudioSegmentLen = videoSegmentLen;
        }

        public void setGuardTravelTimeSplit(int duration) {
            mGuardTravelTimeSplit = duration;
        }

        public int getGuardTravelTimeSplit() {
            return mGuardTravelTimeSplit;
        }

        public String getSensitiveWordsUploadUrl() {
            return mSensitiveWordsUploadUrl;
        }

        public void setSensitiveWordsUploadUrl(String sensitiveWordsUploadUrl) {
            mSensitiveWordsUploadUrl = sensitiveWordsUploadUrl;
        }

        /**
         * Converts seconds to milliseconds; the default of 180 gives 180 * 1000 = 180000. The int
         * product overflows once the stored value passes 2147483 seconds.
         */
        public int getGrantPermisTimeout() {
            return mGrantPermisTimeout * MILLIS_PER_SECOND;
        }

        public void setGrantPermisTimeout(int timeout) {
            mGrantPermisTimeout = timeout;
        }

        /**
         * The default of 600 seconds comes back as 600000 milliseconds, and a parsed config
         * missing prolonged_duration returns 0.
         */
        public int getProlongedRecordTime() {
            return mProlongedRecordTime * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime(int prolongedRecordTime) {
            mProlongedRecordTime = prolongedRecordTime;
        }

        /**
         * Reads prolonged_duration2 the same way; createDefault never sets it, so a default config
         * returns 0.
         */
        public int getProlongedRecordTime2() {
            return mProlongedRecordTime2 * MILLIS_PER_SECOND;
        }

        public void setProlongedRecordTime2(int prolongedRecordTime2) {
            mProlongedRecordTime2 = prolongedRecordTime2;
        }

        public MicrophoneBlock getMicrophoneBlock() {
            return mMicrophoneBlock;
        }

        public void setMicrophoneBlock(MicrophoneBlock microphoneBlock) {
            mMicrophoneBlock = microphoneBlock;
        }

        /**
         * Prints the raw stored seconds rather than the millisecond getter values, and leaves out
         * the guard-travel split and the second prolonged time.
         */
        @Override
        public String toString() {
            return "AudioRecordConfig{" +
                    "mUploadUrl='" + mUploadUrl + '\'' +
                    ", mMaxUploadRetry=" + mMaxUploadRetry +
                    ", mAudioExpiredDay=" + mAudioExpiredDay +
                    ", mAudioSegmentLen=" + mAudioSegmentLen +
                    ", mSensitiveWordsUploadUrl=" + mSensitiveWordsUploadUrl +
                    ", mGrantPermisTimeout=" + mGrantPermisTimeout +
                    ", mProlongedRecordTime=" + mProlongedRecordTime +
                    ", mMicrophoneBlock=" + mMicrophoneBlock +
                    '}';
        }
    }
}
