// Stand-in for the map SDK's map (com.didi.common.map.Map): the listener and adapter types the
// marker delegate names. No renderer runs here.
package com.didi.common.map;

public class Map {

    /** Marker drag listener (hidden name). */
    public interface hundredonetjscbd_2 {
    }

    /** Info window close listener (hidden name). */
    public interface hundredoneuejcfw_2 {
    }

    /** Info window click listener (hidden name). */
    public interface hundredonerbvnekbn {
    }

    /** Marker click listener (hidden name). */
    public interface hundredonefhdyfrzfu_2 {
    }

    public interface InfoWindowAdapter {
        enum Position {
        }
    }
}
