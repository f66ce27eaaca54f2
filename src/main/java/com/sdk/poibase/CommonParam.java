/*
 * Fields shared by requests; PoiSelectParam inherits phoneNum and productid from here.
 */
package com.sdk.poibase;

/**
 * 请求公共参数
 */
public class CommonParam {
    public String phoneNum;
    public int productid;
}
