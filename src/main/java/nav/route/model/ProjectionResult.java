/*
 * Holds a segment index plus a shape offset and a distance, both zero by default.
 */
package nav.route.model;

public class ProjectionResult {
    public int segmentIndex;
    public double shapeOffset = 0;
    public double distance = 0;
}
