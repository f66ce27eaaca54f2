/*
 * Holds every login callback the host app supplies in static state, so login screens and flows can
 * reach it without passing references around. There are two kinds of slot. Single-listener fields
 * are overwritten by each setter, and each getter returns the current value or null.
 * Multi-listener queues change membership through add and remove, and their getters expose the
 * live collection for callers to iterate. Everything is static and public, so any code can also
 * read or assign the fields directly.
 */
package com.didi.unifylogin.listener;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 所有登录相关回调均有此中转交给调用方
 */
public class ListenerManager {

    /**
     * Each callback type has one slot: the last setter call wins and an earlier listener is
     * dropped silently. A slot that was never set stays null, so every reader must check for null
     * before calling it.
     */
    public static LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate;
    public static LoginListeners.GuidePermissionsDelegate guidePermissionsDelegate;
    public static LoginListeners.MultiFactorListener multiFactorListener;
    public static LoginListeners.ModifyPasswordListener modifyPasswordListener;
    public static LoginListeners.ModifyEmailListener modifyEmailListener;
    public static LoginListeners.CancelAccFinishListener cancelAccFinishListener;
    public static LoginListeners.LocationListener locationListener;
    public static LoginListeners.PrivacyListener privacyListener;
    public static LoginListeners.GlobalizationListener globalizationListener;
    public static LoginListeners.WhatsAppListener whatsAppListener;
    public static LoginListeners.ExtraInfoListener extraInfoListener;
    public static LoginListeners.WebViewListener webViewListener;
    public static LoginListeners.VerifyCodeListener verifyCodeListener;
    public static LoginListeners.GetParamsListener getParamsListener;
    public static LoginListeners.FaceListener faceListener;
    public static LoginListeners.LoginInterceptor loginInterceptor;
    public static LoginListeners.CustomStateFragment customStateFragment;
    public static LoginListeners.SetCellListener setCellListener;
    public static LoginListeners.LoadingViewListener loadingViewListener;

