/*
 * Adds a single float radius setter to the shared map element contract.
 */
package w;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface CircleDelegate extends MapElementDelegate {
    void setRadius(float radius) throws MapNotExistApiException;
}
