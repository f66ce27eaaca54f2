package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The online state's types.
 */
public interface OnlineStateBusinessServiceProvider {

    /** Hears the driver going online (start off) and offline (end off). */
    interface OnlineStateListener {
        void onStartOff(boolean isSuccess, @Nullable Bundle bundle);

        void onEndOff(boolean isSuccess, @Nullable Bundle bundle);
    }

    /** The answer to setting the online status. */
    class SetOnlineStatusResponse {

        /** Why the server stopped the change; type 1 lets the driver end off anyway. */
        public static class InterceptData {
            public int type;
        }

        /** The links of the dialog that told the driver about the change. */
        public static class SetOnlineStatusData {
            public String left_url;
            public String right_url;
        }
    }

    /** The answer to asking the online status: errno 0 with data is an answer. */
    class GetOnlineStatusResponse {
        public int errno;
        public String errmsg;
        public GetOnlineStatusData data;

        /** Flags are 1 for yes: go offline now, online, recording allowed. */
        public static class GetOnlineStatusData {
            public int needOffline;
            public int isOnline;
            public int isRecordPermission;
        }
    }

    /** What ending off asks for; nothing yet. */
    class EndOffParams {
        public static EndOffParams create() {
            return new EndOffParams();
        }
    }
}
