/*
 * Samples system and app memory figures during a trip and reports them to Omega. onGpsTime drives
 * it: only driver state 4 reaches tryCollect, and any other state clears the trip start.
 * tryCollect needs a non-empty order id and the timing parameters set by loadCollectParams; until
 * those load they stay -1 and nothing is sent. It then sends at most one sample per sampleTime,
 * and only inside the span that begins collectStartDelayTime after the trip start and lasts
 * maxCollectTime. Permission to upload comes from a cached per-mille Apollo sample rate.
 */
package monitor;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.FlpConfig;

import device.DeviceUtils;

import driver.DriverInfo;

import logging.FlpLogger;

import memory.MemoryInfoUtils;

public class MemoryCollectOmegaUtils {
    public static final String EVENT_NAME = "pub_loc_memory_collect_bt";

    public static final String UPLOAD_CONTROL_KEY = "loc_memory_collect_upload_control";
    public static final String SAMPLE_KEY = "sample";
    public static final String PARAMS_CONFIG_KEY = "loc_memory_collect_params_config";
    public static final String SAMPLE_TIME_KEY = "sample_time";
    public static final String MAX_COLLECT_TIME_KEY = "max_collect_time";
    public static final String COLLECT_START_DELAY_KEY = "collect_start_delay_time";

    public static final int DISABLED = 0;
    public static final int UNSET = -1;

    /**
     * All three are in milliseconds (the defaults are 10 s, 180 s and 60 s), are compared with
     * differences of gpsTime, and stay -1 until a load succeeds.
     */
    public static int sampleTime = UNSET;
    public static int maxCollectTime = UNSET;
    public static int collectStartDelayTime = UNSET;

    public static int uploadControlCache = UNSET;

    /**
     * Zero means no trip is being timed.
     */
    public static long orderStartTs;
    public static long lastCollectTs;
    public static String lastOrderId = "";

    public static void onGpsTime(long gpsTime) {
        // Non-positive times are ignored and leave all state unchanged.
        if (gpsTime <= 0) {
            return;
        }

        if (4 == DriverInfo.driverState) {
            tryCollect(gpsTime);
        } else {//重置行程状态
            // Leaving state 4 ends the trip, so the next state-4 time restarts the delay before
            // collection.
            orderStartTs = 0;
        }
    }

