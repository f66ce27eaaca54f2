/*
 * Wraps the framework notification builder in a fluent subclass that also records some values in
 * its own fields. Each overridden setter forwards to the framework builder and returns the same
 * object typed as CompatBuilder, so a chain can mix framework setters with the extra ones such as
 * setTag. The small icon overloads also store their arguments, while the tag, channel name and two
 * integer levels live only in fields read back through getters and are never passed to the
 * framework builder.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Person;
import android.content.Context;
import android.content.LocusId;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.RequiresApi;

/**
 * Holds nothing but the nested builder class.
 */
public class NotificationBuilders
{
    /**
     * Its fields are public, so code can write them directly without the setters; the getters
     * return whatever was last stored either way.
     */
    public static class CompatBuilder extends Notification.Builder
    {
        /**
         * Resource id from either int setSmallIcon overload; stays 0 if only the Icon overload is
         * used.
         */
        public int smallIconRes;
        /**
         * Stored only by setNotificationLevel and read by getNotificationLevel; no framework call
         * sees it.
         */
        public int notificationLevel;

        /**
         * Set only by setSmallIcon(int, int); the other two overloads leave it unchanged.
         */
        public int smallIconLevel;

        /**
         * Set only by setSmallIcon(Icon); null until that overload runs.
         */
        public Icon smallIcon;

        /**
         * Same pattern as notificationLevel: written by setExtraLevel, read by getExtraLevel.
         */
        public int extraLevel;

        /**
         * Kept only on this object; setTag does not forward it to the framework builder.
         */
        public String tag;

        /**
         * Recorded by setChannelName; nothing in this class creates a channel from it.
         */
        public String channelName;

        public String getTag()
        {
            return tag;
        }

        public CompatBuilder setTag(String tag)
        {
            this.tag = tag;
            return this;
        }

        public Icon getSmallIcon()
        {
            return smallIcon;
        }

        public String getChannelName()
        {
            return channelName;
        }

        public int getSmallIconLevel()
        {
            return smallIconLevel;
        }

        public int getExtraLevel()
        {
            return extraLevel;
        }

        /**
         * On API 26 and up the system needs a channel to show a notification, so with this
         * constructor setChannelId has to be called before build.
         */
        public CompatBuilder(Context context)
        {
            super(context);
        }

        /**
         * The framework constructor taking a channel id exists only from API 26, so lint rejects
         * calls from code that can run on older releases.
         */
        @RequiresApi(api = 26)
        public CompatBuilder(Context context, String channelId)
        {
            super(context, channelId);
        }

        @Override
        @Deprecated
        public CompatBuilder setPriority(int pri)
        {
            super.setPriority(pri);
            return this;
        }

        /**
         * With indeterminate true, max and progress are ignored; with (100, 40, false) the bar is
         * drawn 40% full.
         */
        @Override
        public CompatBuilder setProgress(int max, int progress, boolean indeterminate)
        {
            super.setProgress(max, progress, indeterminate);
            return this;
        }

        /**
         * n is the copy shown instead of this notification on a secure lock screen.
         */
        @Override
        public CompatBuilder setPublicVersion(Notification n)
        {
            super.setPublicVersion(n);
            return this;
        }

        @Override
        public CompatBuilder setRemoteInputHistory(CharSequence[] text)
        {
            super.setRemoteInputHistory(text);
            return this;
        }

        @Override
        public CompatBuilder setSettingsText(CharSequence text)
        {
            super.setSettingsText(text);
            return this;
        }

        @Override
        public CompatBuilder setShortcutId(String shortcutId)
        {
            super.setShortcutId(shortcutId);
            return this;
        }

        @Override
        public CompatBuilder setShowWhen(boolean show)
        {
            super.setShowWhen(show);
            return this;
        }

        /**
         * Stores the id next to the framework call but leaves smallIconLevel and smallIcon as they
         * were, so a level from an earlier setSmallIcon(int, int) still reads back.
         */
        @Override
        public CompatBuilder setSmallIcon(@DrawableRes int icon)
        {
            super.setSmallIcon(icon);
            smallIconRes = icon;
            return this;
        }

        @Override
        public CompatBuilder setColorized(boolean colorize)
        {
            super.setColorized(colorize);
            return this;
        }

        @Override
        public CompatBuilder setColor(@ColorInt int argb)
        {
            // argb packs alpha in the top byte, so 0xFF0000FF is opaque blue.
            super.setColor(argb);
            return this;
        }

        @Override
        public CompatBuilder setCustomContentView(RemoteViews contentView)
        {
            super.setCustomContentView(contentView);
            return this;
        }

        public int getSmallIconRes()
        {
            return smallIconRes;
        }

        /**
         * Like setTag, setChannelName and setExtraLevel, this only writes a field here and calls
         * no framework setter.
         */
        public CompatBuilder setNotificationLevel(int notificationLevel)
        {
            this.notificationLevel = notificationLevel;
            return this;
        }

