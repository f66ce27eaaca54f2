package com.peltelin.driver.order_serving.serving.biz;

import com.didi.sdk.business.api.ApiEnvironment;
import com.didi.sdk.foundation.net.NetParam;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.NetRequestManager;
import com.didi.sdk.foundation.net.core.NetRequestType;
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse;
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse;

/**
 * The serving requests: each POSTs its params to the base URL plus its path.
 */
public class RequestHttpBiz {

    public Object requestRoutePlan(String travelId, NetRequestCallback<QueryRoutePlanningResponse> callback) {
        return post(new NetParam.Builder().setPath("dQueryRoutePlanning").addParam("travel_id", travelId), callback);
    }

    public Object applyArrived(String oid, NetRequestCallback<ApplyArrivedResponse> callback) {
        return post(new NetParam.Builder().setPath("dApplyArrived").addParam("oid", oid), callback);
    }

    private <T> Object post(NetParam.Builder builder, NetRequestCallback<T> callback) {
        NetParam param = builder.setBaseUrl(ApiEnvironment.getInstance().getBaseUrl())
                .setRequestType(NetRequestType.POST)
                .build();
        return NetRequestManager.getInstance().sendRequest(param, callback);
    }
}
