/*
 * Groups shared constants by topic into nested interfaces: preference and storage names,
 * feature-flag keys and bit values, and protocol, error, result, level, mode, type, state and
 * score codes and limits. The driver country and coordinate keys are appended to a driver id by
 * TrackerSession to name per-driver stored entries.
 */
package d40;

public class SecurityTrackerConstants {

    /**
     * MMKV config
     */
    public interface MmkvConfig {
        String mmkvFileName = "security_tracker_mmkv";
    }

    public static final String cjVersion = "CJ-1.0.0"; // CJ version

    /**
     * Feature flag config
     */
    public interface FeatureFlags {
        String enableLogKey = "enable_log";
        String omegaLimitCommonKey = "omega_limit_common";
        String omegaLimitHeartBeatKey = "omega_limit_heart_beat";
        String enableNetworkCacheKey = "enable_network_cache";
        String openConfigMapKey = "tracks_open_config_map_android";
        String openConfigGulfKey = "tracks_open_config_gulf_android";
        String openExemptDistractionKey = "tracks_open_exempt_distraction";
        String configLimitMapKey = "tracks_config_limit_map";
        String sensorModelConfigKey = "tracks_sensor_model_config";
        String bizConfigKey = "tracks_biz_config_android";
        /**
         * Each flagN is a single bit (1 << k), so flags can be OR-ed into one int mask and tested
         * with AND; for example flagTwo | flag8 is 2 + 8 = 10.
         */
        int flagOne = 1;
        int flagTwo = 1 << 1;
        int flagFour = 1 << 2;
        int flag8 = 1 << 3;
        int flag16 = 1 << 4;
        int flag32 = 1 << 5;
        int flag64 = 1 << 6;
        int flag128 = 1 << 7;
        int flag256 = 1 << 8;
        int flag512 = 1 << 9;
        int flag1024 = 1 << 10;
        /**
         * These three share the value 1 with flagOne, and flag32Second equals flag32, so a mask
         * test on any of them checks the same bit as its counterpart.
         */
        int flagOneSecond = 1;
        int flagOneThird = 1;
        int flagOneFourth = 1;
        int flag32Second = 1 << 5;
    }

    /**
     * Protocol code
     */
    public interface ProtocolCode {
        /**
         * TrackerSession compares a context's bizType with this value to decide whether driver ids
         * get a prefix.
         */
        int protocolId = 0x0103;
    }

    /**
     * Error code
     */
    public interface ErrorCode {
        int errorOne = -1;
        int errorPlusOne = 1;
        int errorTwo = 2;
        int errorThree = 3;
        int errorFour = 4;
    }

    /**
     * Result code
     */
    public interface ResultCode {
        int resultZero = 0;
        int resultOne = 1;
        int resultTwo = 2;
        int resultThree = 3;
        int resultFour = 4;
        int resultFive = 5;
    }

    /**
     * Limit config
     */
    public interface LimitConfig {
        int maxSize = 10;
        int timeoutMillis = 5000;
        int retryCount = 3;
    }

    /**
     * Level code
     */
    public interface LevelCode {
        int levelOne = 1;
        int levelTwo = 2;
        int levelThree = 3;
    }

    /**
     * Driver name
     */
    public static final String driverNameKey = "SP_DRIVER_NAME";

    /**
     * Mode code
     */
    public interface ModeCode {
        int modeOne = 1;
        int modeTwo = 2;
    }

    /**
     * Type code
     */
    public interface TypeCode {
        int typeOne = 1;
        int typeTwo = 2;
    }

    /**
     * State code
     */
    public interface StateCode {
        int stateZero = 0;
        int stateOne = 1;
        int stateTwo = 2;
        int stateThree = 3;
        int stateFour = 4;
        int stateNine = 9;
    }

    /**
     * Score config
     */
    public interface ScoreConfig {
        /**
         * minScore and maxScore are symmetric around neutralScore, while limitScore and
         * negativeLimit span twice that range.
         */
        int minScore = -100;
        int maxScore = 100;
        int limitScore = 200;
        int negativeLimit = -200;
        int neutralScore = 0;
    }

    /**
     * Storage name config
     */
    public interface StorageConfig {
        String databaseName = "security_tracker_database";
        String requestsName = "security_tracker_requests";
    }

    /**
     * Encoding config
     */
    public static final String charsetName = "UTF-8";

    /**
     * Code config
     */
    public interface CodeConfig {
        int codeZero = 0;
        int codeOne = 1;
        int codeTwo = 2;
        int codeThree = 3;
        int codeFour = 4;
        int codeMinusOne = -1;
        int codeMinusTwo = -2;
    }

    /**
     * Event related
     */
    public static final String eventPhoneKey = "SP_EVENT_PHONE";
    public static final String eventBackgroundKey = "SP_EVENT_BACKGROUND";

    /**
     * Warning prompt data version record
     */
    public static final String warnDataVersionKey = "SP_KEY_WARN_DATA_VERSION";
    public static final String warnDataKey = "SP_KEY_WARN_DATA";
    public static final String callRecordKey = "SP_CALL_RECORD";

    public static final String securityTrackerPath = "/security_tracker/";
    public static final String deviceIdFileName = "device_id.txt";
    public static final String lastWarnCityKey = "SP_KEY_LAST_WARN_WARNING_CITY";
    /**
     * Holds -1 as a string, the same number as ErrorCode.errorOne and CodeConfig.codeMinusOne.
     */
    public static final String invalidValue = "-1";

    public static final String columnDeviceId = "COLUMN_DEVICE_ID";
    public static final String deviceIdProviderSuffix = ".provider.securitytracker.deviceid";
    public static final String deviceIdKey = "device_id";

    /**
     * TrackerSession appends the country and coordinate keys to a driver id and passes the result
     * through a key transform, so each driver gets separate stored entries.
     */
    public static final String driverInfoKey = "SP_DRIVER_INFO";
    public static final String driverCountryKey = "SP_KEY_DRIVER_COUNTRY";
    public static final String driverCoordinateKey = "SP_KEY_DRIVER_COORDINATE";

}
