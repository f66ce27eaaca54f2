/*
 * AddressViewHolder shows displayname on the first line and address on the second; unset strings
 * are null and unset numbers zero.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * poi 基础信息
 */
public class RpcPoiBaseInfo implements Serializable {
    public String poi_id;
    public String displayname;
    public String address;
    public String addressAll;
    public double lat;
    public double lng;
    public String coordinate_type;
    public int city_id;
    public String city_name;
    public int countryId;
    public String countryCode;
    public String srctag;
}
