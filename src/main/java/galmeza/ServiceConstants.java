/*
 * Holds shared constants with no behaviour: status values, integer error codes, fixed-width
 * version strings and string keys. Several constants share a value with another, so code that
 * tests a raw value cannot always tell which constant it came from. The version strings are all
 * the same width and zero-padded, so comparing them as strings orders them the way their numbers
 * would.
 */
package galmeza;

public class ServiceConstants {
    // 状态常量
    public static final int STATUS_SUCCESS = 0;
    /**
     * Statuses run 0 to 4 with no gaps; STATUS_SUCCESS shares the value 0 with ERROR_CODE_0, so a
     * bare 0 does not show which set it belongs to.
     */
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_FAILED = 2;
    public static final int STATUS_CANCELLED = 3;
    public static final int STATUS_TIMEOUT = 4;

    // 错误码常量
    public static final int CODE_79 = 79;
    public static final int ERROR_CODE_0 = 0;
    /**
     * ERROR_CODE_NEG_1_B below also holds -1, so a switch cannot use both as case labels, and a
     * result of -1 cannot be traced to one of them.
     */
    public static final int ERROR_CODE_NEG_1 = -1;
    /**
     * This is the only positive error code besides CODE_79, and it lies far outside the negative
     * run.
     */
    public static final int ERROR_CODE_4001 = 4001;

    // 负数错误码
    public static final int ERROR_CODE_NEG_1_B = -1;
    /**
     * From here through -15, ERROR_CODE_NEG_n equals -n with no gaps.
     */
    public static final int ERROR_CODE_NEG_2 = -2;
    public static final int ERROR_CODE_NEG_3 = -3;
    public static final int ERROR_CODE_NEG_4 = -4;
    public static final int ERROR_CODE_NEG_5 = -5;
    public static final int ERROR_CODE_NEG_6 = -6;
    public static final int ERROR_CODE_NEG_7 = -7;
    public static final int ERROR_CODE_NEG_8 = -8;
    public static final int ERROR_CODE_NEG_9 = -9;
    public static final int ERROR_CODE_NEG_10 = -10;
    public static final int ERROR_CODE_NEG_11 = -11;
    public static final int ERROR_CODE_NEG_12 = -12;
    public static final int ERROR_CODE_NEG_13 = -13;
    public static final int ERROR_CODE_NEG_14 = -14;
    public static final int ERROR_CODE_NEG_15 = -15;

    // 版本相关
    public static final String VERSION_01_00_77 = "01.00.77";
    /**
     * The declaration order is not version order: 77, 74, 70 and 78 come before 11. Code that
     * needs the oldest or newest version must compare the values, e.g.
     * "01.00.11".compareTo("01.00.70") is negative.
     */
    public static final String VERSION_01_00_74 = "01.00.74";
    public static final String VERSION_01_00_70 = "01.00.70";
    public static final String VERSION_01_00_78 = "01.00.78";
    public static final String VERSION_01_00_11 = "01.00.11";
    public static final String VERSION_01_00_12 = "01.00.12";
    public static final String VERSION_01_00_16 = "01.00.16";
    public static final String VERSION_01_00_17 = "01.00.17";
    public static final String VERSION_01_00_18 = "01.00.18";
    public static final String VERSION_01_00_53 = "01.00.53";
    public static final String VERSION_01_00_54 = "01.00.54";
    public static final String VERSION_01_00_55 = "01.00.55";
    public static final String VERSION_01_00_56 = "01.00.56";
    public static final String VERSION_01_00_57 = "01.00.57";
    public static final String VERSION_01_00_58 = "01.00.58";
    public static final String VERSION_01_00_59 = "01.00.59";

    // Key常量
    public static final String KEY_JAR_VERSION_CODE = "jarVersionCode";
    /**
     * These strings act as map or bundle keys, so two constants holding the same text read and
     * write the same entry.
     */
    public static final String KEY_PACKAGE_NAME = "packageName";
    public static final String KEY_INTERFACE_ID = "interfaceId";
    /**
     * Holds exactly the same text as KEY_INTERFACE_ID, so both address one entry.
     */
    public static final String KEY_INTERFACE_ID_ALT = "interfaceId";
    public static final String KEY_RESULT = "result";
    public static final String KEY_ERROR_CODE = "errorCode";
    public static final String KEY_RESULT_CODE = "resultCode";
    public static final String KEY_ERROR_DESC = "errorDesc";
    public static final String KEY_CARD_NUMBER_FROM_VENDOR = "cardNumberFromVendor";
    public static final String KEY_MAX_CARD_NUM_REACHED = "maxCardNumReached";
    /**
     * The constant names say VENDOR_PAY while the stored text is "galmeZa..."; only the text
     * counts when keys are matched.
     */
    public static final String KEY_VENDOR_PAY_NAME = "galmeZaName";
    public static final String KEY_VENDOR_PAY_ALIAS_TYPE = "galmeZaAliasType";
    public static final String KEY_VENDOR_PAY_STATUS_FROM_VENDOR = "galmeZaStatusFromVendor";
    public static final String KEY_NFC_ENABLE = "nfcEnable";
    public static final String KEY_IS_CREATE_SSD = "isCreateSSD";
    public static final String KEY_SRC_PACKAGE_NAME = "srcPackageName";
    public static final String KEY_HOST_PACKAGE_NAME = "hostPackageName";
    public static final String KEY_SE_MANUFACTURER = "seManufacturer";

    // 已废弃的Key
    @Deprecated
    public static final String KEY_CALLBACK = "callback";
    /**
     * Deprecation only adds compiler warnings, and the values stay usable. "galmeZaStatus" is a
     * different key from "galmeZaStatusFromVendor", so a value written under one is not seen under
     * the other.
     */
    @Deprecated
    public static final String KEY_VENDOR_PAY_STATUS = "galmeZaStatus";
    @Deprecated
    public static final String KEY_CARD_NUMBER = "cardNumber";
}
