/*
 * Handles the response of an address recommendation RPC. A non-null result updates country
 * metrics, is cached under a key built from addressParam, has its history-support flag saved and
 * its request tracked; that flag, saved before it is read below, then picks between deferring
 * delivery to RecPoiStore through RecAddressListCallback and delivering at once. Failures notify
 * the caller and track an errno taken from the exception's cause.
 */
package td0;

import com.didichuxing.foundation.rpc.RpcService;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.io.IOException;

import poicache.RecSugCache;
import poicallback.RecSugCallback;
import poistore.RecPoiStore;
import poiutil.ParamConverter;
import poiutil.PoiTracker;
import poiutil.PoiUtils;

public class PoiRecHelper$RecAddressCallback
    implements RpcService.Callback<RpcRecSug>
{
    public final AddressParam addressParam;
    public final RecSugCallback callback;
    public final PoiRecHelper owner;

    public PoiRecHelper$RecAddressCallback(PoiRecHelper owner, AddressParam addressParam, RecSugCallback callback)
    {
        this.owner = owner;
        this.addressParam = addressParam;
        this.callback = callback;
    }

    @Override
    public void onSuccess(RpcRecSug recSug)
    {
        // A null result skips all of this and falls to the immediate branch, where callback
        // receives null and nothing is saved or tracked.
        if (recSug != null)
        {
            MapMetrics.updateCountry(recSug.countryId, recSug.countryCode, recSug.rec_poi_list, recSug.result);
            RecSugCache.getInstance(PoiRecHelper.contextOf(owner)).put(recSug, ParamConverter.fromAddressParam(addressParam));
            PoiUtils.saveSupportHistory(PoiRecHelper.contextOf(owner), recSug.isSupportHistory == 1);
            PoiTracker.trackRequest("recommend", true, recSug.errno, null);
        }
        // the store processes the list first and answers through RecAddressListCallback
        if (recSug != null && !PoiUtils.isSupportHistory(PoiRecHelper.contextOf(owner)))
        {
            // This branch neither saves nor calls trackResult; RecAddressListCallback saves for
            // errno 0 once the list comes back.
            RecPoiStore.getInstance().loadRecPois(recSug.rec_poi_list, recSug.city_id, addressParam.addressType, addressParam.getPhoneNum(), new PoiRecHelper$RecAddressCallback$RecAddressListCallback(this, recSug));
        } else
        {
            if (callback != null)
            {
                callback.onSuccess(recSug);
            }
            if (recSug != null && recSug.errno == 0)
            {
                RecPoiStore.getInstance().saveAddressRequest(addressParam, PoiUtils.isSupportHistory(PoiRecHelper.contextOf(owner)));
            }
            String phone;
            // Without a user-info callback the phone passed to trackResult is the four-letter
            // string null, not a null reference.
            if (addressParam.getUserInfoCallback != null)
            {
                phone = addressParam.getUserInfoCallback.getPhoneNum();
            } else
            {
                phone = "null";
            }
            if (recSug != null)
            {
                PoiRecHelper.trackResult(owner, phone, addressParam.productid, recSug.errno, 1);
            }
        }
    }

    @Override
    public void onFailure(IOException exception)
    {
        // The caller is told first, then the request is tracked with errno -1 before the
        // cause-derived errno goes to trackResult.
        if (callback != null)
        {
            callback.onFailure(exception);
        }
        PoiTracker.trackRequest("recommend", false, -1, exception);
        String phone;
        if (addressParam.getUserInfoCallback != null)
        {
            phone = addressParam.getUserInfoCallback.getPhoneNum();
        } else
        {
            phone = "null";
        }
        Object helper = owner;
        AddressParam param = addressParam;
        int productId = param.productid;
        int errno;
        Throwable cause;
        // A null exception gives a null cause, and errnoOf only ever receives the cause, never the
        // exception itself.
        if (exception != null)
        {
            cause = exception.getCause();
        } else
        {
            cause = null;
        }
        errno = PoiUtils.errnoOf(cause);
        PoiRecHelper.trackResult(((PoiRecHelper) (helper)), phone, productId, errno, 1);
    }
}