    public static void tryCollect(long gpsTime) {
        if (TextUtils.isEmpty(DriverInfo.orderId)) {//订单号为空，不处理
            return;
        }
        // A change of order id also restarts the trip timing, even without leaving state 4.
        if (0 == orderStartTs || !TextUtils.equals(DriverInfo.orderId, lastOrderId)) {//记录行程开始时间
            orderStartTs = gpsTime;
        }
        lastOrderId = DriverInfo.orderId;

        // Returning here leaves lastCollectTs unchanged, so the first collection after the
        // parameters load is not delayed by earlier calls.
        if (sampleTime <= 0 || maxCollectTime <= 0 || collectStartDelayTime <= 0) {
            return;
        }
        // With sampleTime 10000 and the last collection at 50000, times up to 60000 are skipped
        // and 60001 proceeds; while lastCollectTs is still 0, any large gpsTime passes.
        if (gpsTime - lastCollectTs <= sampleTime) {//上次上传时间在采样周期内，暂不上传
            return;
        }
        // Both ends are exclusive: with the defaults and a trip start of 1000000, samples are
        // allowed only strictly between 1060000 and 1240000.
        if ((gpsTime - orderStartTs <= collectStartDelayTime)
                || (gpsTime - orderStartTs >= (collectStartDelayTime + maxCollectTime))) {//不在可上传时间段内
            return;
        }

        //上传信息到omega
        if (isUploadEnabled()) {
            HashMap<String, Object> params = new HashMap<>();

            // The -1 values remain in the event when meminfo is empty; if it is non-empty but
            // lacks a label, the matching system figure becomes 0.
            double ad_sys_mem_total = -1;
            double ad_sys_mem_available = -1;

            double ad_app_mem_vm_heap_limit = -1;
            double ad_app_mem_total_vm_heap = -1;
            double ad_app_mem_free_vm_heap = -1;
            double ad_app_mem_used_vm_heap = -1;

            double ad_app_mem_nati_heap = -1;
            double ad_app_mem_nati_heap_alloc = -1;
            double ad_app_mem_nati_heap_free = -1;
            double ad_app_mem_nati_heap_used = -1;

            String memInfo = MemoryInfoUtils.readSysMemInfo();
            if (!TextUtils.isEmpty(memInfo)) {
                // Each find matches one of five alternatives, but only group 1 (MemTotal) and
                // group 3 (MemAvailable) are read, so the other matches are consumed and ignored;
                // if a label repeats, the last value wins.
                Pattern pattern = Pattern.compile(
                        "MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                if (null != pattern) {
                    Matcher matcher = pattern.matcher(memInfo);
                    if (null != matcher) {
                        long total = 0;
                        long available = 0;
                        while(matcher.find()){
                            if(null != matcher.group(1)) {
                                total = Long.parseLong(matcher.group(1));
                            }
                            if(null != matcher.group(3)) {
                                available = Long.parseLong(matcher.group(3));
                            }
                        }
                        // Converts kB to MB rounded to two decimals: 3951232 kB / 1024 = 3858.625,
                        // times 100 rounds to 385863, giving 3858.63.
                        ad_sys_mem_total = Math.round(total/1024.0*100)/100.0;
                        ad_sys_mem_available = Math.round(available/1024.0*100)/100.0;
                    } else {
                        FlpLogger.getInstance().log("MemoryInfoUtils::matcher is null");
                    }
                } else {
                    FlpLogger.getInstance().log("MemoryInfoUtils::pattern is null");
                }
            }

            double maxMemory = MemoryInfoUtils.getMaxMemory();
            // Divides by 1024×1024 and rounds to two decimals, so 268435456 becomes 256.0; the
            // three native figures below use the same conversion.
            ad_app_mem_vm_heap_limit = Math.round(maxMemory/(1024.0 * 1024.0)*100)/100.0;
            double totalMemory = MemoryInfoUtils.getTotalVmHeapSize();
            ad_app_mem_total_vm_heap = Math.round(totalMemory/(1024.0 * 1024.0)*100)/100.0;
            double freeMemory = MemoryInfoUtils.getFreeMemory();
            ad_app_mem_free_vm_heap = Math.round(freeMemory/(1024.0 * 1024.0)*100)/100.0;
            double usedMemory = MemoryInfoUtils.getUsedMemory();
            ad_app_mem_used_vm_heap = Math.round(usedMemory/(1024.0 * 1024.0)*100)/100.0;

            double heapMemory = MemoryInfoUtils.getNativeHeapSize();
            double allocMemory = MemoryInfoUtils.getNativeHeapAllocatedSize();
            double freeHeapMemory = MemoryInfoUtils.getNativeHeapFreeSize();

            ad_app_mem_nati_heap = Math.round(heapMemory/(1024.0 * 1024.0)*100)/100.0;
            ad_app_mem_nati_heap_alloc = Math.round(allocMemory/(1024.0 * 1024.0)*100)/100.0;
            ad_app_mem_nati_heap_free = Math.round(freeHeapMemory/(1024.0 * 1024.0)*100)/100.0;
            // Used native heap is derived from the already-rounded total and free figures rather
            // than from the allocated figure, so the two may differ by rounding.
            ad_app_mem_nati_heap_used = ad_app_mem_nati_heap - ad_app_mem_nati_heap_free;

            params.put("ad_sys_mem_total", ad_sys_mem_total);//系统总内存
            params.put("ad_sys_mem_available", ad_sys_mem_available);//系统可用内存

            params.put("ad_app_mem_vm_heap_limit", ad_app_mem_vm_heap_limit);//app分配的最大内存
            params.put("ad_app_mem_total_vm_heap", ad_app_mem_total_vm_heap);//app占用总内存
            params.put("ad_app_mem_free_vm_heap", ad_app_mem_free_vm_heap);//app可用内存
            params.put("ad_app_mem_used_vm_heap", ad_app_mem_used_vm_heap);//app使用内存

            params.put("ad_app_mem_nati_heap", ad_app_mem_nati_heap);//native占用内存
            params.put("ad_app_mem_nati_heap_alloc", ad_app_mem_nati_heap_alloc);//native已分配内存
            params.put("ad_app_mem_nati_heap_free", ad_app_mem_nati_heap_free);//native可用内存
            params.put("ad_app_mem_nati_heap_used", ad_app_mem_nati_heap_used);//native使用内存

            params.put("gps_time_stamps", gpsTime);
            params.put("device_model", DeviceUtils.getDeviceModel());
            params.put("driver_state", DriverInfo.driverState);
            if (null != DriverInfo.orderId) {
                params.put("o_id", DriverInfo.orderId);
            }
            params.put("is_back_ground", DeviceUtils.isBackground());
            params.put("is_eskf_version", FlpConfig.isEskfVersion());

            // In this log line the native allocated value comes before the native total, unlike
            // the order of the event fields.
            FlpLogger.getInstance().log("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:"
                    +gpsTime+","
                    +ad_sys_mem_total+","
                    +ad_sys_mem_available+","
                    +ad_app_mem_vm_heap_limit+","
                    +ad_app_mem_total_vm_heap+","
                    +ad_app_mem_free_vm_heap+","
                    +ad_app_mem_used_vm_heap+","
                    +ad_app_mem_nati_heap_alloc+","
                    +ad_app_mem_nati_heap+","
                    +ad_app_mem_nati_heap_free+","
                    +ad_app_mem_nati_heap_used);

            Omega.trackEvent(EVENT_NAME, params);
        }

        // Updated after every pass that reaches the upload step, whether or not the sample roll
        // let the event through, so a missed roll still waits a full sampleTime.
        lastCollectTs = gpsTime;
    }

