/*
 * Groups the string names used for analytics tracking. EventId holds the event names passed as the
 * event identifier, and EventKey holds the attribute keys placed in the map that goes with an
 * event. OmegaUtils.track fills several of these keys itself from the current pay params, so
 * callers only add the event-specific ones.
 */
package com.kf.universal.base.omega;

public class OmegaConstant {

    /**
     * Most ids use a kf_ prefix, while the new cashier ids use fin_pay_xzyf_. Judging by the
     * paired contract entries, a _sw suffix marks a shown or displayed event and a _ck suffix
     * marks a click.
     */
    public static class EventId {
        public static final String PAY_GOODS_TAG_SW = "kf_pay_goods_tag_sw";//页面打标

        /**
         * Click counterpart of the goods tag shown event above.
         */
        public static final String PAY_GOODS_ICON_CK = "kf_pay_goods_icon_ck";

        public static final String BUBBLE_PRE_PAY_SW = "kf_bubble_prePay_sw";//点击先付按钮弹出气泡

        public static final String BUBBLE_PRE_PAY_ITEM_CK = "kf_bubble_prePay_item_ck";//点击先付按钮弹出气泡的时候点击气泡

        public static final String BUBBLE_PRE_PAY_OK_CK = "kf_bubble_prePay_ok_ck";//点击先付弹出气泡的时候点开通免密

        /**
         * Belongs to the same prepay bubble flow as the surrounding BUBBLE_PRE_PAY ids.
         */
        public static final String BUBBLE_PRE_PAY_AGREE_CK = "kf_bubble_prePay_agree_ck";

        public static final String BUBBLE_PRE_PAY_MONTH_PAY_SW = "kf_bubble_prePay_monthPay_sw";//点击先付弹出气泡的时候点击“额度付”气泡或者替换为常用支付方式气泡

        public static final String BUBBLE_PAY_WAY_SW = "kf_bubble_payWay_sw";//点击现付按钮弹出气泡

        public static final String BUBBLE_PAY_WAY_ITEM_CK = "kf_bubble_payWay_item_ck";//点击现付按钮弹出气泡的时候点击选择支付方式

        public static final String BUBBLE_PAY_WAY_OK_CK = "kf_bubble_payWay_ok_ck";//点击现付气泡的时候点击免密支付

        /**
         * Click on the bill entry of the pay page, alongside PAY_BILL_SW, which reports the bill
         * page itself.
         */
        public static final String PAY_PAGE_BILL_CK = "kf_pay_page_bill_ck";

        public static final String PAY_BILL_SW = "kf_pay_bill_sw";//账单页面上报

        public static final String PAY_WAY_CK = "kf_pay_payWay_ck";//现付页面选择支付方式

        public static final String PAY_DEFAULT_CHANNEL = "kf_pay_default_channel";//现付页面上报选择的状态

        public static final String PAY_FEEWARNING_CK = "kf_pay_feewarning_ck";//点击现付页面的“费用展示是否有误”

        public static final String PAY_FEEWARNING_SW = "kf_pay_feewarning_sw";//上报点击现付页面的“费用展示是否有误”

        public static final String PAY_IT_CK = "kf_pay_payIt_ck";//点击现付页面的去付款

        public static final String PAY_IT_SUCCESS_SW = "kf_pay_payIt_success_sw";//支付成功

        public static final String END_PRICE_QUESTIONS_SW = "kf_end_price_questions_sw";//现付页面代付字段气泡

        public static final String END_PRICE_EXPLAIN_SW = "kf_end_price_explain_sw";//现付页面仅自己支付气泡

        public static final String END_PRICE_QUESTIONS_CK = "kf_end_price_questions_ck";//现付页面 代付提示

        public static final String END_PRICE_EXPLAIN_CK = "kf_end_price_explain_ck";//现付页面 点击现付页面的“待支付费用有误”

        public static final String PAY_ECONOMIC_CARD_SW = "kf_pay_economic_card_sw";//超低息卡片和超低息模块一起展示

        public static final String PAY_ECONOMIC_CARD_BUTTON_CK = "kf_pay_economic_card_button_ck";//额度付免费模块里面的去授信按钮点击

        public static final String PAY_PAGE_BILL_REFUND_CK = "kf_pay_page_bill_refund_ck";//点击申请退款按钮

