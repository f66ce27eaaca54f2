// Stand-in for the hybrid engine's page container settings: image blocking while a page loads
// and the close-off URLs (both off unless set), and the close-off state of the current load.
package container;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class WebContainerContext {
    public final Set<String> closeOffUrls = new CopyOnWriteArraySet<>();
    private volatile boolean imageBlockEnabled;
    private volatile boolean closeOff;

    public boolean isImageBlockEnabled() {
        return imageBlockEnabled;
    }

    public void setImageBlockEnabled(boolean enabled) {
        imageBlockEnabled = enabled;
    }

    public boolean isCloseOffUrl(String url) {
        return closeOffUrls.contains(url);
    }

    public boolean isCloseOff() {
        return closeOff;
    }

    public void setCloseOff(boolean closeOff) {
        this.closeOff = closeOff;
    }
}
