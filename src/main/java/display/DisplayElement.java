/*
 * A class with no fields or methods of its own.
 */
package display;

public class DisplayElement {
}
