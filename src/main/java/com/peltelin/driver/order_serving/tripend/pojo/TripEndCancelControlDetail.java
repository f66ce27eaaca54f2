/*
 * Mirrors the JSON shape of ServiceControlDetail with its own nested types. The link adds a title
 * colour string and a hook_info block, which holds a dialog title, content and a list of buttons;
 * each button has a type, text, URL and highlight flag. Gson fills each public field by its
 * @SerializedName key, and nothing here checks or transforms the values. The toString methods of
 * the outer class, the link and HookInfo nest into each other to print the tree.
 */
package com.peltelin.driver.order_serving.tripend.pojo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 行程结束界面：服务分封禁信息
 *
 */
public class TripEndCancelControlDetail {
    /**
     * Missing keys leave this and the other references null and the int fields 0, so an
     * infoPrefixStyle of 0 matches none of the three listed prefix styles.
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
    public CancelControlLink link;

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
        // Prints null fields as null and the two list fields through List.toString, for example
        // controlDescs as [[a, b], [c]]; link expands through CancelControlLink.toString.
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
     * Gson fills this from the link object; hookInfo stays null when the JSON has no hook_info
     * key.
     */
    public static class CancelControlLink implements Serializable{


        /**
         * 弹框主标题
         */
        @SerializedName("title")
        public String title;

        /**
         * Kept as the raw string from title_color; this class does not parse it into a colour.
         */
        @SerializedName("title_color")
        public String titleColor;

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

        /**
         * hook 信息（弹窗内容）
         */
        @SerializedName("hook_info")
        public HookInfo hookInfo;

        @Override
        public String toString() {
            // Labels titleColor with its JSON key title_color, unlike the other entries, and
            // expands hookInfo through HookInfo.toString; each AgreementItem prints as Object's
            // default class-and-hash text.
            return "ServiceControlLink{" +
                    "title='" + title + '\'' +
                    ", title_color='" + titleColor + '\'' +
                    ", desc='" + desc + '\'' +
                    ", bubbleText='" + bubbleText + '\'' +
                    ", helpUrl='" + helpUrl + '\'' +
                    ", btnText='" + btnText + '\'' +
                    ", btnUrl='" + btnUrl + '\'' +
                    ", agreementList=" + agreementList +
                    ", hookInfo=" + hookInfo +
                    '}';
        }

        /**
         * Has the same fields and keys as ServiceControlDetail.ServiceControlLink.AgreementItem
         * but is a separate type, so a list of one cannot be assigned to the other without
         * copying.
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

        /**
         * The JSON key for the buttons is the singular "button", and Gson reads its array into the
         * list.
         */
        public static class HookInfo implements Serializable {

            /**
             * title : 请完成以下操作解封
             * content : 若非本人操作，可忽略
             */
            @SerializedName("title")
            public String title;
            @SerializedName("content")
            public String content;

            /**
             * text : 退出
             * type : 0
             * url  :
             * is_highlight: false
             */

            @SerializedName("button")
            public List<HookButton> buttons;

            @Override
            public String toString() {
                // buttons prints through List.toString over HookButton objects, which have no
                // toString, so each one shows as a class name and hash.
                return "HookInfo{" +
                        "title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", buttons=" + buttons +
                        '}';
            }

            /**
             * A missing type reads as 0 and a missing is_highlight as false, so these defaults
             * look the same as the explicit values 0 and false.
             */
            public static class HookButton {
                @SerializedName("type")
                public int type;
                @SerializedName("text")
                public String text;
                @SerializedName("url")
                public String url;

                @SerializedName("is_highlight")
                public boolean isHighlight;
            }
        }
    }
}
