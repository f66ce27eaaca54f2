/*
 * Maps location data between RpcPoi, which keeps its fields in a nested base_info, and the flat
 * RpcCommonPoi used for saved addresses, copying the same twelve fields each way. The two builders
 * turn the home_poi and company_poi of an RpcRecSug into an RpcCommon list, home first. Each entry
 * gets a localized name, and the typed builder also sets type 3 or 4.
 */
package com.sdk.address.util;

import android.content.Context;

import com.sdk.address.R;
import com.sdk.address.fastframe.FastFramePresenter;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.common.RpcCommonPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

public class CommonAddressUtil {

    /**
     * RpcPoi 转 RpcCommonPoi
     */
    public static RpcCommonPoi toCommonPoi(RpcPoi rpcPoi) {
        // A POI without base_info also yields null, so the builders below skip it and add no
        // entry.
        if (rpcPoi == null || rpcPoi.base_info == null) {
            return null;
        }
        RpcCommonPoi commonPoi = new RpcCommonPoi();
        commonPoi.displayName = rpcPoi.base_info.displayname;
        commonPoi.address = rpcPoi.base_info.address;
        commonPoi.addressDetail = rpcPoi.base_info.addressAll;
        commonPoi.latitude = rpcPoi.base_info.lat;
        commonPoi.longitude = rpcPoi.base_info.lng;
        commonPoi.cityId = rpcPoi.base_info.city_id;
        commonPoi.cityName = rpcPoi.base_info.city_name;
        commonPoi.poi_id = rpcPoi.base_info.poi_id;
        commonPoi.countryID = rpcPoi.base_info.countryId;
        commonPoi.countryCode = rpcPoi.base_info.countryCode;
        // searchId comes from the outer RpcPoi, while every other field comes from base_info.
        commonPoi.searchId = rpcPoi.searchId;
        commonPoi.srcTag = rpcPoi.base_info.srctag;

        return commonPoi;
    }

    /**
     * 构造首页Home | Company地址条目
     */
    public static RpcCommon buildCommonAddresses(Context context, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        // errno is always 0, and the list holds 0, 1 or 2 entries depending on which POIs convert.
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        RpcCommonPoi rpcCommonPoi;
        // rpcRecSug and context must be non-null. Only the POI fields are checked for null,
        // through toCommonPoi.
        if ((rpcCommonPoi = CommonAddressUtil.toCommonPoi(rpcRecSug.home_poi)) != null) {
            rpcCommonPoi.name = context.getString(R.string.poi_one_address_home_param);
            // Replaces the searchId copied from the POI with the search_id of the whole RpcRecSug
            // response.
            rpcCommonPoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(rpcCommonPoi);
        }
        if ((rpcCommonPoi = CommonAddressUtil.toCommonPoi(rpcRecSug.company_poi)) != null) {
            rpcCommonPoi.name = context.getString(R.string.poi_one_address_company_param);
            rpcCommonPoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(rpcCommonPoi);
        }

        return rpcCommon;
    }

    /**
     * RpcCommonPoi 转 RpcPoi
     * 常用地址转通用
     */
    public static RpcPoi toRpcPoi(RpcCommonPoi rpcCommonPoi) {
        // name and type of RpcCommonPoi have no place in RpcPoi and are lost in this direction.
        if (rpcCommonPoi == null) {
            return null;
        }
        RpcPoi rpcPoi = new RpcPoi();
        // A fresh base_info is always created, so the result never has the null base_info that
        // toCommonPoi rejects.
        rpcPoi.base_info = new RpcPoiBaseInfo();
        rpcPoi.base_info.displayname = rpcCommonPoi.displayName;
        rpcPoi.base_info.address = rpcCommonPoi.address;
        rpcPoi.base_info.addressAll = rpcCommonPoi.addressDetail;
        rpcPoi.base_info.lat = rpcCommonPoi.latitude;
        rpcPoi.base_info.lng = rpcCommonPoi.longitude;
        rpcPoi.base_info.city_name = rpcCommonPoi.cityName;
        rpcPoi.base_info.city_id = rpcCommonPoi.cityId;
        rpcPoi.base_info.poi_id = rpcCommonPoi.poi_id;
        rpcPoi.base_info.countryId = rpcCommonPoi.countryID;
        rpcPoi.base_info.countryCode = rpcCommonPoi.countryCode;
        rpcPoi.searchId = rpcCommonPoi.searchId;
        rpcPoi.base_info.srctag = rpcCommonPoi.srcTag;
        return rpcPoi;
    }

    /**
     * 构造附带type的首页Home | Company地址条目（Home: 3, Company: 4）
     */
    public static RpcCommon buildTypedCommonAddresses(FastFramePresenter presenter, RpcRecSug rpcRecSug) {
        RpcCommon rpcCommon = new RpcCommon();
        rpcCommon.errno = 0;
        rpcCommon.commonAddresses = new ArrayList<>();

        RpcCommonPoi rpcCommonPoi;
        if ((rpcCommonPoi = CommonAddressUtil.toCommonPoi(rpcRecSug.home_poi)) != null) {
            rpcCommonPoi.name = presenter.getString(R.string.poi_one_address_home_param);
            // 3 for home and 4 for company match the only addressType values that checkPoiParam
            // accepts.
            rpcCommonPoi.type = 3;
            rpcCommonPoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(rpcCommonPoi);
        }
        if ((rpcCommonPoi = CommonAddressUtil.toCommonPoi(rpcRecSug.company_poi)) != null) {
            rpcCommonPoi.name = presenter.getString(R.string.poi_one_address_company_param);
            rpcCommonPoi.type = 4;
            rpcCommonPoi.searchId = rpcRecSug.search_id;
            rpcCommon.commonAddresses.add(rpcCommonPoi);
        }

        return rpcCommon;
    }
}
