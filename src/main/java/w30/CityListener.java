package w30;

import com.didichuxing.swarm.toolkit.CityChangeEvent;

/**
 * <p>
 * 城市变化的监听。
 * </p>
 */
public interface CityListener {
    /**
     * 城市变化的回调。
     *
     * @param event 城市变更事件
     */
    void onCityChanged(CityChangeEvent event);
}
