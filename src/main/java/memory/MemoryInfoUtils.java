/*
 * Decides whether the device and the current process have enough memory, measured against
 * thresholds passed in as an array. applyConfigAndCheck copies the 11 array values into static
 * fields, then runs the system check and the app check. The system check reads /proc/meminfo
 * through readSysMemInfo. The app check reads Runtime and Debug heap figures plus VmSize, which
 * getVmSize gets through getStringFromFile and convertStreamToString. Both checks read the shared
 * static fields, so calling them without applyConfigAndCheck first uses whatever was stored last,
 * or the -1 defaults. Failed reads and caught exceptions resolve to true, and when tracking is
 * enabled the readings are sent as an analytics event.
 */
package memory;

import android.os.Debug;
import android.text.TextUtils;

import com.didichuxing.omega.sdk.Omega;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import device.DeviceInfo;

import logging.LogHelper;

import xx.OrderConstants;
import config.SwitchConfig;

/**
 * @Description 内存信息工具类
 */
public class MemoryInfoUtils {
    public static String emptyStringA = "";
    public static String emptyStringB = "";
    public static final double unsetValue = -1.0;
    public static final double unsetSysTotalMemLimit = -1.0;
    public static final double unsetSysAvailMemLimit = -1.0;
    public static final double unusedNegE = -1.0;
    public static final double unusedNegD = -1.0;
    public static final double unusedNegC = -1.0;
    public static final double unusedNegB = -1.0;
    /**
     * Both switches are matched by exact equality, so only 1.0 enables a check. A value of 0, 2 or
     * the -1 default skips that check, and the check returns true.
     */
    public static final double sysMemCheckOn = 1.0;
    public static final double appMemCheckOn = 1.0;
    /**
     * Lower bound applied to every reading before it is compared with a limit, so a negative
     * reading is never counted as falling at or below a limit.
     */
    public static final double minValidValue = 0.0;
    public static final double zeroValueA = 0.0;
    public static final double unusedNegA = -1.0;
    public static final double unusedNegF = -1.0;
    public static final int unusedCountB = 2;
    /**
     * Live thresholds shared by both checks and overwritten on each valid applyConfigAndCheck
     * call. Until then they hold -1, which turns both switches off and makes every limit
     * comparison false, since a reading cannot be both >= 0 and <= -1. The limits are compared
     * with readings converted to megabytes.
     */
    public static double sysMemFlag = unsetValue;
    public static double sysTotalMemLimit = unsetSysTotalMemLimit;
    public static double sysAvailMemLimit = unsetSysAvailMemLimit;
    public static double useAppMemFlag = unsetValue;
    public static double sysFreeMemLimit = unsetValue;
    public static double vmHeapSizeLimit = unsetValue;
    public static double totalVmHeapLimit = unsetValue;
    public static double freeVmHeapLimit = unsetValue;
    public static double nativeHeapAllocLimit = unsetValue;
    public static double nativeHeapLimit = unsetValue;
    public static double nativeHeapFreeLimit = unsetValue;
    public static final int unusedIntA = 3;
    public static final int unusedIntB = 5;
    public static final String memoryInfoControlKey = "eskf_memory_info_control";
    public static final String sysAvailMemThresholdKey = "system_avail_mem_enough_threshold";
    public static final String sysTotalMemThresholdKey = "system_total_mem_enough_threshold";
    public static final String vmHeapSizeLimitKey = "vm_heap_size_limit";
    public static final String freeSystemMemoryKey = "free_system_memory";
    public static final String totalVmHeapSizeKey = "total_vm_heap_size";
    public static final String freeVmHeapSizeKey = "free_vm_heap_size";
    public static final String nativeHeapAllocatedSizeKey = "native_heap_allocated_size";
    public static final String nativeHeapFreeSizeKey = "native_heap_free_size";
    public static final String nativeHeapSizeKey = "native_heap_size";
    public static final String useAppMemInfoKey = "use_app_memory_info";
    public static final String useSysMemInfoKey = "use_system_memory_info";
    public static final int unusedIntC = 4;
    public static final String phoneTypeKey = "phone_type";
    public static final String phoneTypeNoUseSysMemKey = "phone_type_no_use_sys_mem";
    public static final String phoneTypeNoUseAppMemKey = "phone_type_no_use_app_mem";
    public static final int unusedOneValue = 1;
    public static final String virtualGyroControlKey = "eskf_virtual_gyroscope_control";

