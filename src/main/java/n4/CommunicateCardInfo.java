package n4;

import android.content.Context;

import com.sdk.poibase.model.RpcPoi;

/**
 * The communicate card's host context and data (the poi it shows).
 */
public class CommunicateCardInfo {
    public Context context;
    public CardData cardData;

    public static class CardData {
        public RpcPoi poiResult;

        public RpcPoi getPoiResult() {
            return poiResult;
        }
    }
}
