/*
 * Callback given a notification builder, an Android 8 flag and image URLs.
 */
package notification;

import android.app.Notification;

import java.util.List;

public interface BuilderCallback
{
    void apply(boolean isAndroid8, Notification.Builder builder, List<String> imgUrls);
}
