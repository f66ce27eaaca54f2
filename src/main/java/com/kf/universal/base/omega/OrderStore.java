package com.kf.universal.base.omega;

import com.kf.universal.open.param.UniversalPayParams;

/**
 * The current pay order, added to every pay event (OmegaUtils); null when none.
 */
public final class OrderStore {

    public static final OrderStore INSTANCE = new OrderStore();

    private UniversalPayParams payParams;

    public UniversalPayParams getPayParams() {
        return payParams;
    }

    public void setPayParams(UniversalPayParams payParams) {
        this.payParams = payParams;
    }
}
