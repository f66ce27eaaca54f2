/*
 * Declares a loader whose load methods take a PoiSelectParam and report asynchronously through
 * ResultCallback. getCommon and storeCommon work synchronously with an RpcCommon and a string
 * argument.
 */
package vc0;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import td0.ResultCallback;

public interface PoiLoader
{
    /**
     * Takes no callback, so any result is not reported through this interface.
     */
    void bindPoi(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi);
    
    RpcCommon getCommon(final String p0);
    
    void loadCommon(final PoiSelectParam poiSelectParam, final ResultCallback<RpcCommon> p1);
    
    void loadCommonForPoi(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi, final ResultCallback<RpcCommon> p2);
    
    /**
     * Like loadCommon, but with an extra string argument.
     */
    void loadCommonWithKey(final PoiSelectParam poiSelectParam, final String p1, final ResultCallback<RpcCommon> p2);
    
    void loadPoiRequest(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi, final ResultCallback<HttpResultBase> p2);
    
    void loadRecSug(final PoiSelectParam poiSelectParam, final ResultCallback<RpcRecSug> p1);
    
    void loadRecSugForPoi(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi, final ResultCallback<RpcRecSug> p2);
    
    void loadRecSugList(final PoiSelectParam poiSelectParam, final ResultCallback<RpcRecSug> p1);
    
    void loadString(final PoiSelectParam poiSelectParam, final ResultCallback<String> p1);
    
    void storeCommon(final String p0, final RpcCommon rpcCommon);
}