        /**
         * Supplies the channel when the one-argument constructor was used.
         */
        @Override
        public CompatBuilder setChannelId(String channelId)
        {
            super.setChannelId(channelId);
            return this;
        }

        @Override
        public CompatBuilder setLocalOnly(boolean b)
        {
            super.setLocalOnly(b);
            return this;
        }

        public int getNotificationLevel()
        {
            return notificationLevel;
        }

        /**
         * onMs and offMs are blink durations in milliseconds; (0xFF00FF00, 500, 1500) blinks green
         * half a second in every two.
         */
        @Override
        @Deprecated
        public CompatBuilder setLights(@ColorInt int color, int onMs, int offMs)
        {
            super.setLights(color, onMs, offMs);
            return this;
        }

        @Override
        @Deprecated
        public CompatBuilder setDefaults(int defaults)
        {
            super.setDefaults(defaults);
            return this;
        }

        /**
         * Replaces every action added so far, whereas addAction appends one.
         */
        @Override
        public CompatBuilder setActions(Notification.Action... actions)
        {
            super.setActions(actions);
            return this;
        }

        @Override
        public CompatBuilder addAction(Notification.Action action)
        {
            super.addAction(action);
            return this;
        }

        @Override
        public CompatBuilder setLargeIcon(Icon icon)
        {
            super.setLargeIcon(icon);
            return this;
        }

        @Override
        public CompatBuilder addPerson(Person person)
        {
            super.addPerson(person);
            return this;
        }

        @Override
        public CompatBuilder setCategory(String category)
        {
            super.setCategory(category);
            return this;
        }

        @Override
        public CompatBuilder setNumber(int number)
        {
            super.setNumber(number);
            return this;
        }

