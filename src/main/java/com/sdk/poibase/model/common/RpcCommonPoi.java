/*
 * The flat form HomeCompanyItemView displays; CommonAddressUtil.toCommonPoi builds it from an
 * RpcPoi, and type tells home from company.
 */
package com.sdk.poibase.model.common;

import java.io.Serializable;

/**
 * 常用地址（家 type 3，公司 type 4）
 */
public class RpcCommonPoi implements Serializable {
    public String name;
    public int type;
    public String displayName;
    public String address;
    public String addressDetail;
    public double latitude;
    public double longitude;
    public int cityId;
    public String cityName;
    public String poi_id;
    public int countryID;
    public String countryCode;
    public String searchId;
    public String srcTag;
}
