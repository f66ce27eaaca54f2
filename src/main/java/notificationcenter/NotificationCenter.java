package notificationcenter;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.didi.sdk.foundation.tools.AppTools;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import notification.BuilderCallback;
import notification.NotificationBuilders;

/**
 * Lets the callback fill the builder, then builds the notification and posts it under the
 * builder's tag, each with a new id; on Android 8+ the builder's channel is created first if absent
 * (named by its channel name).
 */
public final class NotificationCenter {

    private static final NotificationCenter INSTANCE = new NotificationCenter();

    private final AtomicInteger ids = new AtomicInteger();

    public static NotificationCenter getInstance() {
        return INSTANCE;
    }

    public void process(NotificationBuilders.CompatBuilder builder, BuilderCallback callback) {
        boolean isAndroid8 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        if (callback != null) {
            callback.apply(isAndroid8, builder, new ArrayList<>());
        }
        Notification notification = builder.build();
        NotificationManager manager = (NotificationManager) AppTools.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (isAndroid8 && notification.getChannelId() != null && manager.getNotificationChannel(notification.getChannelId()) == null) {
            String name = builder.getChannelName() != null ? builder.getChannelName() : notification.getChannelId();
            manager.createNotificationChannel(new NotificationChannel(notification.getChannelId(), name, NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(builder.getTag(), ids.incrementAndGet(), notification);
    }
}
