/*
 * Schedules and cancels repeating alarms through the system AlarmManager, timed on elapsed time
 * since boot so that wall-clock changes don't shift them.
 */
package alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

/**
 * Alarms through AlarmManager, on the elapsed-time clock (waking the device).
 */
public final class AlarmHelper {
    private AlarmHelper() {
    }

    /** First after delayMs, then every intervalMs. */
    public static void setRepeating(Context context, long delayMs, long intervalMs, PendingIntent operation) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first trigger is an absolute elapsed-realtime time, so delayMs is added to now; for
        // example, a delay of 5000 at uptime 100000 fires at 105000.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + delayMs,
                intervalMs, operation);
    }

    public static void cancel(Context context, PendingIntent operation) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(operation);
    }
}
