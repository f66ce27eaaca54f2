/*
 * Keeps one process-wide map of common upgrade request parameters, filled through ParamFiller. The
 * first init stores the base and device values, and every init refreshes the config values in that
 * same map. getParams adds the immediately flag only after init has run.
 */
package v40;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * 构建公共参数
 */
public class ParamHelper {
    public static final String TAG = "UpgradeSDK_ParameterHelper";
    public static volatile ParamHelper instance;
    public ParamFiller filler;
    public Map<String, String> params;
    public static boolean initialized;

    /**
     * Double-checked locking on the volatile instance yields a single helper, even when the first
     * calls come from several threads.
     */
    public static ParamHelper getInstance() {
        if (instance == null) {
            synchronized (ParamHelper.class) {
                if (instance == null) {
                    instance = new ParamHelper();
                }
            }
        }
        return instance;
    }

    public ParamHelper() {
        params = new HashMap<>();
        filler = new ParamFiller();
    }

    /**
     * 初始化公共参数
     *
     * @param context 上下文
     */
    public void init(Context context) {
        // initialized is static, so the base and device fill runs at most once per process.
        if (!initialized) {
            // 不变的参数形成Map直接缓存
            filler.fillBaseParams(context, params);
            filler.fillDeviceParams(context, params);
        }
        // 可变的参数每次从配置中填充
        filler.fillConfigParams(params);
        initialized = true;
    }

    /**
     * Returns the cached map itself, not a copy. Before init it comes back without the immediately
     * flag; after init, getParams(true) sets immediately to "1".
     */
    public Map<String, String> getParams(boolean immediately) {
        if (initialized && params != null) {
            params.put(ParamKeys.immediately, immediately ? "1" : "0");
        }

        return params;
    }
}
