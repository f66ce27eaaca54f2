/*
 * A mutable pair of integer x and y coordinates, both starting at zero.
 */
package n3;

public class IntPoint {

    public int x = 0;

    public int y = 0;

}
