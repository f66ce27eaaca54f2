package com.didi.sdk.business.core.sfc.pre.model;

import com.google.gson.annotations.SerializedName;

/**
 * The texts of the travel route dialog.
 */
public class SFCRouteDialogModel {
    public String title;
    public String content;
    @SerializedName("button_text")
    public String buttonText;
}
