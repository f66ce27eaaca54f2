package w30;

import android.location.Location;

/**
 * <p>
 * 位置服务。
 * </p>
 */
public interface LocationService {
    /**
     * 获取当前最新的位置。
     *
     * @return 当前位置；若无位置，返回 null。
     */
    Location getLocation();

    /**
     * 获取当前最新的城市。
     *
     * @return 当前城市 ID；若无城市，返回 null。
     */
    String getCityId();

    /**
     * 注册定位监听。
     */
    void addLocationListener(LocationCallback callback);

    /**
     * 监听城市变化。
     */
    void addCityListener(CityListener listener);

    /**
     * 取消注册监听的定位监听。
     */
    void removeLocationListener(LocationCallback callback);

    /**
     * 取消注册的城市监听。
     */
    void removeCityListener(CityListener listener);
}
