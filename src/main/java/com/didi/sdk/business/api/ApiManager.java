package com.didi.sdk.business.api;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the registered {@link ApiConfig}s by name; a later one of the same name replaces the first.
 */
public final class ApiManager {
    private static final ApiManager INSTANCE = new ApiManager();

    private final Map<String, ApiConfig> configs = new ConcurrentHashMap<>();

    public static ApiManager getInstance() {
        return INSTANCE;
    }

    public void register(ApiConfig config) {
        configs.put(config.name, config);
    }
}
