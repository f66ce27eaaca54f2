/*
 * Declares POI operations that take a PoiSelectParam, and sometimes an RpcPoi, and hand their
 * result to a callback rather than returning it. getCommon is the only member that returns a
 * value, an RpcCommon for a string argument.
 */
package vc0;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.HttpResultBase;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.common.RpcCommon;
import com.sdk.poibase.model.recsug.RpcRecSug;

import td0.ResultCallback;
import xd0.ResultListener;

public interface PoiApi
{
    void fetchCommon(final PoiSelectParam poiSelectParam, final ResultCallback<RpcCommon> p2);
    
    void fetchCommonForPoi(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi, final ResultCallback<RpcCommon> p2);
    
    void fetchPoiString(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi, final ResultCallback<String> p2);
    
    void fetchRecSug(final PoiSelectParam poiSelectParam, final ResultCallback<RpcRecSug> p2);
    
    void fetchRecSugForPoi(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi, final ResultCallback<RpcRecSug> p2);
    
    void fetchRecSugList(final PoiSelectParam poiSelectParam, final ResultCallback<RpcRecSug> p2);
    
    /**
     * The only member that reports through a ResultListener instead of a ResultCallback.
     */
    void fetchRecSugWithListener(final PoiSelectParam poiSelectParam, final ResultListener<RpcRecSug> p2);
    
    RpcCommon getCommon(final String p0);
    
    void sendPoiRequest(final PoiSelectParam poiSelectParam, final RpcPoi rpcPoi, final ResultCallback<HttpResultBase> p2);
    
    /**
     * The param is marked non-null and the callback nullable, so callers may pass no callback.
     */
    void sendRequest(@NonNull final PoiSelectParam<?, ?> poiSelectParam, @Nullable final ResultCallback<HttpResultBase> p1);
    
    void sendRequestWithFlag(final PoiSelectParam poiSelectParam, final boolean b, final ResultCallback<HttpResultBase> p2);
}
