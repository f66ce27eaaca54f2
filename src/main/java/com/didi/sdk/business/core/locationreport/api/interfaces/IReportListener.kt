/*
 * onReport carries no data, so listeners learn only that a report happened.
 */
package com.didi.sdk.business.core.locationreport.api.interfaces

/**
 * 定位信息上报回调
 */
interface IReportListener {

    fun onReport()

}
