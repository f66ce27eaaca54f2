package qg;

import java.util.Map;

/**
 * The push session: its info's params go along with the push requests, its notify content gives
 * the texts of the connection notification. A session without info is not valid.
 */
public final class Session {

    private final Info info;
    private final NotifyInfo notifyInfo;

    public Session(Info info, NotifyInfo notifyInfo) {
        this.info = info;
        this.notifyInfo = notifyInfo;
    }

    public Info getInfo() {
        return info;
    }

    public NotifyInfo getNotifyInfo() {
        return notifyInfo;
    }

    public boolean isValid() {
        return info != null;
    }

    public static final class Info {
        private final Map<String, Object> params;

        public Info(Map<String, Object> params) {
            this.params = params;
        }

        public Map<String, Object> getParams() {
            return params;
        }
    }

    public static final class NotifyInfo {
        private final NotifyContent notifyContent;

        public NotifyInfo(NotifyContent notifyContent) {
            this.notifyContent = notifyContent;
        }

        public NotifyContent getNotifyContent() {
            return notifyContent;
        }
    }

    /**
     * The notification texts for the three connection states; an empty one takes the app's text.
     */
    public static final class NotifyContent {
        private final String connected;
        private final String offline;
        private final String connecting;

        public NotifyContent(String connected, String offline, String connecting) {
            this.connected = connected;
            this.offline = offline;
            this.connecting = connecting;
        }

        public String getConnected() {
            return connected;
        }

        public String getOffline() {
            return offline;
        }

        public String getConnecting() {
            return connecting;
        }
    }
}
