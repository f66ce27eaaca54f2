/*
 * Helpers shared by the push tests. receive simulates a server frame by wrapping a CommonMsgReq
 * inside a PushMsg and passing it to TPushManager.onReceive with the app-push message type.
 * httpsServer serves a MockWebServer over https with a fresh test root and stores both the host
 * and the root certificate before calling init, so init reads both. logoutBroadcasts collects
 * logout intents, and awaitMain drains the main looper until a condition holds or time runs out.
 */
package com.didi.sdk.foundation.push

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.foundation.net.NetRequestManager
import com.didi.sdk.foundation.protobuf.CommonMsgReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.tpush.contrl.TPushManager
import com.peltelin.driver.app.NetInitCallBackImpl
import okhttp3.mockwebserver.MockWebServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import okio.ByteString.Companion.toByteString
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Shared steps of the push tests. */
object PushFixtures {
    /**
     * This is a getter, so each use reads the current Robolectric application rather than one
     * captured on first access.
     */
    val app get() = RuntimeEnvironment.getApplication()

    /** A frame from the server: a PushMsg of [pushType] around CommonMsgReq{type, msg}. */
    fun receive(pushType: PushMessageType, type: Int, msg: String, pId: Long? = null) {
        // The inner message is serialised to bytes first and then wrapped as a ByteString payload
        // in the outer frame.
        val payload = CommonMsgReq.Builder().recommond_type(type).recommond_msg(msg).build().toByteArray()
        // p_id stays unset when pId is null, which lets tests tell frames with and without an id
        // apart.
        val frame = PushMsg.Builder().p_id(pId).type(pushType.value).payload(payload.toByteString()).build()
        TPushManager.getInstance().onReceive(MsgType.kMsgTypeAppPushMessageReq.value, frame.toByteArray())
    }

    /** Starts [server] on https, trusted through the ca_cert setting, and points [hostKey] at it. */
    fun httpsServer(server: MockWebServer, hostKey: String) {
        server.start()
        val root = HeldCertificate.Builder().certificateAuthority(0).build()
        val cert = HeldCertificate.Builder().addSubjectAlternativeName(server.hostName).signedBy(root).build()
        server.useHttps(HandshakeCertificates.Builder().heldCertificate(cert, root.certificate).build().sslSocketFactory(), false)
        // The host is stored as host:port with no scheme, unlike the full URL that the net tests
        // store under BASE_URL.
        app.getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(hostKey, "${server.hostName}:${server.port}")
            .putString(HostProvider.CA_CERT, root.certificatePem()).commit()
        NetRequestManager.getInstance().init(NetInitCallBackImpl(app))
    }

    /** Collects the logout broadcasts. */
    fun logoutBroadcasts(): MutableList<Intent> {
        val got = mutableListOf<Intent>()
        // The receiver is never unregistered, so the returned list keeps growing for as long as
        // logout broadcasts are sent.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                got += intent
            }
        }, IntentFilter(SpiDepsApi.ACTION_LOGOUT))
        return got
    }

    /** Runs the main looper until [done] or 3 s. */
    fun awaitMain(done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + 3000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Returns the final check, so a caller can assert whether the condition held within the 3
        // s.
        return done()
    }
}