        /**
         * 新版收银台样式埋点id
         */
        public static final String CASHIER_SW = "fin_pay_xzyf_cashier_sw";//收银台样式打点
        /**
         * Counts clicks on the policy checkbox; the DEFAULT_CHECKBOX key below reports whether
         * that box starts checked.
         */
        public static final String CASHIER_POLICY_SELECTBOX_CK = "fin_pay_xzyf_cashier_policy_selectbox_ck";//收银台政策提示的选择框点击数打点
        public static final String CASHIER_CONTRACT_SW = "fin_pay_xzyf_cashier_contract_sw";//免密规则协议的显示次数打点
        public static final String CASHIER_CONTRACT_CK = "fin_pay_xzyf_cashier_contract_ck";//免密规则协议的点击数打点
    }

    /**
     * Attribute keys for the event map; the trailing comments list the value codes each key takes.
     */
    public static class EventKey {
        /**
         * OmegaUtils.track sends 1 here whenever the order is prepaid; otherwise it sends the
         * order's own source value, overwriting any value set by the caller.
         */
        public static final String SOURCE = "source";//	int	doc全局约定,订单来源:1-先付,2-现付

        /**
         * Always overwritten by OmegaUtils.track with the current order id when pay params exist.
         */
        public static final String ORDER_ID = "order_id";//订单ID

        public static final String SKU_ID = "sku_id";//类目ID

        public static final String DETAIL_ID = "detail_id";//详情ID

        /**
         * Code 4 is the large monthly pay option; bank card, WeChat and Alipay take 1 to 3.
         */
        public static final String PAY_MODEL = "pay_model";//支付方式枚举值 1:银行卡 2:微信 3:支付宝 4:大额月付

        public static final String PAY_CHANNEL = "pay_channel";//	String	协议渠道

        public static final String BILL_STATUS = "bill_status";//账单状态

        /**
         * Codes are not consecutive: 1, 2, 6 and 10, each naming one checkout state.
         */
        public static final String PAY_TYPE = "pay_type";//现付场景取值 ：  1 支付完成 2 未支付  6 预警中 10 代付
        /**
         * Three styles: 1 grey, 2 green, 3 simplified.
         */
        public static final String CASH_SHOW_STATUS = "cash_show_status";//收银台新样式状态参数 1:灰样式 2:绿样式 3:精简

        public static final String TYPE = "type";//事件类型

        /**
         * Filled by OmegaUtils.track from the pay params orderStatus.
         */
        public static final String ORDER_STATUS = "order_status";//订单状态 1不可支付 2可支付 3追加费用

        public static final String SKU_TYPE = "sku_type";//账号类型 1工作 2家庭 3其他

        /**
         * Here 0 means opened and 1 not opened, which is the reverse of realname_status, where 1
         * means verified.
         */
        public static final String STATUS = "status";//账号开通状态 0表示开通，1表示未开通

        /**
         * The codes skip 2: 0 unauthorized, 1 authorized, 3 account not opened.
         */
        public static final String AUTHORIZATION_STATUS = "authorization_status";//协议授权状态，未授权-0，已授权-1，帐号未开通-3

        public static final String REALNAME_STATUS = "realname_status";//实名状态 1:实名  0：未实名

        public static final String REALNAME_NAME = "realname_name";//实名名字

        public static final String FEE_TIP_TYPE = "fee_tip_type";//现付页面标识字段

        public static final String SCENE = "scene";// 场景值

        public static final String CONTRACT_NAME = "contract_name";// 当前协议名称

        public static final String DEFAULT_CHECKBOX = "default_checkbox";// 状态 0表示不勾选，1表示默认勾选

        /**
         * Here 0 means fully transparent screen and 1 means not full-screen transparent.
         */
        public static final String IS_FULL_SCREEN = "is_full_screen";//0整屏透明，1非整屏透明

        public static final String TITLE = "title";// Button的文案

        /**
         * Filled by OmegaUtils.track from the pay params bid, replacing any value the caller put
         * in.
         */
        public static final String BUSINESS_ID = "business_id";//app	string	全局规定,传入业务码，以便区分业务
        /**
         * The key string is carlevel with no underscore, unlike the other multi-word keys.
         */
        public static final String CAR_LEVEL = "carlevel";//	int	doc业务相关,接口返回或者jsp参数上获取,车型等级
    }
}
