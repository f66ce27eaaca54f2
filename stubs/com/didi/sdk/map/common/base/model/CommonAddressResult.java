// Stand-in for the map SDK's address-picker result: the chosen poi, its display name, source tag
// and type.
package com.didi.sdk.map.common.base.model;

import com.sdk.poibase.model.RpcPoi;

public class CommonAddressResult {
    private RpcPoi rpcPoi;
    private String displayName;
    private String srcTag;
    private String type;

    public CommonAddressResult(RpcPoi rpcPoi, boolean isCommonAddress, String displayName) {
        this.rpcPoi = rpcPoi;
        this.displayName = displayName;
    }

    public RpcPoi getRpcPoi() {
        return rpcPoi;
    }

    public void setRpcPoi(RpcPoi rpcPoi) {
        this.rpcPoi = rpcPoi;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getSrcTag() {
        return srcTag;
    }

    public void setSrcTag(String srcTag) {
        this.srcTag = srcTag;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
