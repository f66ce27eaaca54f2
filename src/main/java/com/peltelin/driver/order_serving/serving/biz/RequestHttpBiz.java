/*
 * Each public method fills a NetParam builder with its path and params, then hands it to post.
 * post adds the base URL from ApiEnvironment and the POST type, builds the param and sends it
 * through NetRequestManager. Answers reach the caller's callback, and the object sendRequest
 * returns is passed back as the method's result.
 */
package com.peltelin.driver.order_serving.serving.biz;

import com.didi.sdk.business.api.ApiEnvironment;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse;
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse;
import com.peltelin.driver.order_serving.serving.model.OrderDetailResponse;

/**
 * The serving requests: each POSTs its params to the base URL plus its path.
 */
public class RequestHttpBiz {

    /**
     * Sends only the travel id, as travel_id.
     */
    public Object requestRoutePlan(String travelId, NetRequestCallback<QueryRoutePlanningResponse> callback) {
        return post(new NetParam.Builder().setPath("dQueryRoutePlanning").addParam("travel_id", travelId), callback);
    }

    public Object applyArrived(String oid, NetRequestCallback<ApplyArrivedResponse> callback) {
        return post(new NetParam.Builder().setPath("dApplyArrived").addParam("oid", oid), callback);
    }

    /**
     * A null travelId is sent as an empty string instead of null.
     */
    public Object requestOrderDetail(String oid, String travelId, NetRequestCallback<OrderDetailResponse> callback) {
        return post(new NetParam.Builder().setPath("dGetOrderDetail").addParam("oid", oid)
                .addParam("travel_id", travelId == null ? "" : travelId), callback);
    }

    /**
     * A null strategy_type or button_token is sent as an empty string, and select_type goes as the
     * given int.
     */
    public Object finishOrder(String oid, String strategyType, String buttonToken, int selectType,
                              NetRequestCallback<BaseNetResponse> callback) {
        return post(new NetParam.Builder().setPath("dFinishOrder").addParam("oid", oid)
                .addParam("strategy_type", strategyType == null ? "" : strategyType)
                .addParam("button_token", buttonToken == null ? "" : buttonToken)
                .addParam("select_type", selectType), callback);
    }

    public Object endCharge(String oid, NetRequestCallback<BaseNetResponse> callback) {
        return post(new NetParam.Builder().setPath("dEndCharge").addParam("oid", oid), callback);
    }

    /**
     * The base URL is read on each call, so a change in ApiEnvironment applies to the next
     * request.
     */
    private <T> Object post(NetParam.Builder builder, NetRequestCallback<T> callback) {
        NetParam param = builder.setBaseUrl(ApiEnvironment.getInstance().getBaseUrl())
                .setRequestType(NetRequestType.POST)
                .build();
        // The object sendRequest returns is handed back to the caller unchanged.
        return NetRequestManager.getInstance().sendRequest(param, callback);
    }
}
