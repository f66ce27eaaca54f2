/*
 * Declares a final class with no members, so it holds no state and no behaviour.
 */
package r70;

public final class ProviderUtils {

}
