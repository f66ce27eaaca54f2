package w30;

import com.didichuxing.swarm.toolkit.LocationChangeEvent;

/**
 * <p>
 * 定位结果的回调监听。
 * </p>
 */
public interface LocationCallback {
    /**
     * 定位结果的回调。
     */
    void onLocationChanged(LocationChangeEvent event);
}