        @Override
        public CompatBuilder setContentIntent(PendingIntent intent)
        {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public CompatBuilder setBadgeIconType(int icon)
        {
            super.setBadgeIconType(icon);
            return this;
        }

        @Override
        @Deprecated
        public CompatBuilder setContent(RemoteViews views)
        {
            super.setContent(views);
            return this;
        }

        @Override
        public CompatBuilder setOnlyAlertOnce(boolean onlyAlertOnce)
        {
            super.setOnlyAlertOnce(onlyAlertOnce);
            return this;
        }

        @Override
        public CompatBuilder setAllowSystemGeneratedContextualActions(boolean allowed)
        {
            super.setAllowSystemGeneratedContextualActions(allowed);
            return this;
        }

        @Override
        public CompatBuilder setGroup(String groupKey)
        {
            super.setGroup(groupKey);
            return this;
        }

        @Override
        @Deprecated
        public CompatBuilder setContentInfo(CharSequence info)
        {
            super.setContentInfo(info);
            return this;
        }

        @Override
        public CompatBuilder setOngoing(boolean ongoing)
        {
            super.setOngoing(ongoing);
            return this;
        }

        @Override
        public CompatBuilder setCustomBigContentView(RemoteViews contentView)
        {
            super.setCustomBigContentView(contentView);
            return this;
        }

        @Override
        public CompatBuilder setFullScreenIntent(PendingIntent intent, boolean highPriority)
        {
            super.setFullScreenIntent(intent, highPriority);
            return this;
        }

        /**
         * The extender is called with this same object, and returning this keeps the chain typed
         * as CompatBuilder after it.
         */
        @Override
        public CompatBuilder extend(Notification.Extender extender)
        {
            super.extend(extender);
            return this;
        }

        @Override
        public CompatBuilder setChronometerCountDown(boolean countDown)
        {
            super.setChronometerCountDown(countDown);
            return this;
        }

        @Override
        public CompatBuilder setGroupAlertBehavior(int groupAlertBehavior)
        {
            super.setGroupAlertBehavior(groupAlertBehavior);
            return this;
        }

        @Override
        @Deprecated
        public CompatBuilder addAction(int icon, CharSequence title, PendingIntent intent)
        {
            super.addAction(icon, title, intent);
            return this;
        }

        @Override
        public CompatBuilder setLocusId(LocusId locusId)
        {
            super.setLocusId(locusId);
            return this;
        }

        /**
         * Merges the bundle into the current extras, whereas setExtras replaces them.
         */
        @Override
        public CompatBuilder addExtras(Bundle extras)
        {
            super.addExtras(extras);
            return this;
        }

        @Override
        public CompatBuilder setAutoCancel(boolean autoCancel)
        {
            super.setAutoCancel(autoCancel);
            return this;
        }

        @Override
        public CompatBuilder addPerson(String uri)
        {
            super.addPerson(uri);
            return this;
        }

        @Override
        public CompatBuilder setDeleteIntent(PendingIntent intent)
        {
            super.setDeleteIntent(intent);
            return this;
        }

        @Override
        public CompatBuilder setCustomHeadsUpContentView(RemoteViews contentView)
        {
            super.setCustomHeadsUpContentView(contentView);
            return this;
        }

        /**
         * Bitmap and Icon overloads set the same large icon, so the later call wins.
         */
        @Override
        public CompatBuilder setLargeIcon(Bitmap icon)
        {
            super.setLargeIcon(icon);
            return this;
        }

        /**
         * Only stores the name; unlike setChannelId it does not touch the framework builder.
         */
        public CompatBuilder setChannelName(String channelName)
        {
            this.channelName = channelName;
            return this;
        }

        @Override
        public CompatBuilder setContentText(CharSequence text)
        {
            super.setContentText(text);
            return this;
        }

        @Override
        public CompatBuilder setBubbleMetadata(Notification.BubbleMetadata data)
        {
            super.setBubbleMetadata(data);
            return this;
        }

        public CompatBuilder setExtraLevel(int extraLevel)
        {
            this.extraLevel = extraLevel;
            return this;
        }

        @Override
        public CompatBuilder setContentTitle(CharSequence title)
        {
            super.setContentTitle(title);
            return this;
        }

        /**
         * Replaces the whole extras bundle, dropping keys merged in earlier through addExtras.
         */
        @Override
        public CompatBuilder setExtras(Bundle extras)
        {
            super.setExtras(extras);
            return this;
        }

        /**
         * Marks this notification as the summary of the group named by setGroup.
         */
        @Override
        public CompatBuilder setGroupSummary(boolean isGroupSummary)
        {
            super.setGroupSummary(isGroupSummary);
            return this;
        }

        /**
         * Records both values; (R, 2) leaves smallIconRes = R and smallIconLevel = 2, while
         * smallIcon keeps any Icon stored before.
         */
        @Override
        public CompatBuilder setSmallIcon(@DrawableRes int icon, int level)
        {
            super.setSmallIcon(icon, level);
            smallIconRes = icon;
            smallIconLevel = level;
            return this;
        }

        /**
         * Stores only the Icon and keeps any earlier smallIconRes, so after setSmallIcon(res) then
         * setSmallIcon(icon) both getters return values although the framework builder uses the
         * later Icon.
         */
        @Override
        public CompatBuilder setSmallIcon(Icon icon)
        {
            super.setSmallIcon(icon);
            smallIcon = icon;
            return this;
        }

        @Override
        public CompatBuilder setSortKey(String sortKey)
        {
            super.setSortKey(sortKey);
            return this;
        }

        /**
         * The three deprecated setSound overloads differ only in how playback routing is given:
         * none, a legacy stream type, or AudioAttributes.
         */
        @Override
        @Deprecated
        public CompatBuilder setSound(Uri sound)
        {
            super.setSound(sound);
            return this;
        }

        @Override
        @Deprecated
        public CompatBuilder setSound(Uri sound, int streamType)
        {
            super.setSound(sound, streamType);
            return this;
        }

        @Override
        @Deprecated
        public CompatBuilder setSound(Uri sound, AudioAttributes audioAttributes)
        {
            super.setSound(sound, audioAttributes);
            return this;
        }

        @Override
        public CompatBuilder setStyle(Notification.Style style)
        {
            super.setStyle(style);
            return this;
        }

        @Override
        public CompatBuilder setSubText(CharSequence text)
        {
            super.setSubText(text);
            return this;
        }

        @Override
        public CompatBuilder setTicker(CharSequence tickerText)
        {
            super.setTicker(tickerText);
            return this;
        }

        @Override
        @Deprecated
        public CompatBuilder setTicker(CharSequence tickerText, RemoteViews views)
        {
            super.setTicker(tickerText, views);
            return this;
        }

        /**
         * durationMs counts from posting; 60000 cancels the notification a minute after it
         * appears.
         */
        @Override
        public CompatBuilder setTimeoutAfter(long durationMs)
        {
            super.setTimeoutAfter(durationMs);
            return this;
        }

        /**
         * When true, the setWhen timestamp is shown as a running timer instead of a clock time.
         */
        @Override
        public CompatBuilder setUsesChronometer(boolean b)
        {
            super.setUsesChronometer(b);
            return this;
        }

        /**
         * pattern alternates off and on durations in milliseconds starting with a delay; {0, 200,
         * 100, 200} buzzes twice right away.
         */
        @Override
        @Deprecated
        public CompatBuilder setVibrate(long[] pattern)
        {
            super.setVibrate(pattern);
            return this;
        }

        @Override
        public CompatBuilder setVisibility(int visibility)
        {
            super.setVisibility(visibility);
            return this;
        }

        /**
         * when is in milliseconds since the epoch, as System.currentTimeMillis() returns.
         */
        @Override
        public CompatBuilder setWhen(long when)
        {
            super.setWhen(when);
            return this;
        }
    }
}