    /**
     * 获取apollo配置的采样参数
     */
    public static int[] fetchCollectParams() {
        // Returns null when allow() is false. The array order {sample, max, delay} must
        // match the reads in loadCollectParams.
        IToggle toggle = Apollo.getToggle(PARAMS_CONFIG_KEY);
        if (toggle.allow()) {
            // Each default applies when the experiment lacks that key while the toggle allows.
            int sampleTime = toggle.getExperiment().getInt(SAMPLE_TIME_KEY, 10 * 1000);//10秒
            int maxCollectTime = toggle.getExperiment().getInt(MAX_COLLECT_TIME_KEY, 180 * 1000);//180秒
            int collectStartDelayTime = toggle.getExperiment().getInt(COLLECT_START_DELAY_KEY, 60 * 1000);//60秒
            return new int[]{sampleTime, maxCollectTime, collectStartDelayTime};
        }
        return null;
    }

    /**
     * When the toggle is disallowed, the fields keep their previous values, so a failed first load
     * leaves collection off and a later failed load keeps the earlier parameters.
     */
    public static void loadCollectParams() {
        int[] params = fetchCollectParams();
        if (null != params) {
            sampleTime = params[0];
            maxCollectTime = params[1];
            collectStartDelayTime = params[2];

            FlpLogger.getInstance().log("MemoryCollectOmegaUtils::getLocMemoryCollectParams:"
                    +sampleTime+","+maxCollectTime+","+collectStartDelayTime);
        }
    }

    /**
     * Works like the crash monitor's gate but keeps its own cache, so the two sample rates are
     * fetched and rolled independently.
     */
    public static boolean isUploadEnabled() {
        if (UNSET == uploadControlCache) {
            IToggle ioc_control_switch = Apollo.getToggle(UPLOAD_CONTROL_KEY);
            if (ioc_control_switch.allow()) {
                uploadControlCache = ioc_control_switch.getExperiment().getInt(SAMPLE_KEY, DISABLED);
            } else {
                uploadControlCache = DISABLED;
            }
        }
        return DISABLED != uploadControlCache && UNSET != uploadControlCache
                && SampleUtils.isHit(uploadControlCache);
    }
}
