/*
 * Answers device, version and locale queries for DeviceInfoApi by passing each one to a helper
 * class. Methods that need a Context fetch it from ProviderHolder's provider on every call, so
 * they depend on whatever AppContext that provider returns at the time. Language values come from
 * LanguageManager, and device values come from DeviceHelper.
 */
package r70;

import androidx.annotation.Nullable;

import com.didi.sdk.business.api.DeviceInfoApi;
import com.didi.sdk.business.api.ProviderHolder;
import com.didi.sdk.tools.utils.AppUtils;
import com.didi.sdk.tools.utils.ChannelUtils;
import com.didi.sdk.tools.utils.TimeUtils;
import com.peltelin.driver.other.lang.LanguageManager;

import java.util.Locale;

import device.DeviceHelper;
import spi.ServiceProvider;

@ServiceProvider(DeviceInfoApi.class)
public class DeviceInfoProvider implements DeviceInfoApi {

    @Override
    public String getDeviceId() {
        // The ID is returned in the encrypted form produced by DeviceHelper, not as a raw
        // identifier.
        return DeviceHelper.getEncryptedDeviceId(ProviderHolder.getProvider().getAppContext());
    }

    @Override
    public String getLanguage() {
        return LanguageManager.getInstance().getLanguageCode();
    }

    @Override
    public String getVersionName() {
        return AppUtils.VersionHelper.getVersionName(ProviderHolder.getProvider().getAppContext());
    }

    @Override
    public @Nullable String getChannelId() {
        return ChannelUtils.getChannel(ProviderHolder.getProvider().getAppContext());
    }

    @Override
    public String getCurrentTime() {
        return TimeUtils.getCurrentTime();
    }

    @Override
    public @Nullable Locale getLocale() {
        return LanguageManager.getInstance().getLocale();
    }

    /**
     * Returns the same language code as getLanguage rather than a separately built tag, so the two
     * methods always give identical results.
     */
    @Override
    public @Nullable String getLanguageTag() {
        return LanguageManager.getInstance().getLanguageCode();
    }

    @Override
    public String getDeviceModel() {
        return DeviceHelper.getDeviceModel();
    }

    @Override
    public String getAndroidId() {
        return DeviceHelper.getAndroidId(ProviderHolder.getProvider().getAppContext());
    }
}
