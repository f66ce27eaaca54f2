/*
 * Keeps the home and company addresses as Gson JSON in a private preference file and tells
 * listeners after each save or delete. get, save and delete each open the file through prefs() and
 * map the type to a key through key(). Any type other than 3 counts as the company, both for the
 * key and for the callback chosen. The dispatcher belongs to the store instance, so listeners
 * added to it are lost when a new instance replaces it.
 */
package poistore;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.sdk.poibase.model.RpcPoi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 家（type 3）和公司（type 4）地址，存于偏好文件 poi_store；每次变化通知 dispatcher 上的监听
 */
public class PoiStore {
    private static final String PREFS_NAME = "poi_store";
    private static final Gson GSON = new Gson();
    private static PoiStore instance;

    private final Context context;
    private final HomeCompanyDispatcher dispatcher = new HomeCompanyDispatcher();

    private PoiStore(Context context) {
        this.context = context;
    }

    /**
     * 每个应用进程（application context）一个实例
     */
    public static synchronized PoiStore getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Contexts are compared by identity, so a different application context replaces the
        // instance and drops the old dispatcher's listeners.
        if (instance == null || instance.context != appContext) {
            instance = new PoiStore(appContext);
        }
        return instance;
    }

    public HomeCompanyDispatcher getHomeCompanyDispatcher() {
        return dispatcher;
    }

    public RpcPoi get(int type) {
        String json = prefs().getString(key(type), null);
        // A missing key gives null rather than an empty poi.
        return json == null ? null : GSON.fromJson(json, RpcPoi.class);
    }

    public void save(int type, RpcPoi poi) {
        // apply() updates memory at once and writes the file in the background, so listeners
        // called next already read the new value through get.
        prefs().edit().putString(key(type), GSON.toJson(poi)).apply();
        // Example: type 4, or any other value such as 5, takes the company branch and the
        // "company" key.
        if (type == 3) {
            dispatcher.dispatchHomeChanged(poi);
        } else {
            dispatcher.dispatchCompanyChanged(poi);
        }
    }

    public void delete(int type) {
        prefs().edit().remove(key(type)).apply();
        if (type == 3) {
            dispatcher.dispatchHomeDeleted();
        } else {
            dispatcher.dispatchCompanyDeleted();
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static String key(int type) {
        return type == 3 ? "home" : "company";
    }

    public static class HomeCompanyDispatcher {
        /**
         * Copy-on-write, so a callback may add or remove listeners while a dispatch loop keeps
         * iterating over the earlier snapshot.
         */
        private final List<OnHomeCompanyChangeListener> listeners = new CopyOnWriteArrayList<>();

        public void addListener(OnHomeCompanyChangeListener listener) {
            // Null and duplicate listeners are skipped, so each listener hears a change at most
            // once.
            if (listener != null && !listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(OnHomeCompanyChangeListener listener) {
            listeners.remove(listener);
        }

        /**
         * Package-private, so only code in this package, such as PoiStore, fires these events.
         */
        void dispatchHomeChanged(RpcPoi poi) {
            for (OnHomeCompanyChangeListener listener : listeners) {
                listener.onHomeChanged(poi);
            }
        }

        void dispatchCompanyChanged(RpcPoi poi) {
            for (OnHomeCompanyChangeListener listener : listeners) {
                listener.onCompanyChanged(poi);
            }
        }

        void dispatchHomeDeleted() {
            for (OnHomeCompanyChangeListener listener : listeners) {
                listener.onHomeDeleted();
            }
        }

        void dispatchCompanyDeleted() {
            for (OnHomeCompanyChangeListener listener : listeners) {
                listener.onCompanyDeleted();
            }
        }
    }
}
