/*
 * Completes the deferred branch of PoiRecHelper$RecommendPoiCallback.onSuccess: the list returned
 * by RecPoiStore replaces rec_poi_list on the held result, the outer callback is notified, and for
 * errno 0 the select request is saved.
 */
package td0;

import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.recsug.RpcRecSug;

import java.util.ArrayList;

import poistore.RecPoiStore;
import poiutil.PoiUtils;

// Delivers the recommendation result once the store has processed its poi list
public class PoiRecHelper$RecommendPoiCallback$RecPoiListCallback
    implements RecPoiStore.PoiListCallback
{
    public final RpcRecSug recSug;
    public final PoiRecHelper$RecommendPoiCallback this$1;

    public PoiRecHelper$RecommendPoiCallback$RecPoiListCallback(PoiRecHelper$RecommendPoiCallback outer, RpcRecSug sug)
    {
        this.this$1 = outer;
        recSug = sug;
    }

    @Override
    public void onPoiList(ArrayList<RpcPoi> poiList)
    {
        // Set before the callback runs so it receives the store's list instead of the server's.
        recSug.rec_poi_list = poiList;
        if (this$1.callback != null)
        {
            this$1.callback.onSuccess(recSug);
        }
        if (recSug != null && recSug.errno == 0)
        {
            RecPoiStore.getInstance().saveSelectRequest(this$1.selectParam, PoiUtils.isSupportHistory(PoiRecHelper.contextOf(this$1.owner)));
        }
    }
}
