package com.peltelin.driver.order_serving;

/**
 * What the in-trip requests tell their callers.
 */
public interface IOrderServingCallbacks {

    /** The answer to finishing a trip. */
    interface ITripEndCallback {
        void onSuccess();

        void onFail(int errno, String errmsg);
    }

    /** The answer to ending the charge. */
    interface IChargeEndCallback {
        void onSuccess();

        void onFail(int errno, String errmsg);
    }
}
