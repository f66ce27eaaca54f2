/*
 * Guide node for a junction that adds a priority, a point and a sort position, which starts at -1.
 */
package n3;

import com.didi.map.outer.model.LatLng;

public class GuideJunction extends GuideNode {
    public int priority;
    public LatLng point;
    public int sortIndex = -1;

    public GuideJunction() {
    }

    /**
     * Copies the base node fields plus priority and sortIndex. point is not copied and stays null
     * in the new object.
     */
    public GuideJunction(GuideJunction other) {
        super(other);
        this.priority = other.priority;
        this.sortIndex = other.sortIndex;
    }

}
