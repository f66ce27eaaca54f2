/*
 * Static helpers that schedule and cancel a repeating broadcast of ACTION_ASSISTANT aimed at the
 * app's own package, and that hand upload requests to UploadServiceController. stopAll cancels
 * that alarm first and then requests two collect-info uploads, one with "force" true and one with
 * false. getTimePeriod sorts the current local hour into four bands using two boundaries.
 */
package com.didi.sdk.business.core.locationreport;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.didi.sdk.business.api.AppEnvironment;
import com.didi.sdk.business.api.AppInfo;
import com.didi.sdk.business.core.locationreport.upload.UploadServiceController;

import java.util.Calendar;

import alarm.AlarmHelper;

public class AssistantReceiver {

    public static final String ACTION_ASSISTANT = "action.service.assistant";

    public static final long ALARM_INTERVAL_MS = 5 * 60 * 1000; // 5min
    public static final long DEFAULT_INTERVAL_MS = 5 * 60 * 1000; // 5min

    public static int counter = 0;
    public final long baseTime = 0; // 基准时

    public static void stopAll() {
        cancelAlarm();

        uploadCollectInfo(true);
        uploadCollectInfo(false);
    }

    public static void startAlarm() {
        // counter goes back to zero each time the alarm is started.
        counter = 0;
        Context context = AppEnvironment.getInstance().getAppContext();
        Intent intent = new Intent(ACTION_ASSISTANT);
        // The action, the package and request code 0 here must match cancelAlarm, so the
        // PendingIntent built there refers to the same alarm.
        intent.setPackage(AppInfo.getInstance().getPackageName());
        AlarmHelper.setRepeating(context, ALARM_INTERVAL_MS, ALARM_INTERVAL_MS,
                PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public static void uploadBasicInfo() {
        // The default is a non-forced request delayed by 5 minutes.
        uploadBasicInfo(false, DEFAULT_INTERVAL_MS);
    }

    public static void uploadCollectInfo(boolean swPower) {
        Context context = AppEnvironment.getInstance().getAppContext();
        Bundle bundle = new Bundle();
        bundle.putBoolean("force", swPower);
        // Sent at once through upload, while uploadBasicInfo goes through scheduleUpload with a
        // delay.
        UploadServiceController.upload(context, "HH_ACTION_UPLOAD_COLLECT_INFO", bundle, 12);
    }

    public static void uploadBasicInfo(boolean force, long delay) {
        Context context = AppEnvironment.getInstance().getAppContext();
        Bundle bundle = new Bundle();
        bundle.putBoolean("force", force);
        UploadServiceController.scheduleUpload(context,
                "HH_ACTION_UPLOAD_BASIC_COLLECT_INFO",
                bundle,
                12,
                delay);
    }

    public static void cancelAlarm() {
        Context context = AppEnvironment.getInstance().getAppContext();
        Intent intent = new Intent(ACTION_ASSISTANT);
        intent.setPackage(AppInfo.getInstance().getPackageName());
        AlarmHelper.cancel(context, PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    /**
     * 按当前小时返回时段：base 之前为 0，base 到 base+6 为 1，split 之前为 2，其余为 3
     */
    public static int getTimePeriod(int base, int split) {
        long now = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Example with base 6 and split 18: hour 3 gives 0, hour 8 gives 1, hour 14 gives 2 and
        // hour 20 gives 3; if split is at most base+6, 2 is never returned.
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < base) {
            return 0;
        } else if (hour < base + 6) {
            return 1;
        } else if (hour < split) {
            return 2;
        } else {
            return 3;
        }
    }
}
