/*
 * Subclasses resolve text through getString, which uses the Context passed at construction and
 * kept in a final field.
 */
package com.sdk.address.fastframe;

import android.content.Context;

/**
 * 地址页的 presenter 基类，取页面的文案
 */
public class FastFramePresenter {
    protected final Context context;

    public FastFramePresenter(Context context) {
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }
}
