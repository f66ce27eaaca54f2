/*
 * Both info parts may be null; hasBaseInfo guards reads of name, address and coordinates.
 */
package com.sdk.poibase.model;

import java.io.Serializable;

/**
 * 一个地址（poi）
 */
public class RpcPoi implements Serializable {
    public RpcPoiBaseInfo base_info;
    public RpcPoiExtendInfo extend_info;
    public String searchId;

    public boolean hasBaseInfo() {
        return base_info != null;
    }
}
