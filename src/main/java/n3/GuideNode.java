/*
 * Base model for a named point on a route, holding a code, name, address and location, with
 * equality, distance checks and copying. Equality and copying each cover a different subset of
 * fields, so a copy may not compare or carry over exactly like the source.
 */
package n3;

import com.didi.hawaii.utils.ObjectUtil;
import com.didi.map.outer.model.LatLng;

import geo.DistanceUtils;
import model.BaseModel;

public class GuideNode extends BaseModel {

    public static final int DEFAULT_VALUE = 0;
    public String address = "";
    public String name = "";
    public String code = "";
    public LatLng location;

    public GuideNode() {
    }

    /**
     * Compares code, address and location only, so nodes that differ only in name or baseValue are
     * equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GuideNode) {
            GuideNode node = (GuideNode) obj;
            if (!ObjectUtil.equals(node.code, code)) {
                return false;
            }
            if (!ObjectUtil.equals(node.address, address)) {
                return false;
            }
            return ObjectUtil.equals(node.location, location);
        }
        return false;
    }

    /**
     * False when either location is null. Otherwise the distance from DistanceUtils is compared
     * inclusively, so a gap of exactly meters counts as within.
     */
    public boolean isWithin(GuideNode node, int meters) {
        return location != null && node.location != null && (DistanceUtils.distanceBetween(location, node.location) <= meters);
    }

    /**
     * Carries name and a new LatLng built from location, but not baseValue, whereas the copy
     * constructor carries baseValue but not name.
     */
    public GuideNode copy() {
        GuideNode node = new GuideNode();
        node.name = name;
        node.code = code;
        node.address = address;
        if (location != null) {
            node.location = new LatLng(location);
        }
        return node;
    }

    public GuideNode(GuideNode node) {
        code = node.code;
        address = node.address;
        if (node.location != null) {
            location = new LatLng(node.location);
        }
        baseValue = node.baseValue;
    }
}
