package com.didi.sdk.business.core.dispatch.model

import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo

/**
 * A dispatch DMC message: its data carries the hook dialog as JSON text (popInfoStr).
 */
class DispatchDmcData {

    class Data(var popInfoStr: String? = null)

    /** popInfoStr read: the dialog to show. */
    class ExceptionInfo(var exceptionInfo: DialogInfo? = null)

    /** A pop card: its text and its button's text. */
    class PopInfo(var text: String? = null, var buttonText: String? = null)
}