    /**
     * 应用内存配置
     * <p>
     * memoryInfo[0]:sysMemoryFlag
     * memoryInfo[1]:sysMemoryTotalLimit
     * memoryInfo[2]:sysMemoryAvailableLimit
     * memoryInfo[3]:useAppMemoryFlag
     * memoryInfo[4]:sysMemorFreeLimit
     * memoryInfo[5]:vmSizeLimit
     * memoryInfo[6]:totalVmSizeLimit
     * memoryInfo[7]:freeVmSizeLimit
     * memoryInfo[8]:nativeHeapAllocatedLimit
     * memoryInfo[9]:nativeHeapSizeLimit
     * memoryInfo[10]:nativeHeapFreeLimit
     *
     * @param memoryInfo 内存配置
     * @return 系统或应用内存不足时返回false，配置无效时返回true
     */
    public static boolean applyConfigAndCheck(double[] memoryInfo) {
        // A null array or one shorter than 11 returns true at once and leaves the static fields as
        // they were. Elements past index 10 are ignored.
        if (memoryInfo == null || memoryInfo.length < 11) {
            LogHelper.getInstance().log("MemoryInfoUtils::memoryInfoConfig is error");
            return true;
        }
        sysMemFlag = memoryInfo[0];
        sysTotalMemLimit = memoryInfo[1];
        sysAvailMemLimit = memoryInfo[2];
        useAppMemFlag = memoryInfo[3];
        sysFreeMemLimit = memoryInfo[4];
        vmHeapSizeLimit = memoryInfo[5];
        totalVmHeapLimit = memoryInfo[6];
        freeVmHeapLimit = memoryInfo[7];
        nativeHeapAllocLimit = memoryInfo[8];
        nativeHeapLimit = memoryInfo[9];
        nativeHeapFreeLimit = memoryInfo[10];
        // Both results are computed before the && on the return, so the app check always runs,
        // logs and may send its event, even when the system check has already failed.
        boolean sysResult = isSysMemEnough();
        boolean appResult = isAppMemEnough();
        LogHelper.getInstance().log("MemoryInfoUtils::sysMemIsEnough:" + sysResult + ",appMemIsEnough:" + appResult);
        return sysResult && appResult;
    }

