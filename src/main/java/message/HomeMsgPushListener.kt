/*
 * Turns marketing push payloads into HomeMsg objects and hands them to HomeMsgDispatcher.
 * handleData turns the JSON back into a string, parseHomeMsg maps it with Gson and stamps the
 * current user's uid, and only a non-null result is dispatched.
 */
package message

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.UserInfoHolder
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.push.didi.listener.HhMarketingMsgDiPushListener
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import homemsg.HomeMsgDispatcher
import org.json.JSONObject

class HomeMsgPushListener : HhMarketingMsgDiPushListener() {
    override fun handleData(data: JSONObject?) {
        // A null payload ends handling with nothing dispatched.
        val dataObj = data?.toString() ?: return

        val homeMsg = parseHomeMsg(dataObj)
        if (null != homeMsg) HomeMsgDispatcher.dispatch(homeMsg)
    }

    fun parseHomeMsg(dataObj: String?): HomeMsg? {
        return try {
            // A null result from Gson skips the uid step below and leads to no dispatch.
            Gson().fromJson(dataObj, HomeMsg::class.java)
        } catch (e: JsonSyntaxException) {
            // Only malformed JSON is caught here and turned into null; any other exception reaches
            // the caller.
            ApiLogger.getLogger().error("HomeMsg", "Failed to parse data. ", e)
            return null
        }?.apply { this.mUid = UserInfoHolder.getInstance().getUid() }
    }
}
