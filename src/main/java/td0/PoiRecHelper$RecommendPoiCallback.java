/*
 * Handles the response of a poi recommendation RPC built from a PoiSelectParam. A non-null result
 * updates country metrics, has its history-support flag saved, is cached under a key converted
 * from selectParam and has its request tracked; with history support off, delivery waits for
 * RecPoiStore through RecPoiListCallback, otherwise the caller gets the result at once and the
 * select request is saved when errno is 0. Failures notify the caller and track an errno derived
 * from the exception's cause.
 */
package td0;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.CommonParam;
import com.sdk.poibase.PoiSelectParam;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

import poicache.RecSugCache;
import poicallback.RecSugCallback;
import poistore.RecPoiStore;
import poiutil.ParamConverter;
import poiutil.PoiTracker;
import poiutil.PoiUtils;

public class PoiRecHelper$RecommendPoiCallback
    implements RpcService.Callback<RpcRecSug>
{
    public final PoiSelectParam selectParam;
    public final RecSugCallback callback;
    public final PoiRecHelper owner;

    public PoiRecHelper$RecommendPoiCallback(PoiRecHelper owner, PoiSelectParam selectParam, RecSugCallback callback)
    {
        this.owner = owner;
        this.selectParam = selectParam;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RpcRecSug recSug)
    {
        if (recSug != null)
        {
            MapMetrics.updateCountry(recSug.countryId, recSug.countryCode, recSug.rec_poi_list, recSug.result);
            PoiUtils.saveSupportHistory(PoiRecHelper.contextOf(owner), recSug.isSupportHistory == 1);
            RecSugCache.getInstance(PoiRecHelper.contextOf(owner)).put(recSug, ParamConverter.fromSelectParam(selectParam));
            PoiTracker.trackRequest("recommend", true, recSug.errno, null);
        }
        // the store processes the list first and answers through RecPoiListCallback
        if (recSug != null && !PoiUtils.isSupportHistory(PoiRecHelper.contextOf(owner)))
        {
            RecPoiStore.getInstance().loadRecPois(recSug.rec_poi_list, recSug.city_id, selectParam.addressType, selectParam.getPhoneNum(), new PoiRecHelper$RecommendPoiCallback$RecPoiListCallback(this, recSug));
        } else
        {
            if (callback != null)
            {
                callback.onSuccess(recSug);
            }
            if (recSug != null && recSug.errno == 0)
            {
                RecPoiStore.getInstance().saveSelectRequest(selectParam, PoiUtils.isSupportHistory(PoiRecHelper.contextOf(owner)));
            }
            // The phone comes straight from selectParam.phoneNum and reaches trackResult as is; a
            // null result is not tracked at all.
            if (recSug != null)
            {
                PoiRecHelper.trackResult(owner, selectParam.phoneNum, selectParam.productid, recSug.errno, 1);
            }
        }
    }

    @Override
    public void onFailure(IOException exception)
    {
        if (callback != null)
        {
            callback.onFailure(exception);
        }
        PoiTracker.trackRequest("recommend", false, -1, exception);
        PoiRecHelper helper = owner;
        // Phone and product id are read through the CommonParam view of selectParam.
        CommonParam commonParam = selectParam;
        String phone = commonParam.phoneNum;
        int productId = commonParam.productid;
        int errno;
        Throwable cause;
        // A null exception yields a null cause for errnoOf; callback.onFailure has already
        // received that null by then.
        if (exception != null)
        {
            cause = exception.getCause();
        } else
        {
            cause = null;
        }
        errno = PoiUtils.errnoOf(cause);
        PoiRecHelper.trackResult(helper, phone, productId, errno, 1);
    }
}