    /**
     * 检查系统内存是否足够
     *
     * @return 系统内存不足时返回false
     */
    public static boolean isSysMemEnough() {
        try {
            // Any value other than exactly 1.0 falls to the final else and returns true without
            // reading /proc/meminfo.
            if (sysMemFlag == sysMemCheckOn) {
                String procMemInfo = readSysMemInfo();
                // readSysMemInfo returns an empty string when the file cannot be read, which lands
                // in the else branch and counts as enough memory.
                if (procMemInfo != null && !procMemInfo.isEmpty()) {
                    // Each find() matches one labelled entry, and only that label's group is
                    // non-null, so each value is set independently. A label that appears twice
                    // keeps its last match. A digit run too long for a long makes parseLong throw,
                    // and the catch below then returns true.
                    Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
                    if (pattern != null) {
                        Matcher matcher = pattern.matcher(procMemInfo);
                        if (matcher != null) {
                            // These stay at -1 for any label that does not appear in the first
                            // five lines read by readSysMemInfo.
                            double memTotal = unsetValue;
                            double memAvailable = unsetValue;
                            double memFree = unsetValue;
                            double buffers = unsetValue;
                            double cached = unsetValue;
                            while (matcher.find()) {
                                if (matcher.group(1) != null) {
                                    memTotal = Long.parseLong(matcher.group(1));
                                }
                                if (matcher.group(2) != null) {
                                    memFree = Long.parseLong(matcher.group(2));
                                }
                                if (matcher.group(3) != null) {
                                    memAvailable = Long.parseLong(matcher.group(3));
                                }
                                if (matcher.group(4) != null) {
                                    buffers = Long.parseLong(matcher.group(4));
                                }
                                if (matcher.group(5) != null) {
                                    cached = Long.parseLong(matcher.group(5));
                                }
                            }
                            // kB转换为MB，保留两位小数
                            double memTotalCurrent = Math.round(memTotal / 1024 * 100) / 100.0d;
                            // Worked example of the conversion: 3000000 kB / 1024 = 2929.6875, and
                            // ×100 = 292968.75, which rounds to 292969, giving 2929.69 MB. A
                            // missing label's -1 gives Math.round(-0.098) = 0, so 0.0 MB, which
                            // lies at or below any limit of zero or more.
                            double memAvailableCurrent = Math.round(memAvailable / 1024 * 100) / 100.0d;
                            double memFreeCurrent = Math.round(memFree / 1024 * 100) / 100.0d;
                            // Buffers and cached are logged and not compared with any limit.
                            double buffersCurrent = Math.round(buffers / 1024 * 100) / 100.0d;
                            double cachedCurrent = Math.round(cached / 1024 * 100) / 100.0d;
                            LogHelper.getInstance().log("MemoryInfoUtils::sysMemoryInfo:" + memTotalCurrent + "," + memAvailableCurrent + "," + memFreeCurrent + "," + buffersCurrent + "," + cachedCurrent);
                            HashMap<String, Object> params = new HashMap<>();
                            int memTotalFlag = 1;
                            // A reading at or below its limit marks shortage. For example, a limit
                            // of 2048 with a total of 1800.5 MB sets memTotalFlag to 0. A negative
                            // limit never matches, which disables that one comparison even while
                            // the check as a whole is on.
                            if (memTotalCurrent >= minValidValue && memTotalCurrent <= sysTotalMemLimit) {
                                memTotalFlag = 0;
                                params.put("ad_sys_mem_total_status", "system_memory_total_not_enough");
                                params.put("ad_sys_mem_total_not_enough", memTotalCurrent);
                            }
                            int memAvailableFlag = 1;
                            if (memAvailableCurrent >= minValidValue && memAvailableCurrent <= sysAvailMemLimit) {
                                memAvailableFlag = 0;
                                params.put("ad_sys_mem_avai_status", "system_memory_available_not_enough");
                                params.put("ad_sye_mem_avai_not_enough", memAvailableCurrent);
                            }
                            int memFreeFlag = 1;
                            if (memFreeCurrent >= minValidValue && memFreeCurrent <= sysFreeMemLimit) {
                                memFreeFlag = 0;
                                params.put("ad_sys_mem_free_status", "system_memory_free_not_enough");
                                params.put("ad_sys_mem_free_not_enough", memFreeCurrent);
                            }
                            // The shortage entries put into params above reach the event only
                            // through this call. When tracking is on, the event is sent whether or
                            // not any shortage was found.
                            if (SwitchConfig.isTrackEnabled()) {
                                params.put("ad_sys_mem_info_detection", "true");
                                params.put("ad_sys_mem_total", memTotalCurrent);
                                params.put("ad_sys_mem_available", memAvailableCurrent);
                                params.put("ad_sys_mem_free", memFreeCurrent);
                                params.put("device_model", DeviceInfo.getModel());
                                params.put("order_id", OrderConstants.orderId);
                                params.put("driver_state", OrderConstants.driverState);
                                params.put("is_back_ground", DeviceInfo.isBackground());
                                Omega.trackEvent("pub_sensor_register_failed_bt", params);
                            }
                            // A single reading at or below its limit is enough to report the
                            // system as short of memory.
                            if (memFreeFlag == 0 || memAvailableFlag == 0 || memTotalFlag == 0) {
                                LogHelper.getInstance().log("MemoryInfoUtils::sysMemory is not enough:" + memTotalCurrent + "," + memAvailableCurrent + "," + memFreeCurrent);
                                return false;
                            }
                        } else {
                            LogHelper.getInstance().log("MemoryInfoUtils::matcher is null");
                            return true;
                        }
                    } else {
                        LogHelper.getInstance().log("MemoryInfoUtils::pattern is null");
                        return true;
                    }
                } else {
                    LogHelper.getInstance().log("MemoryInfoUtils::procMemInfo is null or empty");
                    return true;
                }
            } else {
                LogHelper.getInstance().log("MemoryInfoUtils::not use system memory info");
                return true;
            }
        } catch (Throwable e) {
            // Catching Throwable covers errors as well as exceptions. Execution then falls through
            // to the final return true.
            LogHelper.getInstance().log("systemMemoryIsEnough throwable e:" + e.toString());
        }
        // Reached when no system threshold was crossed, or after a caught Throwable.
        return true;
    }

