/*
 * Translates result codes 1 to 10 into integer values through mapCode, returning 0 for any other
 * input. It also exposes 120 and 30 through getMaxCode and getDefaultCode. The value-named
 * constants at the bottom equal the numbers mapCode returns, but mapCode writes those numbers as
 * literals.
 */
package is;

public class ResultCodes {
    public static final int CODE_1 = 1;
    public static final int CODE_2 = 2;
    public static final int CODE_3 = 3;
    public static final int CODE_4 = 4;
    public static final int CODE_5 = 5;
    public static final int CODE_6 = 6;
    public static final int CODE_7 = 7;
    public static final int CODE_8 = 8;
    public static final int CODE_9 = 9;
    public static final int CODE_10 = 10;

    /**
     * Examples: 3 gives 100, both 4 and 5 give 95, 9 gives 73, and 11 or a negative code gives 0.
     * Every mapped result lies between 65 and 100.
     */
    public static int mapCode(int resultCode) {
        switch (resultCode) {
            case CODE_1:
                return 85;
            case CODE_2:
                return 90;
            case CODE_3:
                return 100;
            case CODE_4:
            case CODE_5:
                return 95;
            case CODE_6:
                return 75;
            case CODE_7:
                return 70;
            case CODE_8:
                return 65;
            case CODE_9:
                return 73;
            case CODE_10:
                return 74;
            default:
                return 0;
        }
    }

    /**
     * Returns 120, which is above every value mapCode produces.
     */
    public static int getMaxCode() {
        return CODE_120;
    }

    public static int getDefaultCode() {
        return CODE_30;
    }

    /**
     * CODE_95_A and CODE_95_B hold the same value, 95.
     */
    public static final int CODE_95_A = 95;
    public static final int CODE_95_B = 95;
    public static final int CODE_100 = 100;
    public static final int CODE_30 = 30;
    public static final int CODE_120 = 120;
    public static final int CODE_90 = 90;
    public static final int CODE_85 = 85;
    public static final int CODE_75 = 75;
    public static final int CODE_74 = 74;
    public static final int CODE_73 = 73;
    public static final int CODE_70 = 70;
    public static final int CODE_65 = 65;
}
