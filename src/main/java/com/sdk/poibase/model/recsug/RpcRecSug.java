/*
 * Extends HttpResultBase, so errno and errmsg come with the lists; AddressViewHolder passes Track
 * unchanged to item clicks.
 */
package com.sdk.poibase.model.recsug;

import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 推荐（rec）与搜索（sug）结果
 */
public class RpcRecSug extends HttpResultBase {
    public String search_id;
    public int city_id;
    public int countryId;
    public String countryCode;
    /**
     * 1：服务端支持历史记录
     */
    public int isSupportHistory;
    public ArrayList<RpcPoi> rec_poi_list;
    public ArrayList<RpcPoi> result;
    public RpcPoi home_poi;
    public RpcPoi company_poi;

    /**
     * 展开子item时传递的埋点参数
     */
    public static class Track implements Serializable {
    }
}