    /**
     * 检查应用内存是否足够
     *
     * @return 应用内存不足时返回false
     */
    public static boolean isAppMemEnough() {
        try {
            // Same exact-equality switch as the system check, so only 1.0 runs the app
            // comparisons.
            if (useAppMemFlag == appMemCheckOn) {
                // Byte counts become MB with two decimals. For example, a maxMemory of 268435456
                // bytes / 1048576 = 256.0, and ×100 then /100 leaves 256.0.
                double maxMemoryCurrent = Math.round((getMaxMemory() / (double) (1024 * 1024)) * 100) / 100.0d;
                double totalVmHeapCurrent = Math.round((getTotalVmHeapSize() / (double) (1024 * 1024)) * 100) / 100.0d;
                double freeMemoryCurrent = Math.round((getFreeMemory() / (double) (1024 * 1024)) * 100) / 100.0d;
                // Used heap (total minus free bytes). It is logged only and is never compared
                // against a limit.
                double usedMemoryCurrent = Math.round((getUsedMemory() / (double) (1024 * 1024)) * 100) / 100.0d;
                double nativeHeapAllocatedCurrent = Math.round((getNativeHeapAllocatedSize() / (double) (1024 * 1024)) * 100) / 100.0d;
                double nativeHeapSizeCurrent = Math.round((getNativeHeapSize() / (double) (1024 * 1024)) * 100) / 100.0d;
                double nativeHeapFreeSizeCurrent = Math.round((getNativeHeapFreeSize() / (double) (1024 * 1024)) * 100) / 100.0d;
                // getVmSize is not divided, so this keeps the figure from the status line, kB for
                // VmSize. A failed read stays -1.0. Like usedMemoryCurrent, it is only logged.
                double vmSizeCurrent = Math.round(getVmSize() * 100.0) / 100.0d;
                LogHelper.getInstance().log("MemoryInfoUtils::appMemoryInfo:" + maxMemoryCurrent + "," + totalVmHeapCurrent + "," + freeMemoryCurrent + "," + usedMemoryCurrent + "," + nativeHeapAllocatedCurrent + "," + nativeHeapSizeCurrent + "," + nativeHeapFreeSizeCurrent + "," + vmSizeCurrent);
                HashMap<String, Object> params = new HashMap<>();
                int maxMemoryFlag = 1;
                // vmHeapSizeLimit applies to Runtime.maxMemory and totalVmHeapLimit to
                // Runtime.totalMemory, each in MB, with the same at-or-below rule as the system
                // check.
                if (maxMemoryCurrent >= minValidValue && maxMemoryCurrent <= vmHeapSizeLimit) {
                    maxMemoryFlag = 0;
                    params.put("ad_vm_heap_limit_status", "vm_heap_size_limit_not_enough");
                    params.put("ad_vm_heap_limit_not_enough", maxMemoryCurrent);
                }
                int totalHeapMemoryFlag = 1;
                if (totalVmHeapCurrent >= minValidValue && totalVmHeapCurrent <= totalVmHeapLimit) {
                    totalHeapMemoryFlag = 0;
                    params.put("ad_total_vm_heap_status", "total_vm_heap_size_not_enough");
                    params.put("ad_total_vm_heap_not_enough", totalVmHeapCurrent);
                }
                int memoryFreeMemoryFlag = 1;
                // freeVmHeapLimit is compared against the Runtime.freeMemory value, not against
                // usedMemoryCurrent.
                if (freeMemoryCurrent >= minValidValue && freeMemoryCurrent <= freeVmHeapLimit) {
                    memoryFreeMemoryFlag = 0;
                    params.put("ad_vm_free_mem_status", "free_memory_size_not_enough");
                    params.put("ad_vm_free_mem_not_enough", freeMemoryCurrent);
                }
                int nativeHeapAllocatedSizeFlag = 1;
                // The three native checks pair Debug.getNativeHeapAllocatedSize with
                // nativeHeapAllocLimit, getNativeHeapSize with nativeHeapLimit, and
                // getNativeHeapFreeSize with nativeHeapFreeLimit.
                if (nativeHeapAllocatedCurrent >= minValidValue && nativeHeapAllocatedCurrent <= nativeHeapAllocLimit) {
                    nativeHeapAllocatedSizeFlag = 0;
                    params.put("ad_nati_heap_alloc_status", "android_native_heap_allocated_size_not_enough");
                    params.put("ad_nati_heap_alloc_not_enough", nativeHeapAllocatedCurrent);
                }
                int nativeHeapSizeFlag = 1;
                if (nativeHeapSizeCurrent >= minValidValue && nativeHeapSizeCurrent <= nativeHeapLimit) {
                    nativeHeapSizeFlag = 0;
                    params.put("ad_nati_heap_status", "native_heap_size_not_enough");
                    params.put("ad_nati_heap_not_enough", nativeHeapSizeCurrent);
                }
                int nativeHeapFreeSizeFlag = 1;
                if (nativeHeapFreeSizeCurrent >= minValidValue && nativeHeapFreeSizeCurrent <= nativeHeapFreeLimit) {
                    nativeHeapFreeSizeFlag = 0;
                    params.put("ad_nati_heap_free_status", "native_heap_free_size_not_enough");
                    params.put("ad_nati_heap_free_not_enough", nativeHeapFreeSizeCurrent);
                }
                // Uses the same event name as the system check, so a run with tracking on can send
                // two events.
                if (SwitchConfig.isTrackEnabled()) {
                    params.put("ad_app_mem_info_detection", "true");
                    params.put("ad_app_mem_vm_heap_limit", maxMemoryCurrent);
                    params.put("ad_app_mem_total_vm_heap", totalVmHeapCurrent);
                    params.put("ad_app_mem_free_vm_heap", freeMemoryCurrent);
                    params.put("ad_app_mem_nati_heap_alloc", nativeHeapAllocatedCurrent);
                    params.put("ad_app_mem_nati_heap", nativeHeapSizeCurrent);
                    params.put("ad_app_mem_nati_heap_free", nativeHeapFreeSizeCurrent);
                    params.put("device_model", DeviceInfo.getModel());
                    params.put("order_id", OrderConstants.orderId);
                    params.put("driver_state", OrderConstants.driverState);
                    params.put("is_back_ground", DeviceInfo.isBackground());
                    Omega.trackEvent("pub_sensor_register_failed_bt", params);
                }
                // Any one of the six readings at or below its limit makes the app count as short
                // of memory.
                if (maxMemoryFlag == 0 || totalHeapMemoryFlag == 0 || memoryFreeMemoryFlag == 0 || nativeHeapAllocatedSizeFlag == 0 || nativeHeapSizeFlag == 0 || nativeHeapFreeSizeFlag == 0) {
                    LogHelper.getInstance().log("MemoryInfoUtils::app memory not enough:" + maxMemoryCurrent + "," + totalVmHeapCurrent + "," + freeMemoryCurrent + "," + usedMemoryCurrent + "," + nativeHeapAllocatedCurrent + "," + nativeHeapSizeCurrent + "," + nativeHeapFreeSizeCurrent + "," + vmSizeCurrent);
                    return false;
                }
            } else {
                LogHelper.getInstance().log("MemoryInfoUtils::not use app memory");
                return true;
            }
        } catch (Throwable e) {
            LogHelper.getInstance().log("appMemoryIsEnough throwable e:" + e.toString());
        }
        // Reached when no app threshold was crossed, or after a caught Throwable.
        return true;
    }

