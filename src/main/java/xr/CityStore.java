package xr;

import com.didi.sdk.business.api.CityApi;

/**
 * The driver's city, as CityApi keeps it.
 */
public class CityStore {
    private static final CityStore INSTANCE = new CityStore();

    public static CityStore getInstance() {
        return INSTANCE;
    }

    public String getCityId() {
        return CityApi.getInstance().getCityId();
    }
}
