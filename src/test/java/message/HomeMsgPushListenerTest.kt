/*
 * Checks that a marketing push frame is parsed into a HomeMsg and handed to registered receivers
 * with the logged-in user's uid filled in. Of the three frames only the first arrives; the
 * non-numeric push time and the non-JSON body never reach the receiver. The finally block logs out
 * and unregisters even if receiving throws, so later tests see neither the login nor the receiver.
 */
package message

import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.business.core.msg.api.model.HomeMsg
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushFixtures
import homemsg.HomeMsgDispatcher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeMsgPushListenerTest {

    @Test
    fun marketingFrameReachesTheReceiverWithTheUid() {
        val got = mutableListOf<HomeMsg>()
        val receiver = HomeMsgDispatcher.Receiver { got += it }
        HomeMsgDispatcher.register(receiver)
        LoginApi.getInstance().login("7", "t")
        try {
            PushFixtures.receive(PushMessageType.kPushMessageTypeMarketingMsgReq, 0, """{"mTitle":"sale","mPushTimeInSeconds":9}""")
            PushFixtures.receive(PushMessageType.kPushMessageTypeMarketingMsgReq, 0, """{"mPushTimeInSeconds":"soon"}""")
            PushFixtures.receive(PushMessageType.kPushMessageTypeMarketingMsgReq, 0, "not json")
        } finally {
            LoginApi.getInstance().logout()
            HomeMsgDispatcher.unregister(receiver)
        }
        assertEquals(listOf(HomeMsg(mTitle = "sale", mPushTimeInSeconds = 9, mUid = "7")), got)
    }
}