    /**
     * 读取/proc/meminfo文件
     *
     * @return 前5行内容，以逗号分隔
     */
    public static String readSysMemInfo() {
        // Builds a comma-joined string from at most the first five lines, each followed by a
        // comma, for example "MemTotal: 3000000 kB,MemFree: ... kB,". If reading fails, the lines
        // gathered so far are returned, possibly as an empty string.
        StringBuilder meminfo = new StringBuilder();
        FileReader fr = null;
        BufferedReader br = null;
        try {
            fr = new FileReader("/proc/meminfo");
            br = new BufferedReader(fr, 8 * 1024);
            String memItem;
            int line = 0;
            while ((memItem = br.readLine()) != null) {
                // The check runs before appending, so the loop stops after the fifth line is added
                // and never appends a sixth.
                if (line >= 5) {
                    break;
                }
                meminfo.append(memItem);
                meminfo.append(",");
                line++;
            }
        } catch (Exception e) {
            LogHelper.getInstance().log("getSysProcMemInfo exception:" + e.toString());
        } finally {
            // Both readers are closed in finally so the file is released on the error path too. A
            // failure while closing is logged, and the collected text is still returned.
            try {
                if (br != null) {
                    br.close();
                }
                if (fr != null) {
                    fr.close();
                }
            } catch (IOException e) {
                LogHelper.getInstance().log("fr or br close exception:" + e.toString());
            }
        }
        return meminfo.toString();
    }

