package poicache;

import android.content.Context;

import com.google.gson.Gson;
import com.sdk.poibase.model.recsug.RpcRecSug;

/**
 * 推荐应答缓存：偏好文件 rec_sug_cache，key 为请求参数（ParamConverter）
 */
public class RecSugCache {
    private static final Gson GSON = new Gson();
    private final Context context;

    private RecSugCache(Context context) {
        this.context = context;
    }

    public static RecSugCache getInstance(Context context) {
        return new RecSugCache(context.getApplicationContext());
    }

    public void put(RpcRecSug recSug, String key) {
        context.getSharedPreferences("rec_sug_cache", Context.MODE_PRIVATE).edit().putString(key, GSON.toJson(recSug)).apply();
    }
}
