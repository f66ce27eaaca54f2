package com.didi.sdk.business.core.home.util

import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.core.home.api.model.CalendarNoticeInfo
import java.util.TimeZone

/**
 * An event for the device calendar (times in ms).
 */
class CalendarEvent(val title: String?, val description: String?, val start: Long, val end: Long)

/**
 * The reminder's calendar event; null without info or without a start time.
 */
fun CalendarNoticeInfo?.toCalendarEvent(): CalendarEvent? {
    if (this == null || startTime <= 0) return null
    return CalendarEvent(title, description, startTime, if (endTime > 0) endTime else startTime)
}

object CalendarUtil {

    /**
     * Inserts the event into the first calendar of the device; null when there is none or the insert fails.
     */
    @JvmStatic
    fun addEvent(event: CalendarEvent): Uri? {
        val resolver = BusinessContext.get().appContext.contentResolver
        return try {
            val calendarId = resolver.query(CalendarContract.Calendars.CONTENT_URI,
                arrayOf(CalendarContract.Calendars._ID), null, null, null)?.use {
                if (it.moveToFirst()) it.getLong(0) else null
            } ?: return null
            val values = ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, event.title)
                put(CalendarContract.Events.DESCRIPTION, event.description)
                put(CalendarContract.Events.DTSTART, event.start)
                put(CalendarContract.Events.DTEND, event.end)
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            }
            resolver.insert(CalendarContract.Events.CONTENT_URI, values)
        } catch (e: RuntimeException) {
            ApiLogger.getLogger().error("CalendarUtil", "add event failed", e)
            null
        }
    }
}
