/*
 * Gson holder for a home message card; the data class's equals, hashCode and copy cover only the
 * constructor fields.
 */
package com.didi.sdk.business.core.msg.api.model

/**
 * 首页消息卡片（Gson 模型，字段名即 JSON 键）；mUid 为收到时的当前用户，mScheme 为点击打开的地址，
 * msgTabType 为消息中心的分类（不参与比较）。
 */
data class HomeMsg(
    var mTitle: String? = null,
    var mSubTitle: String? = null,
    var mText: String? = null,
    var mSubText: String? = null,
    var mSource: String? = null,
    var mPushTimeInSeconds: Long = 0,
    var mExtendValue: String? = null,
    var mActionButton: ActionButton? = null,
    var mUid: String? = null,
    var mScheme: String? = null
) {
    /**
     * Set after parsing; copy() leaves it at 0.
     */
    var msgTabType: Int = 0

    data class ActionButton(var mText: String? = null)
}
