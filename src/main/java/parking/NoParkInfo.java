/*
 * An empty class that declares no fields, methods or constructors.
 */
package parking;

public class NoParkInfo {
}
