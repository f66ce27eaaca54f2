/*
 * Decides whether the device can reach the internet and records the answer in the shared online
 * flag. isNetworkAvailable asks the platform whether the active network is validated for internet
 * use; only when that fails does isOnline fall back to an HTTP probe. refreshOnlineStatus is gated
 * by remote config and a local switch and throttled by checkInterval. It runs the check on a
 * worker thread and reports an offline result together with the last business name and state.
 * Those arrive through the BizStateListener callback once registerListener has added this object.
 */
package com.didichuxing.bigdata.dp.locsdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.annotation.WorkerThread;

import com.didi.flp.utils.ApolloProxy;
import com.didichuxing.bigdata.dp.locsdk.biz.BizManager;
import com.didichuxing.bigdata.dp.locsdk.biz.BizState;
import com.didichuxing.bigdata.dp.locsdk.biz.BizStateListener;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper;
import com.didichuxing.bigdata.dp.locsdk.common.utils.DefaultThreadDispatcherKt;
import com.peltelin.driver.util.SystemServiceHelper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DNetWorkUtils implements BizStateListener {

    /**
     * Holder class: the instance is created when getInstance first touches it, relying on
     * class-initialisation thread safety.
     */
    public static class SingletonHolder {
        public static DNetWorkUtils instance = new DNetWorkUtils();

        private SingletonHolder() {
        }
    }

    public static DNetWorkUtils getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Starts true, so callers read online until the first background check finishes.
     */
    public boolean online = true;
    /**
     * Zero means no check has run yet, which lets the first refreshOnlineStatus call through the
     * throttle.
     */
    public long lastCheckTime = 0;
    public BizState bizState = null;
    public String bizName = "";

    public DNetWorkUtils() {
    }

    /**
     * Builds a new client on each call with a 10-second connect timeout and blocks, so it belongs
     * on a worker thread. Returns true only for a 2xx status and false on any IOException.
     */
    @WorkerThread
    public boolean probeInternet() {
        final OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .build();
        final Request request = new Request.Builder()
                .url("https://cdn.example/static/gnss_data/generate_204")
                .build();
        try {
            final Response response = client.newCall(request).execute();
            // Closing the body releases the connection.
            response.body().close();
            return response.isSuccessful();
        } catch (IOException ignore) {
            return false;
        }
    }

    @WorkerThread
    public boolean isOnline(Context context) {
        if (isNetworkAvailable(context)) {
            return true;
        }

        return probeInternet();
    }

    @Override
    public void onBizStateChanged(BizState newState, String packageName, String bizName) {
        this.bizState = newState;
        this.bizName = bizName;
    }

    public void registerListener() {
        ApolloProxy.NetworkCheckConfig config = ApolloProxy.getInstance().getNetworkCheckConfig();
        if (!config.enabled) {
            return;
        }

        BizManager.getInstance().registerBizStateListener(this);
    }

    public void unregisterListener() {
        BizManager.getInstance().unregisterBizStateListener(this);
    }

    public void refreshOnlineStatus(final Context context) {
        ApolloProxy.NetworkCheckConfig config = ApolloProxy.getInstance().getNetworkCheckConfig();
        if (!config.enabled) {
            return;
        }

        if (Config.isNetworkCheckDisabled()) {
            return;
        }

        // throttle checks to the configured interval
        final long currentTs = System.currentTimeMillis();
        // Example: with checkInterval 60000 and a check stamped at 1000, every call before 61000
        // returns here.
        if (lastCheckTime != 0 && (currentTs - lastCheckTime < config.checkInterval)) {
            return;
        }

        DefaultThreadDispatcherKt.getOrdinaryWorkThreadDispatcher().execute(new Runnable() {
            @Override
            public void run() {
                // Uses the application context; the context argument is only handed to the offline
                // report.
                online = isOnline(DAppContextCache.INSTANCE.getAppContext());

                LogHelper.INSTANCE.log("sIsNetworkOnline:" + online);

                // Stamped with the time the refresh was requested, but only after the check
                // completes.
                lastCheckTime = currentTs;

                if (!online) {
                    OmegaUtils.trackNetworkStatus(false, bizName,
                            bizState == null ? "" : bizState.name(), context);
                }
            }
        });
    }

    /**
     * Returns false whenever a platform lookup yields null or the network lacks either capability,
     * which sends isOnline to the probe.
     */
    public boolean isNetworkAvailable(Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) SystemServiceHelper.getSystemService(
                context, Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            // 设备上没有网络
            return false;
        }

        final Network network = connectivityManager.getActiveNetwork();
        if (network == null) {
            // 当前没有活跃的网络连接
            return false;
        }

        final NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(network);
        if (capabilities == null) {
            // 当前网络状态无法检测
            return false;
        }

        // 网络必须有能力访问外部网络，并且必须有能力连接互联网
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }
}
