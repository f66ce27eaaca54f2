/*
 * Robolectric tests of DiPushCenter over the shared TPushManager. They check which listeners are
 * registered, how login and logout start and stop the connection service, how incoming frames
 * reach PushReceiver and DmcReceiver instances by type, and how outgoing binary messages are
 * stamped with the city. Incoming frames are built with PushFixtures.receive, and outgoing ones
 * are read back from tpush.sentFrames. setUp stops tpush, and tearDown logs out and clears the
 * fixture city, so connection and location state start clean.
 */
package com.didi.sdk.foundation.push.didi

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LocationFixture
import com.didi.sdk.business.api.LoginApi
import com.didi.sdk.dpush.PushRecvDataManager
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.PushFixtures
import com.didi.sdk.foundation.push.PushFixtures.app
import com.didi.sdk.foundation.push.didi.connection.PushConnService
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.didi.sdk.push.PushLog
import com.didi.sdk.tpush.contrl.TPushManager
import com.didi.sdk.tpush.protobuf.BinaryMsg
import com.squareup.wire.Wire
import dmc.DmcMessage
import okio.ByteString.Companion.encodeUtf8
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pushapi.DmcReceiver
import pushapi.PushReceiver

@RunWith(RobolectricTestRunner::class)
class DiPushCenterTest {
    private val tpush = TPushManager.getInstance()

    /**
     * Records each message delivered for the single type it reports.
     */
    class Receiver(private val type: Int) : PushReceiver {
        val got = mutableListOf<String?>()
        override fun type() = type
        override fun onMessage(msg: String?) {
            got += msg
        }
    }

    data class Order(val id: Int)

    /**
     * Declares only type 5, so the DMC test can check that a frame of type 6 is filtered out.
     */
    class OrderReceiver : DmcReceiver<Order> {
        val got = mutableListOf<DmcMessage<Order>>()
        override fun getTargetMsgTypes() = intArrayOf(5)
        override fun onReceived(dmcMsg: DmcMessage<Order>) {
            got += dmcMsg
        }
    }

    @Before
    fun setUp() {
        tpush.stop()
    }

    @After
    fun tearDown() {
        LoginApi.getInstance().logout()
        LocationFixture.city(null)
    }

    @Test
    fun startRegistersListenersAndLogLevel() {
        // Listeners are matched by class simple name, and other listeners may also be present.
        val names = PushRecvDataManager.getInstance().listeners.map { it.javaClass.simpleName }
        assertTrue(names.containsAll(listOf("CommonDiPushListenerInner", "HhCommonDiPushListenerInner",
            "DmcDiPushListenerInner", "HhDmcDiPushListenerInner", "HomeMsgPushListener")))
        // The last connection listener added is expected to be a PushConnStateListener that holds
        // the application context.
        val last = tpush.connectionRspListeners.last() as PushConnStateListener
        assertEquals(app, last.context)
        // The log level is expected to be 3 in debuggable builds and 8 otherwise.
        assertEquals(if (AppInfo.getInstance().isDebuggable) 3 else 8, PushLog.getLevel())
    }

    @Test
    fun loginStartsTheServiceLogoutStopsAndClosesIt() {
        // startPush(false) starts no service while no user is logged in.
        DiPushCenter.startPush(false)
        assertNull(shadowOf(app).nextStartedService)

        LoginApi.getInstance().login("42", "ticket")
        assertEquals(PushConnService::class.java.name, shadowOf(app).nextStartedService.component!!.className)

        // tpush is started first so that the logout can be seen to disconnect it as well as stop
        // the service.
        tpush.start()
        LoginApi.getInstance().logout()
        assertFalse(tpush.isConnected)
        assertEquals(PushConnService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }

    @Test
    fun commonFrameReachesReceiversOfItsTypeOnce() {
        val seven = Receiver(7)
        val eight = Receiver(8)
        DiPushCenter.addPushReceiver(seven)
        DiPushCenter.addPushReceiver(eight)

        // Only the receiver registered for type 7 gets the frame.
        PushFixtures.receive(PushMessageType.kPushMessageTypeCommonMsgReq, 7, "hi")
        assertEquals(listOf("hi"), seven.got)
        assertTrue(eight.got.isEmpty())

        DiPushCenter.removePushReceiver(seven)
        // After removal, a frame of the Hh common kind with the same type still does not reach
        // seven.
        PushFixtures.receive(PushMessageType.kPushMessageTypeHhCommonMsgReq, 7, "again")
        assertEquals(listOf("hi"), seven.got)
    }

    @Test
    fun dmcFrameReachesReceiversOfItsType() {
        val receiver = OrderReceiver()
        DiPushCenter.addDmcReceiver(receiver)
        // The JSON msg is parsed into Order, so the one delivered message equals DmcMessage(5,
        // Order(9)), and the type 6 frame is dropped.
        PushFixtures.receive(PushMessageType.kPushMessageTypeDmcMsgReq, 5, """{"id":9}""")
        PushFixtures.receive(PushMessageType.kPushMessageTypeDmcMsgReq, 6, """{"id":1}""")
        DiPushCenter.removeDmcReceiver(receiver)
        assertEquals(listOf(DmcMessage(5, Order(9))), receiver.got)
    }

    @Test
    fun sendStampsTheCurrentCityUnlessTheCallerSetOne() {
        // City "5" from the location fixture is written both as city_id 5L and as location_cityid
        // "5".
        LocationFixture.city("5")
        val id = DiPushCenter.sendMessage(3, BinaryMsg.Builder().type(1).payload("p".encodeUtf8()).build())
        val frame = tpush.sentFrames.last()
        val sent = Wire().parseFrom(frame.data, BinaryMsg::class.java)
        assertEquals(5L, sent.city_id)
        assertEquals("5", sent.location_cityid)
        assertEquals("p", sent.payload.utf8())
        // The returned id equals the seqId of the frame that was sent.
        assertEquals(frame.seqId, id.toLong())

        // A city_id of 8 set by the caller is kept instead of the current city 5.
        DiPushCenter.sendBinaryMsg(3, BinaryMsg.Builder().city_id(8L).build())
        assertEquals(8L, Wire().parseFrom(tpush.sentFrames.last().data, BinaryMsg::class.java).city_id)

        val raw = byteArrayOf(-1)
        // Raw bytes are sent unchanged, without any BinaryMsg wrapping.
        DiPushCenter.sendRawBytes(3, raw)
        assertTrue(raw.contentEquals(tpush.sentFrames.last().data))
    }
}