    /**
     * Runtime.maxMemory()
     * 程序最大可用内存
     *
     * @return 内存字节数
     */
    public static long getMaxMemory() {
        // Returns the heap ceiling in bytes.
        return Runtime.getRuntime().maxMemory();
    }

    /**
     * Runtime.totalMemory()
     * 程序总虚拟机内存
     *
     * @return 内存字节数
     */
    public static long getTotalVmHeapSize() {
        // Returns the bytes currently reserved for the heap.
        return Runtime.getRuntime().totalMemory();
    }

    /**
     * Runtime.freeMemory()
     * 程序剩余虚拟机可用内存
     *
     * @return 程序剩余虚拟机可用内存字节数
     */
    public static long getFreeMemory() {
        // Returns the unused bytes within totalMemory.
        return Runtime.getRuntime().freeMemory();
    }

    /**
     * Runtime.totalMemory() - Runtime.freeMemory()
     * 程序目前已使用虚拟机内存
     *
     * @return 程序目前已使用虚拟机内存字节数
     */
    public static long getUsedMemory() {
        Runtime runtime = Runtime.getRuntime();
        // totalMemory and freeMemory are read in two separate calls, so allocation between them
        // can shift the difference slightly.
        return runtime.totalMemory() - runtime.freeMemory();
    }

    /**
     * Debug.getNativeHeapSize()
     * 应用程序native堆总内存
     *
     * @return 应用程序native堆总内存字节数
     */
    public static long getNativeHeapSize() {
        // Returns a byte count, which isAppMemEnough divides by 1048576 to get MB.
        return Debug.getNativeHeapSize();
    }

    /**
     * Debug.getNativeHeapFreeSize()
     * native堆剩余可用内存
     *
     * @return native堆剩余可用内存字节数
     */
    public static long getNativeHeapFreeSize() {
        // Returns a byte count, converted to MB by isAppMemEnough.
        return Debug.getNativeHeapFreeSize();
    }

    /**
     * Debug.getNativeHeapAllocatedSize()
     * 应用程序native堆已使用内存
     *
     * @return 应用程序native堆已使用内存字节数
     */
    public static long getNativeHeapAllocatedSize() {
        // Returns a byte count, converted to MB by isAppMemEnough.
        return Debug.getNativeHeapAllocatedSize();
    }

