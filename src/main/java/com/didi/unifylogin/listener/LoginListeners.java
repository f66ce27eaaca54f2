/*
 * Collects twenty-four listener and delegate interfaces of the login SDK as nested types. None of
 * them declares a method, so each works only as a type that classes implement and that callers
 * check or store.
 */
package com.didi.unifylogin.listener;

/**
 * The login SDK's listener and delegate types that ListenerManager keeps.
 */
public final class LoginListeners {
    /**
     * Adding a method to any of these interfaces forces every implementing class to supply it,
     * unless the method is given a default body.
     */
    public interface LoginBaseActivityDelegate {
    }

    public interface GuidePermissionsDelegate {
    }

    public interface MultiFactorListener {
    }

    public interface ModifyPasswordListener {
    }

    public interface ModifyEmailListener {
    }

    public interface CancelAccFinishListener {
    }

    public interface LocationListener {
    }

    public interface PrivacyListener {
    }

    public interface GlobalizationListener {
    }

    public interface WhatsAppListener {
    }

    public interface ExtraInfoListener {
    }

    public interface WebViewListener {
    }

    public interface VerifyCodeListener {
    }

    public interface GetParamsListener {
    }

    public interface FaceListener {
    }

    public interface LoginInterceptor {
    }

    public interface CustomStateFragment {
    }

    public interface SetCellListener {
    }

    public interface LoadingViewListener {
    }

    public interface LoginListener {
    }

    public interface LoginJumpListener {
    }

    public interface LoginOutListener {
    }

    public interface TokenListener {
    }

    public interface BizLoginListener {
    }
}
