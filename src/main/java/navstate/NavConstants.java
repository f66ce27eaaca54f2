/*
 * Four public integer mode constants with the values zero to three.
 */
package navstate;

public class NavConstants {
    public static final int MODE_ZERO = 0;

    public static final int MODE_ONE = 1;

    public static final int MODE_TWO = 2;

    public static final int MODE_THREE = 3;
}
