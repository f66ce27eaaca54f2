/*
 * Points the app's host preferences at a local MockWebServer before the code under test reads
 * them. Tests queue replies with answer, collect the requests that arrive with take, and wait for
 * asynchronous results with await, which keeps running the Robolectric main looper.
 */
package order

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.HostProvider
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * A MockWebServer set as the primary base URL (and at /second/ as the secondary one).
 */
class HostServer {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the server is
     * already started and has a port when init calls url.
     */
    val server = MockWebServer().apply { start() }

    init {
        // commit writes the preferences synchronously, so they are stored before any later read.
        RuntimeEnvironment.getApplication().getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(HostProvider.BASE_URL, server.url("/").toString())
            .putString(HostProvider.SECONDARY_BASE_URL, server.url("/second/").toString()).commit()
    }

    /**
     * The status code defaults to 200; each call queues one reply, and replies are served in
     * order.
     */
    fun answer(body: String, code: Int = 200) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * takeRequest returns null after 5 seconds, and the !! turns that into a failure.
     */
    fun take(): RecordedRequest = server.takeRequest(5, TimeUnit.SECONDS)!!

    /** Runs the main looper until done() (at most 5 s). */
    fun await(done: () -> Boolean) {
        // Reaching the deadline does not fail here; the caller's assertions decide whether the
        // condition was met.
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives server and worker threads time to post their results to the
            // main looper.
            Thread.sleep(10)
        }
        // A last idle runs any tasks posted by the final pass.
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
