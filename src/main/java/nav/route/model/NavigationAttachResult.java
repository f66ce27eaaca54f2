/*
 * Mutable holder for one result of snapping a location onto a route. It carries the raw, attached
 * and origin coordinates, the position along the route (segment index, shape offset, preceding
 * point indices), motion data and several timestamps. All fields are public and unchecked, so
 * keeping them consistent is up to the code that fills the object.
 */
package nav.route.model;

import com.didi.map.outer.model.LatLng;

public class NavigationAttachResult {
    //是否为有效的吸附点
    public boolean isValidAttach;
    public LatLng location;
    public LatLng attached;
    public LatLng originPoint;
    // 吸附点在线段中的索引和偏移信息
    public int segmentIndex;
    public double shapeOffset;
    public int prePointIndex;

    /**
     * Held separately from prePointIndex; nothing here sets either, so how they relate depends on
     * the code that fills this object.
     */
    public int orignalPrePointIndex;
    public float direction;
    public float velocity;
    public long localTime;//本地时间戳
    public long preProcessTime; //预处理后时间戳
    public float locationAccuracy;

    public long timeStamp;

    /**
     * Prints every field in declaration order; the LatLng fields use their own toString, and null
     * ones print as null.
     */
    @Override
    public String toString() {
        return "NavigationAttachResult{" +
                "isValidAttach=" + isValidAttach +
                ", location=" + location +
                ", attached=" + attached +
                ", originPoint=" + originPoint +
                ", segmentIndex=" + segmentIndex +
                ", shapeOffset=" + shapeOffset +
                ", prePointIndex=" + prePointIndex +
                ", orignalPrePointIndex=" + orignalPrePointIndex +
                ", direction=" + direction +
                ", velocity=" + velocity +
                ", localTime=" + localTime +
                ", preProcessTime=" + preProcessTime +
                ", locationAccuracy=" + locationAccuracy +
                ", timeStamp=" + timeStamp +
                '}';
    }
}
