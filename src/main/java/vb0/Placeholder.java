/*
 * Declares an empty final class with no members.
 */
package vb0;

public final class Placeholder {
}