    /**
     * Callback types that can have several subscribers at once use ConcurrentLinkedQueue, which
     * lets threads add or remove while another thread iterates. Iteration is weakly consistent, so
     * a listener added during a dispatch may or may not be reached in that pass.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> loginListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> loginJumpListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> loginOutListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> tokenListeners = new ConcurrentLinkedQueue<>();
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> bizLoginListeners = new ConcurrentLinkedQueue<>();

    /**
     * Appends without checking membership, so adding the same listener twice registers it twice
     * and anyone iterating reaches it twice. ConcurrentLinkedQueue rejects null with a
     * NullPointerException.
     */
    public static void addLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.add(listener);
    }

    /**
     * Removes one entry that matches by equals, so a listener added twice needs two removals.
     * Removing one that is absent does nothing.
     */
    public static void removeLoginListener(LoginListeners.LoginListener listener) {
        loginListeners.remove(listener);
    }

    /**
     * The same rules as the login queue apply: duplicates are kept, null is rejected, and each
     * removal takes out one entry.
     */
    public static void addLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.add(listener);
    }

    public static void removeLoginOutListener(LoginListeners.LoginOutListener listener) {
        loginOutListeners.remove(listener);
    }

    public static void addTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.add(listener);
    }

    public static void removeTokenListener(LoginListeners.TokenListener listener) {
        tokenListeners.remove(listener);
    }

    public static void addLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.add(listener);
    }

    public static void removeLoginJumpListener(LoginListeners.LoginJumpListener listener) {
        loginJumpListeners.remove(listener);
    }

    /**
     * 多因子结果接收
     */
    public static void setMultiFactorListener(LoginListeners.MultiFactorListener multiFactorListener) {
        // Replaces any earlier multi-factor receiver. Passing null clears the slot, after which
        // getMultiFactorListener returns null.
        ListenerManager.multiFactorListener = multiFactorListener;
    }

    public static void setGuidePermissionsDelegate(LoginListeners.GuidePermissionsDelegate delegate) {
        ListenerManager.guidePermissionsDelegate = delegate;
    }

    /**
     * 修改密码结果接收
     */
    public static void setModifyPasswordListener(LoginListeners.ModifyPasswordListener modifyPasswordListener) {
        ListenerManager.modifyPasswordListener = modifyPasswordListener;
    }

    /**
     * 修改邮箱结果接收
     */
    public static void setModifyEmailListener(LoginListeners.ModifyEmailListener modifyEmailListener) {
        ListenerManager.modifyEmailListener = modifyEmailListener;
    }

    /**
     * Overwrites the stored CancelAccFinishListener; only one can be held at a time.
     */
    public static void setCancelAccFinishListener(LoginListeners.CancelAccFinishListener cancelAccFinishListener) {
        ListenerManager.cancelAccFinishListener = cancelAccFinishListener;
    }

    /**
     * 定位逻辑收口
     */
    public static void setLocationListener(LoginListeners.LocationListener locationListener) {
        ListenerManager.locationListener = locationListener;
    }

    /**
     * Returns the instance last given to setLocationListener, or null if none was set or it was
     * cleared.
     */
    public static LoginListeners.LocationListener getLocationListener() {
        return locationListener;
    }

    /**
     * Follows the queue rules: duplicates are kept, null is rejected, and each removal takes out
     * one entry.
     */
    public static void addBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.add(bizLoginListener);
    }

    public static void removeBizLoginListener(LoginListeners.BizLoginListener bizLoginListener) {
        bizLoginListeners.remove(bizLoginListener);
    }

    public static LoginListeners.PrivacyListener getPrivacyListener() {
        return privacyListener;
    }

    /**
     * Overwrites the privacy callback. Because the field is also public, a direct assignment
     * elsewhere has the same effect, so this setter is not the only way in.
     */
    public static void setPrivacyListener(LoginListeners.PrivacyListener privacyListener) {
        ListenerManager.privacyListener = privacyListener;
    }

    /**
     * 多语种获取结果回调
     */
    public static void setGlobalizationListener(LoginListeners.GlobalizationListener globalizationListener) {
        ListenerManager.globalizationListener = globalizationListener;
    }

    /**
     * 多语种获取结果回调
     */
    public static LoginListeners.GlobalizationListener getGlobalizationListener() {
        return globalizationListener;
    }

    public static void setWhatsAppListener(LoginListeners.WhatsAppListener whatsAppListener) {
        ListenerManager.whatsAppListener = whatsAppListener;
    }

    public static LoginListeners.WhatsAppListener getWhatsAppListener() {
        return whatsAppListener;
    }

    /**
     * 获取额外信息回调
     */
    public static void setExtraInfoListener(LoginListeners.ExtraInfoListener extraInfoListener) {
        ListenerManager.extraInfoListener = extraInfoListener;
    }

    /**
     * 获取额外信息回调
     */
    public static LoginListeners.ExtraInfoListener getExtraInfoListener() {
        return extraInfoListener;
    }

    /**
     * Only one WebView callback is held, so a second registration replaces the first rather than
     * adding to it.
     */
    public static void setWebViewListener(LoginListeners.WebViewListener webViewListener) {
        ListenerManager.webViewListener = webViewListener;
    }

    public static LoginListeners.WebViewListener getWebViewListener() {
        return webViewListener;
    }

    public static void setSetCellListener(LoginListeners.SetCellListener setCellListener) {
        ListenerManager.setCellListener = setCellListener;
    }

    public static LoginListeners.SetCellListener getSetCellListener() {
        return setCellListener;
    }

    public static void setVerifyCodeListener(LoginListeners.VerifyCodeListener verifyCodeListener) {
        ListenerManager.verifyCodeListener = verifyCodeListener;
    }

    public static LoginListeners.VerifyCodeListener getVerifyCodeListener() {
        return verifyCodeListener;
    }

    public static void setGetParamsListener(LoginListeners.GetParamsListener getParamsListener) {
        ListenerManager.getParamsListener = getParamsListener;
    }

    public static LoginListeners.GetParamsListener getGetParamsListener() {
        return getParamsListener;
    }

    public static void setFaceListener(LoginListeners.FaceListener faceListener) {
        ListenerManager.faceListener = faceListener;
    }

    public static LoginListeners.FaceListener getFaceListener() {
        return faceListener;
    }

    /**
     * The interceptor slot holds a single instance, so when two callers both install interceptors
     * only the later one stays in place.
     */
    public static void setLoginInterceptor(LoginListeners.LoginInterceptor loginInterceptor) {
        ListenerManager.loginInterceptor = loginInterceptor;
    }

    public static LoginListeners.LoginInterceptor getLoginInterceptor() {
        return loginInterceptor;
    }

    /**
     * The delegate is held by a strong static reference, so whatever it refers to stays reachable
     * until the slot is replaced or set to null.
     */
    public static void setLoginBaseActivityDelegate(LoginListeners.LoginBaseActivityDelegate loginBaseActivityDelegate) {
        ListenerManager.loginBaseActivityDelegate = loginBaseActivityDelegate;
    }

    public static LoginListeners.LoginBaseActivityDelegate getLoginBaseActivityDelegate() {
        return loginBaseActivityDelegate;
    }

    public static void setCustomStateFragment(LoginListeners.CustomStateFragment customStateFragment) {
        ListenerManager.customStateFragment = customStateFragment;
    }

    public static LoginListeners.CustomStateFragment getCustomStateFragment() {
        return customStateFragment;
    }

    /**
     * 设置 LoadingView
     */
    public static void setLoadingViewListener(LoginListeners.LoadingViewListener loadingViewListener) {
        // Replaces the loading-view provider. Null clears it, and getLoadingViewListener then
        // returns null.
        ListenerManager.loadingViewListener = loadingViewListener;
    }

    /**
     * 获取 LoadingView
     */
    public static LoginListeners.LoadingViewListener getLoadingViewListener() {
        return loadingViewListener;
    }

    /**
     * Returns the queue itself rather than a snapshot. A caller that adds or removes through it
     * changes what every other caller sees, just as addLoginListener and removeLoginListener do.
     */
    public static ConcurrentLinkedQueue<LoginListeners.LoginListener> getLoginListeners() {
        return loginListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginOutListener> getLoginOutListeners() {
        return loginOutListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.TokenListener> getTokenListeners() {
        return tokenListeners;
    }

    public static ConcurrentLinkedQueue<LoginListeners.LoginJumpListener> getLoginJumpListeners() {
        return loginJumpListeners;
    }

    public static LoginListeners.MultiFactorListener getMultiFactorListener() {
        return multiFactorListener;
    }

    public static LoginListeners.GuidePermissionsDelegate getGuidePermissionsDelegate() {
        return guidePermissionsDelegate;
    }

    public static LoginListeners.ModifyPasswordListener getModifyPasswordListener() {
        return modifyPasswordListener;
    }

    public static LoginListeners.ModifyEmailListener getModifyEmailListener() {
        return modifyEmailListener;
    }

    public static LoginListeners.CancelAccFinishListener getCancelAccFinishListener() {
        return cancelAccFinishListener;
    }

    /**
     * Like the other queue getters, this hands out the shared live queue. Iterating it while
     * listeners are added or removed does not throw ConcurrentModificationException.
     */
    public static ConcurrentLinkedQueue<LoginListeners.BizLoginListener> getBizLoginListeners() {
        return bizLoginListeners;
    }
}
