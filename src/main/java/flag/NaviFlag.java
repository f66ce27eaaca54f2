/*
 * Declares nothing but the type itself: no fields, no methods.
 */
package flag;

public class NaviFlag {
}
