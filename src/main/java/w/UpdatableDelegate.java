/*
 * Single update hook on top of BaseDelegate, declared to throw MapNotExistApiException.
 */
package w;

import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface UpdatableDelegate extends BaseDelegate {
    void update() throws MapNotExistApiException;
}
