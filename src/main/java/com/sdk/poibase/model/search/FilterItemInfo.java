/*
 * Filter option for a search, mapped from JSON fields by Gson, whose valueList holds child options
 * of the same type to form a tree.
 */
package com.sdk.poibase.model.search;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterItemInfo implements Serializable, Cloneable {
    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, so a failed clone yields null instead of throwing.
        return this.copy();
    }
    /**
     * 功能：复制一份FilterItemInfo（浅拷贝），失败时返回null
     *
     * @return FilterItemInfo
     */
    public FilterItemInfo copy() {
        FilterItemInfo filterItemInfo = null;
        try {
            // Object.clone copies fields one by one, so the copy shares the same valueList
            // instance and its child items with the original.
            filterItemInfo = (FilterItemInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return filterItemInfo;
    }

    private static final long serialVersionUID = -7064787639019190877L;
    @SerializedName("max_level")
    public int maxLevel;
    @SerializedName("multi_choice")
    public int multiChoice;

    @SerializedName("name")
    public String name;
    @SerializedName("param_name")
    public String paramName;

    @SerializedName("extend")
    public String extend;
    @SerializedName("value_list")
    public ArrayList<FilterItemInfo> valueList;

    @SerializedName("selected")
    public boolean selected;
    @SerializedName("show_able")
    public boolean showAble;
}
