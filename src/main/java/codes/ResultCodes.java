/*
 * Holds integer result codes from -9 through 1 as public constants, with no behaviour attached.
 */
package codes;

/**
 * 结果码常量
 */
public class ResultCodes {
    /**
     * The negative codes are consecutive, so ERROR_CODE_NEG_n equals -n, while 0 and 1 follow as
     * separate values.
     */
    public static final int ERROR_CODE_NEG_1 = -1;
    
    public static final int ERROR_CODE_NEG_2 = -2;
    
    public static final int ERROR_CODE_NEG_3 = -3;
    
    public static final int ERROR_CODE_NEG_4 = -4;
    
    public static final int ERROR_CODE_NEG_5 = -5;
    
    public static final int ERROR_CODE_NEG_6 = -6;
    
    public static final int ERROR_CODE_NEG_7 = -7;
    
    public static final int ERROR_CODE_NEG_8 = -8;
    
    public static final int ERROR_CODE_NEG_9 = -9;
    
    public static final int ERROR_CODE_0 = 0;
    
    public static final int ERROR_CODE_1 = 1;
}
