package com.didi.sdk.business.core.home.api.model

/**
 * An order-boom reminder: the notice to add and the calendar event it makes (times in ms).
 */
class CalendarNoticeInfo(
    var noticeId: String? = null,
    var noticeType: String? = null,
    var title: String? = null,
    var description: String? = null,
    var startTime: Long = 0,
    var endTime: Long = 0
)
