/*
 * Shared contract for map elements: id, removal, visibility, z-index and clickability. Every
 * method except getInnerObject is declared to throw MapNotExistApiException.
 */
package w;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface MapElementDelegate {
    Object getInnerObject();

    String getId() throws MapNotExistApiException;

    void remove() throws MapNotExistApiException;

    boolean isVisible() throws MapNotExistApiException;

    int getZIndex() throws MapNotExistApiException;

    void setVisible(boolean visible) throws MapNotExistApiException;

    void setZIndex(int index) throws MapNotExistApiException;

    boolean isClickable() throws MapNotExistApiException;
}