    /**
     * 获取当前应用进程ID
     *
     * @return 当前应用进程ID
     */
    public static int getPid() {
        // Supplies the id that getVmSize puts into the /proc status path.
        return android.os.Process.myPid();
    }

    /**
     * 读取/proc/pid/status文件中的VmSize
     *
     * @return VmSize数值，获取失败返回-1
     */
    public static long getVmSize() {
        // -1 is returned whenever no number could be parsed.
        long vmSize = -1;
        try {
            // With a pid of 1234 this builds "/proc/1234/status".
            String status = String.format("/proc/%s/status", getPid());
            if (!TextUtils.isEmpty(status)) {
                // getStringFromFile returns an empty string when the file cannot be opened. After
                // trim that skips parsing, and vmSize stays -1.
                String statusInfo = getStringFromFile(status).trim();
                if (statusInfo != null && !statusInfo.isEmpty()) {
                    String[] linesArray = statusInfo.split("\n");
                    Pattern pattern = null;
                    if (linesArray != null && linesArray.length > 0) {
                        // Takes the first line starting with "VmSize" and parses its first digit
                        // run. For example, "VmSize:   1234567 kB" yields 1234567.
                        for (String s : linesArray) {
                            if (s != null && !s.isEmpty() && s.startsWith("VmSize")) {
                                pattern = Pattern.compile("\\d+");
                                if (pattern != null) {
                                    Matcher matcher = pattern.matcher(s);
                                    if (matcher != null && matcher.find()) {
                                        vmSize = Long.parseLong(matcher.group());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // 未找到VmSize行时，回退读取第13行
                    if (vmSize == -1 && linesArray != null && linesArray.length >= 13) {
                        // This fallback also runs when a VmSize line exists but holds no digits.
                        // It parses the first digit run of the line at index 12.
                        pattern = Pattern.compile("\\d+");
                        if (pattern != null) {
                            Matcher matcher = pattern.matcher(linesArray[12]);
                            if (matcher != null && matcher.find()) {
                                vmSize = Long.parseLong(matcher.group());
                            }
                        }
                    }
                }
            } else {
                LogHelper.getInstance().log("MemoryInfoUtils::status is null or empty");
            }
        } catch (Exception e) {
            // A failed parseLong on an over-long number lands here and returns -1.
            LogHelper.getInstance().log("getVmSize exception:" + e.toString());
        }
        return vmSize;
    }

    /**
     * 读取可字符串化文本文件
     *
     * @param filePath 文件路径
     * @return 文件内容字符串
     */
    public static String getStringFromFile(String filePath) {
        // result stays an empty string if the file cannot be opened. The exception is only logged.
        File file = new File(filePath);
        InputStream stream = null;
        String result = "";
        try {
            stream = new FileInputStream(file);
            // The stream is closed in finally, whether or not the conversion succeeds.
            result = convertStreamToString(stream);
        } catch (Exception e) {
            LogHelper.getInstance().log("getStringFromFile exception:" + e.toString());
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
            } catch (IOException e) {
                LogHelper.getInstance().log("getStringFromFile IOException:" + e.toString());
            }
        }
        return result;
    }

    /**
     * 文件输入流转字符串
     *
     * @param is 文件输入流
     * @return 文件内容字符串
     */
    public static String convertStreamToString(InputStream is) {
        StringBuilder sb = new StringBuilder();
        BufferedReader reader = null;
        try {
            // Text is decoded as UTF-8.
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips "\n", "\r" or "\r\n", and each line is re-ended with '\n', so
                // any non-empty result ends with a newline.
                sb.append(line).append('\n');
            }
        } catch (Exception e) {
            // A read error keeps the lines appended so far, so the caller may get partial content.
            LogHelper.getInstance().log("convertStreamToString exception:" + e.toString());
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                LogHelper.getInstance().log("convertStreamToString IOException:" + e.toString());
            }
        }
        return sb.toString();
    }
}
