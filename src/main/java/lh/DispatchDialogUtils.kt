/*
 * Turns dispatch message payloads into dialogs and shows them. parseHookInfo decodes the message's
 * pop-info JSON into a DialogInfo, and showDialog then shows that info through
 * DialogServiceManager. showPopInfo shows a DispatchPopDialog through DialogShowManager instead.
 * The object keeps no state of its own.
 */
package lh

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogServiceManager
import com.didi.sdk.business.api.DialogServiceProvider.DialogInfo
import com.didi.sdk.business.core.dispatch.R
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData
import com.didi.sdk.business.view.DialogShowManager
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import ih.DispatchPopDialog
import ku.CollectionUtil
import dmc.DmcMessage
import java.util.ArrayList

object DispatchDialogUtils {

    fun showDialog(context: Context, hookInfo: DialogInfo?) {
        // A null info or an empty title shows nothing.
        if (hookInfo == null || TextUtils.isEmpty(hookInfo.title)) {
            return
        }
        // With no buttons, one highlighted button using the hh_dispatch_know text is added, so the
        // dialog can always be closed. This changes the caller's hookInfo in place.
        if (CollectionUtil.isEmpty(hookInfo.button)) {
            val dialogInfos = ArrayList<DialogInfo.DialogButtonInfo>()
            val dialogInfo = DialogInfo.DialogButtonInfo()
            dialogInfo.text = context.getString(R.string.hh_dispatch_know)
            dialogInfo.is_highlight = true
            dialogInfo.type = 2
            dialogInfos.add(dialogInfo)
            hookInfo.button = dialogInfos
        }
        DialogServiceManager.getInstance().showDialog(context, hookInfo)
    }

    /**
     * Returns null when the pop-info string is empty or is not valid JSON. A syntax error is
     * logged, not thrown.
     */
    fun parseHookInfo(dmcMsg: DmcMessage<DispatchDmcData.Data>): DialogInfo? {
        var dialogInfo: DialogInfo? = null
        try {
            if (!TextUtils.isEmpty(dmcMsg.data.popInfoStr)) {
                val gsonData = Gson()
                dialogInfo = gsonData.fromJson(dmcMsg.data?.popInfoStr, DispatchDmcData.ExceptionInfo::class.java).exceptionInfo
            }
        } catch (e: JsonSyntaxException) {
            ApiLogger.getInstance().error("DispatchDialogUtils", "解析DMC HookInfo失败")
        }
        return dialogInfo
    }

    fun showPopInfo(
        supportFragmentManager: FragmentManager,
        context: Context,
        popInfo: DispatchDmcData.PopInfo?
    ) {
        // A pop info without button text is not shown
        if (popInfo != null && TextUtils.isEmpty(popInfo.buttonText)) {
            return
        }
        // A null popInfo passes the check above and is handed to DispatchPopDialog as it is.
        DialogShowManager.getInstance()
            .showDialog(supportFragmentManager, DispatchPopDialog(context, popInfo), 0)
    }
}
