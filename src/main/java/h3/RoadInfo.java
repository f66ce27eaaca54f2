/*
 * A class with no fields or methods; an instance carries nothing but its type.
 */
package h3;

public class RoadInfo {
}
