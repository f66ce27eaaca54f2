/*
 * Collects the string keys, fixed values, sizes and timeouts shared across the program as public
 * static final fields, with no methods or other state. As compile-time constants, their values are
 * copied into every class that reads them, so editing one here means rebuilding those classes as
 * well. Several values differ from their field names or repeat another field's value, so look a
 * key up by its string rather than by its name.
 */
package common;

public class Constants {
    /**
     * The VDR engine runs its full system, not the minimal one.
     */
    public static final boolean IS_MIN_SYSTEM = false;

    /**
     * The string, not the field name, is the key's value: duKey holds "dp", bdKey holds "bp" and
     * sKey holds "ss". Renaming a field leaves the value alone, while editing a string changes it
     * at every use.
     */
    public static final String astKey = "ast";
    public static final String sstKey = "sst";
    public static final String aKey = "a";
    public static final String duKey = "dp";
    public static final String cKey = "c";
    public static final String bKey = "b";
    public static final String cpKey = "cp";
    public static final String deKey = "de";
    public static final String miKey = "mi";
    public static final String alKey = "al";
    public static final String cssKey = "css";
    public static final String avKey = "av";
    public static final String bdKey = "bp";
    public static final String ntKey = "nt";
    public static final String anKey = "an";
    public static final String sKey = "ss";
    public static final String lKey = "l";
    public static final String loKey = "loc";
    public static final String scKey = "screenshots";
    public static final String ceKey = "ce";
    public static final String logKey = "logcat";
    public static final String mKey = "m";
    public static final String ovKey = "ov";
    /**
     * Unlike the plain keys, masOomKey, masDeKey, masCKey, masAKey, masLKey, masCeKey and masNcKey
     * end in an underscore, so keep that character when editing them.
     */
    public static final String masOomKey = "mas_oom_";
    public static final String pphKey = "pph";
    public static final String fhKey = "fh";
    public static final String masSdkKey = "massdk";
    public static final String masDeKey = "mas_de_";
    public static final String omegaKey = "omega";
    public static final String smiKey = "smi";
    public static final String navKey = "nav";
    /**
     * Mixed case is part of the value here and in keys such as platformVersionKey and
     * ntAppStateKey. String.equals compares case, so "timezone" would not match.
     */
    public static final String timeZoneKey = "timeZone";
    public static final String avnKey = "avn";
    public static final String ovnKey = "ovn";
    public static final String otKey = "ot";
    public static final String masCKey = "mas_c_";
    public static final String ptKey = "pt";
    public static final String phKey = "ph";
    public static final String masAKey = "mas_a_";
    public static final String asiKey = "asi";
    public static final String oanKey = "oan";
    public static final String cvnKey = "cvn";
    public static final String niKey = "ni";
    public static final String issueKey = "issue";
    public static final String masLKey = "mas_l_";
    public static final String ncKey = "nc";
    public static final String masCeKey = "mas_ce_";
    public static final String masNcKey = "mas_nc_";
    public static final String ifKey = "if";
    public static final String dycPluginKey = "dycplugin";
    public static final String ocKey = "oc";

    public static final String ridKey = "rid";
    public static final String seqKey = "seq";
    public static final String oidKey = "oid";
    /**
     * Holds the same "uid" string that BelvaRenContext.getUidKey returns by default, but neither
     * refers to the other, so editing one does not change the other.
     */
    public static final String uidKey = "uid";
    public static final String cityIdKey = "cityid";
    public static final String msvKey = "msv";
    public static final String svKey = "sv";
    public static final String dmKey = "dm";
    public static final String udidKey = "udid";
    public static final String adidKey = "adid";
    public static final String usidKey = "usid";
    public static final String ucidKey = "ucid";
    public static final String cpuAbiKey = "cpuabi";
    public static final String chKey = "ch";
    public static final String tcKey = "tc";
    public static final String glbKey = "glb";

