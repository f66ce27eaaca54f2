/*
 * Guards address calls by checking an AddressParam and throwing AddressException whose message
 * names the first field that fails. Each checker runs its checks in a fixed order and stops at the
 * first failure, so callers only ever see one message. The class also builds the common request
 * parameter map and strips characters outside printable ASCII from text.
 */
package com.sdk.address.util;

import android.content.Context;
import android.text.TextUtils;

import com.didi.sdk.util.SystemUtil;
import com.sdk.address.address.AddressException;
import com.sdk.poibase.AddressParam;
import com.sdk.poibase.model.RpcPoi;

import deviceinfo.DeviceInfoUtil;
import language.LanguageManager;

import java.util.HashMap;

public class AddressParamChecker {

    /**
     * Read once when the class loads. It is public and not final, so a later assignment changes
     * the channel sent by every following buildCommonParams call.
     */
    public static String channelId = SystemUtil.getChannelId();

    /**
     * 检查AddressParam等参数是否为空
     */
    public static void checkParamNotNull(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * Runs the same single null check as checkParamNotNull and throws the same message.
     */
    public static void checkParamPresent(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
    }

    /**
     * The order of checks is null, then token, then mapType. The token is read through the
     * getUserInfoCallback field, so if that field is null the call fails with
     * NullPointerException, not AddressException.
     */
    public static void checkTokenAndMapType(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
    }

    /**
     * Unlike the token checkers, this one never reads the user callback. It needs sdkMapType and
     * mapType to be non-empty and targetAddress to be non-null.
     */
    public static void checkMapParam(AddressParam addressParam) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.sdkMapType)) {
            throw new AddressException("AddressParam.sdkMapType is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        if (addressParam.targetAddress == null) {
            throw new AddressException("AddressParam.targetAddress is null");
        }
    }

    /**
     * The POI is checked last, so a bad AddressParam is always reported before a missing address.
     */
    public static void checkPoiParam(AddressParam addressParam, RpcPoi rpcPoi) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressParam.mapType)) {
            throw new AddressException("AddressParam.mapType is null");
        }
        // 只允许 home(3) 或 company(4)
        if (addressParam.addressType != 3
                && addressParam.addressType != 4) {
            throw new AddressException("AddressParam.addressType illegal(AddressParam.ADDRESS_TYPE_HOME or AddressParam.ADDRESS_TYPE_COMPANY)");
        }
        // Reached only when addressType is 3 or 4, for example addressType 3 with a null rpcPoi
        // throws "Address is null".
        if (rpcPoi == null) {
            throw new AddressException("Address is null");
        }
    }

    /**
     * mapType is not checked here. TextUtils.isEmpty rejects both null and "" for addressName.
     */
    public static void checkNameParam(AddressParam addressParam, String addressName) throws AddressException {
        if (addressParam == null) {
            throw new AddressException("AddressParam is null");
        }
        if (TextUtils.isEmpty(addressParam.getUserInfoCallback.getToken())) {
            throw new AddressException("AddressParam.token is null");
        }
        if (TextUtils.isEmpty(addressName)) {
            throw new AddressException("addressName is null");
        }
    }

    public static void checkParamEmpty(AddressParam addressParam) {
    }

    /**
     * 构造通用请求参数
     */
    public static HashMap<String, Object> buildCommonParams(Context context, HashMap<String, Object> params) {
        // When the caller passes a map, that same map is filled in and returned. A new map is made
        // only for null.
        if (params == null) {
            params = new HashMap<String, Object>();
        }
        // With a null context the appversion and model keys are left out, while the other four
        // keys are still added.
        if (context != null) {
            params.put("appversion", DeviceInfoUtil.getAppVersion(context.getApplicationContext()));
            params.put("model", DeviceInfoUtil.getModel(context.getApplicationContext()));
        }
        // These puts overwrite any caller value under the same keys, and time is epoch
        // milliseconds taken at the moment of the call.
        params.put("channel", channelId);
        params.put("datatype", 1);
        params.put("time", System.currentTimeMillis());
        params.put("lang", LanguageManager.getInstance().getLanguage());
        return params;
    }

    /**
     * 过滤字符串中不可见状态的字符
     */
    public static String filterPrintable(String text) {
        // A null text throws NullPointerException here.
        char[] charArray = text.toCharArray();
        // Sized to the input length as an upper bound, because the output can only shrink. Only
        // the first destLength slots are turned into the string below.
        char[] dest = new char[charArray.length];
        int destLength = 0;
        for (int i = 0; i < charArray.length; i++) {
            // 过滤最常用的不可显示的ASCII字符，若还有添加即可
            if ((charArray[i] > 31) && (charArray[i] < 127)) {
                dest[destLength++] = charArray[i];
            }
        }
        return new String(dest, 0, destLength);
    }

}
