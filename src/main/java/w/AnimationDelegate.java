/*
 * Animation settings on top of the map element contract: a long start delay and an Interpolator,
 * both declared to throw MapNotExistApiException.
 */
package w;

import com.didi.common.map.model.Interpolator;
import com.didi.common.map.model.throwable.MapNotExistApiException;

public interface AnimationDelegate extends MapElementDelegate {
    void setStartDelay(long startDelay) throws MapNotExistApiException;

    void setInterpolator(Interpolator interpolator) throws MapNotExistApiException;
}
