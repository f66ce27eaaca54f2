/*
 * Mutable holder for one track: arrays of map points and boundary points, two long values and an
 * int code array. All fields are public and also reachable through plain getters and setters,
 * which store and return the same array references without checks.
 */
package k3;

import com.didi.map.outer.model.LatLng;

public class TrackInfo {
    /**
     * Array fields start null, so callers must handle null until the matching setter has run.
     */
    public LatLng[] points = null;
    public LatLng[] boundary = null;
    public long timestamp = 0;
    public long elapsed = 0;
    public int[] codes = null;

    public LatLng[] getPoints() {
        return points;
    }

    public LatLng[] getBoundary() {
        return boundary;
    }

    public void setCodes(int[] codes) {
        this.codes = codes;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getElapsed() {
        return elapsed;
    }

    public void setBoundary(LatLng[] boundary) {
        this.boundary = boundary;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setPoints(LatLng[] points) {
        this.points = points;
    }

    public void setElapsed(long elapsed) {
        this.elapsed = elapsed;
    }


    public int[] getCodes() {
        return codes;
    }
}
