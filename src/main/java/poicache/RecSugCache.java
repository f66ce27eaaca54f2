/*
 * One shared instance serves every caller, the context passed to getInstance is ignored, and put
 * keeps nothing.
 */
package poicache;

import android.content.Context;

import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * 推荐应答缓存：没有读取方，不保存
 */
public class RecSugCache {
    private static final RecSugCache INSTANCE = new RecSugCache();

    public static RecSugCache getInstance(Context context) {
        return INSTANCE;
    }

    public void put(RpcRecSug recSug, String key) {
    }
}
