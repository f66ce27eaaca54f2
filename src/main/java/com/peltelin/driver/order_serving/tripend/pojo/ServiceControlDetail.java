/*
 * Holds the ban detail that Gson builds from JSON: a title, info lines whose prefix depends on
 * infoPrefixStyle, nested description lists, rule titles and links, a duty flag, and a link
 * object. The link object describes a dialog with button text, URLs and agreement entries. Each
 * field's JSON key comes from @SerializedName, so renaming a Java field does not change parsing,
 * but editing an annotation string does. The toString methods nest into each other to print the
 * whole tree as text.
 */
package com.peltelin.driver.order_serving.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Gson fills these public fields directly. A key missing from the JSON leaves references null and
 * ints 0, so an infoPrefixStyle of 0 matches none of the three listed prefix styles, and a missing
 * is_duty reads as 0.
 */
public class ServiceControlDetail {
    /**
     * 标题: 封禁原因
     */
    @SerializedName("control_title")
    public String controlTitle;

    /**
     * 封禁列表 前缀类型 = 1 <p/>
     * 1: "·"（小圆点）+ 封禁信息（前缀相同） <p/>
     * 2: [0]数字（"0"，"1"，"2"等等任意数字） + 封禁信息（前缀按照数组顺序递增）  <p/>
     * 3: 封禁（没有前缀）
     */

    @SerializedName("info_prefix_style")
    public int infoPrefixStyle;

    /**
     * 封禁信息列表 <p/>
     * 前缀由infoPrefixStyle决定
     */

    @SerializedName("control_info_list")
    public List<String> controlInfos;

    /**
     * 封禁描述列表
     */
    @SerializedName("control_desc_list")
    public List<List<String>> controlDescs;

    /**
     * 此超链接仅用来控制上面的影响范围，点击之后弹无啥关系 Dialog
     */
    @SerializedName("link")
    public ServiceControlLink link;

    /**
     * 唤醒入口文案
     */
    @SerializedName("control_button_title")
    public String controlBtnTitle;

    /**
     * 唤醒接口
     */
    @SerializedName("control_button_link")
    public String controlBtnLink;

    /**
     * 取消规则标题
     */
    @SerializedName("cancel_rule_title")
    public String cancelRuleTitle;

    /**
     * 取消规则链接
     */
    @SerializedName("cancel_rule_link")
    public String cancelRuleLink;

    /**
     * 损失赔偿规则标题
     */
    @SerializedName("compesate_rule_title")
    public String compesateRuleTitle;

    /**
     * 损失赔偿规则链接
     */
    @SerializedName("compesate_rule_link")
    public String compesateRuleLink;

    /**
     * 是否有责
     */
    @SerializedName("is_duty")
    public int hasDuty;
    @Override
    public String toString() {
        // Concatenation prints null fields as the word null and prints lists through their own
        // toString, so controlDescs shows nested brackets such as [[a, b], [c]]; link expands
        // through ServiceControlLink.toString.
        return "ServiceControlDetail{" +
                "controlTitle='" + controlTitle + '\'' +
                ", infoPrefixStyle=" + infoPrefixStyle +
                ", controlInfos=" + controlInfos +
                ", controlDescs=" + controlDescs +
                ", link=" + link +
                ", controlBtnTitle='" + controlBtnTitle + '\'' +
                ", controlBtnLink='" + controlBtnLink + '\'' +
                ", cancelRuleTitle='" + cancelRuleTitle + '\'' +
                ", cancelRuleLink='" + cancelRuleLink + '\'' +
                ", compesateRuleTitle='" + compesateRuleTitle + '\'' +
                ", compesateRuleLink='" + compesateRuleLink + '\'' +
                ", hasDuty=" + hasDuty +
                '}';
    }

    /**
     * Implements Serializable, so it can go through Java serialization when the contents of its
     * agreementList can too.
     */
    public static class ServiceControlLink implements Serializable{


        /**
         * 弹框主标题
         */
        @SerializedName("title")
        public String title;

        /**
         * 弹框副标题
         */
        @SerializedName("desc")
        public String desc;

        /**
         * 底部气泡文案
         */
        @SerializedName("bubble")
        public String bubbleText;

        /**
         * 帮助链接
         */
        @SerializedName("abnormal_guide_url")
        public String helpUrl;

        /**
         * 按钮文案
         */
        @SerializedName("text")
        public String btnText;

        /**
         * 按钮链接
         */
        @SerializedName("url")
        public String btnUrl;

        /**
         * 协议列表
         */
        @SerializedName("agreement_list")
        public List<AgreementItem> agreementList;

        @Override
        public String toString() {
            // agreementList prints each AgreementItem as Object's default class-and-hash text,
            // because AgreementItem has no toString of its own.
            return "ServiceControlLink{" +
                    "title='" + title + '\'' +
                    ", desc='" + desc + '\'' +
                    ", bubbleText='" + bubbleText + '\'' +
                    ", helpUrl='" + helpUrl + '\'' +
                    ", btnText='" + btnText + '\'' +
                    ", btnUrl='" + btnUrl + '\'' +
                    ", agreementList=" + agreementList +
                    '}';
        }

        /**
         * One agreement_list entry; Gson builds it through the implicit no-argument constructor,
         * and missing keys stay null.
         */
        public static class AgreementItem{
            /**
             * icon url
             */
            @SerializedName("icon")
            public String icon;

            /**  "title": "合规诉求自动回复",
             *  协议的标题
             */
            @SerializedName("title")
            public String title;
            /**
             * 协议链接
             */
            @SerializedName("link")
            public String link;
        }
    }
}