    public static final String cccKey = "ccc";
    public static final String isiKey = "isi";
    public static final String uoKey = "uo";
    public static final String coiKey = "coi";
    public static final String leKey = "le";
    public static final String dccKey = "dcc";
    public static final String fileTypeKey = "file_type";
    public static final String gpsiKey = "gpsi";
    public static final String flutterSdkVersionKey = "masFlutterSDKVersion";
    public static final String platformVersionKey = "platformVersion";
    public static final String isEmbedKey = "isEmbed";
    public static final String isReleaseKey = "isRelease";
    public static final String typeKey = "type";
    public static final String sniperKey = "OMGSniper";
    public static final String flutterPageEventKey = "tech_pub_flutter_page_en";
    public static final String msgIdKey = "msgid";
    /**
     * msgOidKey and msgSeqKey repeat the values of oidKey and seqKey, "oid" and "seq", so either
     * name yields an equal string.
     */
    public static final String msgOidKey = "oid";
    public static final String msgSeqKey = "seq";
    /**
     * A charset name in the form accepted by String.getBytes(String) and Charset.forName.
     */
    public static final String charsetName = "UTF-8";
    public static final String cSeqKey = "c_seq";
    public static final String aSeqKey = "a_seq";
    public static final String lSeqKey = "l_seq";
    public static final String ceSeqKey = "ce_seq";
    /**
     * The upper-limit strings follow no single pattern: most end with the limit's name, but
     * upperLimitSocketKey and upperLimitTrafficKey end in "_key" and the thread-count and
     * disk-detect ones end in "_event_key", so don't derive these strings from field names.
     */
    public static final String upperLimitCrashKey = "upper_limit_crash";
    public static final String upperLimitAnrKey = "upper_limit_anr";
    public static final String upperLimitNativeCrashKey = "upper_limit_native_crash";
    public static final String upperLimitLagKey = "upper_limit_lag";
    public static final String upperLimitCpuOverloadKey = "upper_limit_cpu_overload";
    public static final String upperLimitMemOverloadKey = "upper_limit_mem_overload";
    public static final String upperLimitSocketKey = "upper_limit_socket_key";
    public static final String upperLimitTrafficKey = "upper_limit_traffic_key";
    public static final String upperLimitCdnDetectOverloadKey = "upper_limit_cdn_detect_overload";
    public static final String upperLimitCdnDetectOdayKey = "upper_limit_cdn_detect_oday";
    public static final String upperLimitThreadCountKey = "upper_limit_thread_count_event_key";
    public static final String upperLimitDiskDetectCountKey = "upper_limit_disk_detect_count_event_key";
    public static final String patchVersionKey = "patch_version";
    /**
     * Unlike the fields around it, this is a suffix with a leading hyphen rather than a key.
     */
    public static final String improveSuffix = "-IMPROVE";

    public static final String urlKey = "url";
    public static final String upKey = "up";
    public static final String downKey = "down";
    public static final String timeKey = "time";
    public static final String stateCodeKey = "stateCode";
    public static final String methodKey = "method";
    public static final String errorCodeKey = "errorCode";
    public static final String httpDnsKey = "httpdns";
    public static final String traceIdKey = "traceid";
    public static final String reuseConKey = "reuseCon";
    public static final String conStateKey = "conState";
    public static final String protocolNameKey = "protocolName";
    public static final String schemeKey = "scheme";
    public static final String ipKey = "ip";
    public static final String wanTypeKey = "wanType";
    public static final String carrierKey = "carrier";
    public static final String errTraceKey = "errTrace";
    public static final String localErrorKey = "localError";
    public static final String stateKey = "state";
    public static final String ntAppStateKey = "nt_appState";
    public static final String classKey = "class";
    public static final String infoKey = "info";
    /**
     * These three are values rather than keys, as the Value suffix marks. unknownValue is all
     * upper case, while the other two are lower case.
     */
    public static final String backgroundValue = "background";
    public static final String foregroundValue = "forground";
    public static final String unknownValue = "UNKNOWN";
    public static final String tagsKey = "tags";

    /**
     * A bare file name with no directory part.
     */
    public static final String remoteConfFileName = "remote.conf";

    public static final String akeyKey = "akey";

    /**
     * 8192 bytes is 8 × 1024, or 8 KiB.
     */
    public static final int bufferSizeBytes = 8192;

    /**
     * Has the same number as bufferSizeBytes but is a separate field, so changing one leaves the
     * other at 8192. megabyteSize below is 1024 × 1024 = 1,048,576 bytes. As an int, any multiple
     * above 2047 megabytes overflows, since 2048 × 1,048,576 = 2^31.
     */
    public static final int bufferSizeAltBytes = 8192;

    // 1 Mbytes
    public static final int megabyteSize = 1024 * 1024;

    /**
     * 30000 milliseconds is 30 seconds. otherTimeoutMillis repeats the value as a separate field.
     */
    public static final int defaultTimeoutMillis = 30000;

    public static final int otherTimeoutMillis = 30000;

    public static final String utkKey = "utk";

    public static final String midKey = "mid";
}
