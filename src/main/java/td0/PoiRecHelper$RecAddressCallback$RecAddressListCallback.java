/*
 * Completes the deferred branch of PoiRecHelper$RecAddressCallback.onSuccess: the list RecPoiStore
 * hands back replaces rec_poi_list on the held result, then the outer callback is notified and,
 * for errno 0, the address request is saved.
 */
package td0;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

import poistore.RecPoiStore;
import poiutil.PoiUtils;

// Delivers the address recommendation result once the store has processed its poi list
public class PoiRecHelper$RecAddressCallback$RecAddressListCallback
    implements RecPoiStore.PoiListCallback
{
    public final RpcRecSug recSug;
    public final PoiRecHelper$RecAddressCallback this$1;

    public PoiRecHelper$RecAddressCallback$RecAddressListCallback(PoiRecHelper$RecAddressCallback outer, RpcRecSug sug)
    {
        this.this$1 = outer;
        recSug = sug;
    }

    @Override
    public void onPoiList(ArrayList<RpcPoi> poiList)
    {
        // Assigned before notifying so the caller sees the store's list rather than the one the
        // server returned.
        recSug.rec_poi_list = poiList;
        if (this$1.callback != null)
        {
            this$1.callback.onSuccess(recSug);
        }
        if (recSug != null && recSug.errno == 0)
        {
            RecPoiStore.getInstance().saveAddressRequest(this$1.addressParam, PoiUtils.isSupportHistory(PoiRecHelper.contextOf(this$1.owner)));
        }
    }
}
