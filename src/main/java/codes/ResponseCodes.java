/*
 * Holds five integer response codes and a check for whether a value is one of them.
 */
package codes;

/**
 * 响应码常量
 */
public class ResponseCodes {
    public static final int CODE_A = 408;
    
    public static final int CODE_B = 134;
    
    public static final int CODE_C = 133;
    
    public static final int CODE_D = 194;
    
    public static final int CODE_E = 183;

    /**
     * For example, 133 gives true and 135 gives false.
     */
    public static boolean isKnownCode(int code) {
        return code == CODE_B || code == CODE_C || code == CODE_E || code == CODE_A || code == CODE_D;
    }
}
