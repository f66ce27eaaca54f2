/*
 * Carried in CommuteResult; the times stay strings and are not parsed here.
 */
package com.sdk.poibase.model.commute;

import java.io.Serializable;

/**
 * 通勤信息：上班、回家时间（HH:mm）与行程消息提醒开关（1 为开）
 */
public class CommuteInfo implements Serializable {
    public String toWorkTime;
    public String toHomeTime;
    public int isTripMessageTipsOpen;
}
