/*
 * Holds shared string keys for storing biometric data and three small integer constants, 0, 1 and
 * 2, with no behaviour.
 */
package biometric;

public class BiometricConstants {
    /**
     * 生物认证密钥的存储名
     */
    public static final String KEY_SECRET = "didi_security_biometric_secret";
    
    /**
     * 生物认证信息键
     */
    public static final String KEY_BIOMETRIC_INFO = "biometric_info";
    
    public static final int VALUE_ZERO = 0;
    
    public static final int VALUE_ONE = 1;
    
    public static final int VALUE_TWO = 2;
}
