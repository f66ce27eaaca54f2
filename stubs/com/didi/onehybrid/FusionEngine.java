// Stand-in for the hybrid engine's entry: its HTTP resource loader (an OkHttp GET with the
// request's headers, timeout from s50.FusionSettings; null when the call fails) and the page load
// monitor and engine-state hooks the page client calls, which keep what they get.
package com.didi.onehybrid;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import engine.EngineState;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import s50.FusionSettings;
import vb.RequestParams;

public final class FusionEngine {
    private static final FusionEngine INSTANCE = new FusionEngine();
    private static final Monitor MONITOR = new Monitor();
    private static final List<EngineState> STATES = new CopyOnWriteArrayList<>();
    private final HttpLoader httpLoader = new HttpLoader();

    public static FusionEngine getInstance() {
        return INSTANCE;
    }

    public HttpLoader getHttpLoader() {
        return httpLoader;
    }

    public static Monitor getMonitor() {
        return MONITOR;
    }

    public static void reportState(EngineState state) {
        STATES.add(state);
    }

    public static List<EngineState> getStates() {
        return new ArrayList<>(STATES);
    }

    public static final class HttpLoader {
        private final OkHttpClient client = new OkHttpClient();

        public LoadResult load(RequestParams params) {
            Request.Builder builder = new Request.Builder().url(params.url);
            if (params.headers != null) {
                for (Map.Entry<String, String> header : params.headers.entrySet()) {
                    builder.header(header.getKey(), header.getValue());
                }
            }
            long timeout = FusionSettings.INSTANCE.getTimeoutMillis();
            OkHttpClient loader = timeout > 0 ? client.newBuilder().callTimeout(timeout, TimeUnit.MILLISECONDS).build() : client;
            try (okhttp3.Response response = loader.newCall(builder.build()).execute()) {
                LoadResult result = new LoadResult();
                result.code = response.code();
                result.message = response.message();
                for (String name : response.headers().names()) {
                    result.headers.put(name, response.header(name));
                }
                ResponseBody body = response.body();
                MediaType type = body == null ? null : body.contentType();
                if (type != null && type.charset() != null) {
                    result.encoding = type.charset().name();
                }
                result.body = body == null ? null : body.bytes();
                return result;
            } catch (IOException e) {
                return null;
            }
        }
    }

    public static final class LoadResult {
        public int code;
        public String message;
        public final Map<String, String> headers = new HashMap<>();
        public String encoding;
        public byte[] body;
        public java.io.InputStream inputStream;
    }

    /** The page load monitor; its listener keeps each load event (url, params). */
    public static final class Monitor {
        private final LoadListener listener = new LoadListener();

        public LoadListener getLoadListener() {
            return listener;
        }
    }

    public static final class LoadListener {
        private final List<Object[]> events = new CopyOnWriteArrayList<>();

        public void onLoadEvent(String url, Map<String, String> params) {
            events.add(new Object[]{url, params});
        }

        public List<Object[]> getEvents() {
            return new ArrayList<>(events);
        }
    }
}
