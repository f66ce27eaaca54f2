/*
 * An empty final class with no fields, methods or constructors declared.
 */
package o70;

public final class CallbacksAccess {
}
