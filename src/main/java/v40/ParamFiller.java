/*
 * Fills a caller-supplied String map with the common request parameters, in groups. This lets
 * ParamHelper cache the base and device values once and refill the config values on every init.
 * Device and base values come from DeviceInfo, NetworkUtils and OidProvider, while config values
 * come from optional static getters and fields on UpgradeConfig. Each method writes into the given
 * map and returns nothing, so a later put replaces an earlier value under the same key.
 */
package v40;

import android.content.Context;
import android.text.TextUtils;

import com.didichuxing.upgrade.sdk.UpgradeConfig;

import java.util.Map;

import x40.OidProvider;
import z40.DeviceInfo;
import z40.NetworkUtils;

/**
 * 构建公共参数
 */
public class ParamFiller {

    /**
     * 初始化设备参数
     *
     * @param param 参数
     */
    public void fillDeviceParams(Context context, Map<String, String> param) {
        // The Context parameter is not read here; every value comes from DeviceInfo static
        // getters.
        param.put(ParamKeys.model, DeviceInfo.getModel());
        param.put(ParamKeys.osVersion, DeviceInfo.getOsVersion());
        param.put(ParamKeys.pixels, DeviceInfo.getPixels());
        param.put(ParamKeys.cpu, DeviceInfo.getCpu());
        param.put(ParamKeys.cpuAbi, DeviceInfo.getCpuAbi());
        param.put(ParamKeys.brand, DeviceInfo.getBrand());
        // sdk_version is a fixed string, not read from the device.
        param.put(ParamKeys.sdkVersion, "2.2.48-androidx");
    }

    /**
     * 初始化配置参数
     *
     * @param param 参数
     */
    public void fillConfigParams(Map<String, String> param) {
        // Each getter is optional. An unset getter leaves its key absent, or leaves in place the
        // value the map already held from an earlier fill.
        if (UpgradeConfig.cityIdGetter != null) {
            param.put(ParamKeys.cityId, UpgradeConfig.cityIdGetter.getCityId());
        }
        if (UpgradeConfig.uidGetter != null) {
            param.put(ParamKeys.uid, UpgradeConfig.uidGetter.getDidiPassengerUid());
        }

        if (UpgradeConfig.languageGetter != null) {
            param.put(ParamKeys.lang, UpgradeConfig.languageGetter.getLanguage());
        }

        // extraParams are merged after city_id, uid and lang, so they can replace those values.
        // biz_name, biz_id and channel are put afterwards and win over extraParams entries with
        // the same keys.
        if (UpgradeConfig.extraParams != null && UpgradeConfig.extraParams.size() > 0) {
            param.putAll(UpgradeConfig.extraParams);
        }
        if (UpgradeConfig.businessNameGetter != null) {
            param.put(ParamKeys.bizName, UpgradeConfig.businessNameGetter.getBusinessName());
        }
        if (UpgradeConfig.businessIdGetter != null) {
            // The numeric business id becomes a string by concatenation with an empty string.
            param.put(ParamKeys.bizId, UpgradeConfig.businessIdGetter.getBusinessId() + "");
        }
        // channel is skipped when it is null or empty.
        if (!TextUtils.isEmpty(UpgradeConfig.channel)) {
            param.put(ParamKeys.channel, UpgradeConfig.channel);
        }
    }

    /**
     * 初始化基础参数
     *
     * @param param 参数
     */
    public void fillBaseParams(Context context, Map<String, String> param) {
        // os_type is always the literal android.
        param.put(ParamKeys.osType, "android");
        param.put(ParamKeys.versionCode, String.valueOf(DeviceInfo.getVersionCode()));
        param.put(ParamKeys.version, DeviceInfo.getVersionName());
        param.put(ParamKeys.networkType, NetworkUtils.getNetworkType());
        param.put(ParamKeys.appName, DeviceInfo.getAppName());
        // uid is also written by fillConfigParams, so whichever of the two runs later decides its
        // value.
        param.put(ParamKeys.oid, OidProvider.getInstance().getOid());
        if (UpgradeConfig.uidGetter != null) {
            param.put(ParamKeys.uid, UpgradeConfig.uidGetter.getDidiPassengerUid());
        }
    }
}
