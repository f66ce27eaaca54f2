/*
 * Checks VoicePlayer: it downloads a voice over HTTP and hands it to its callback, and it skips a
 * second request for the same URL while a download is running. A later request is served from its
 * memory cache, and a failed download is tried again. The callback plays the bytes through
 * SpiDepsApi, which is checked on Robolectric's ShadowMediaPlayer states. Downloads finish on
 * another thread, so the tests idle the main looper in a bounded poll until the callback has run.
 */
package com.didi.sdk.foundation.msg_audio_player

import android.content.Context
import android.os.Looper
import com.didi.sdk.business.api.HostProvider
import com.didi.sdk.business.api.TtsPlayer
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.SocketPolicy
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.ShadowMediaPlayer.State

@RunWith(RobolectricTestRunner::class)
class VoicePlayerTest {
    /**
     * One entry per callback: "cached <type>" for a cache hit, then "play <msgId> <body>".
     */
    private val seen = mutableListOf<String>()
    /**
     * The task id of the last playback, used to stop it.
     */
    private var taskId = 0

    /** A caller's callback: plays what it is given through SpiDepsApi. */
    private val callback = object : VoiceCallback {
        private fun play(msgId: String?, data: ByteArray) {
            // The message id must be present, since the `!!` throws on null.
            taskId = SpiDepsApi.playVoice(data, 3, object : TtsPlayer.PlayListener {}, msgId!!, null)
            seen += "play $msgId ${String(data)}"
        }

        // On a cache hit the bytes come from VoiceCache by URL, and the cache type is put in front
        // of the play entry.
        override fun onVoiceCached(url: String?, msgId: String?, cacheType: Int, priority: Int, extInfo: String?) =
            play(msgId, VoiceCache.instance.getVoice(url)!!).also { seen.add(0, "cached $cacheType") }

        // A fresh download delivers its bytes directly.
        override fun onVoiceDownloaded(url: String?, msgId: String?, data: ByteArray?, priority: Int, extInfo: String?) =
            play(msgId, data!!)
    }

    @Test
    fun downloadsCachesAndPlays() {
        val players = mutableListOf<ShadowMediaPlayer>()
        // Gives every media source a duration, so the shadow players can be prepared and started.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        // Collects each created player, so the test can inspect the most recent one.
        ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
        val server = MockWebServer()
        // Only one response is queued, so the second playVoice must not download again.
        server.enqueue(MockResponse().setBody("voice"))
        val player = VoicePlayer(callback)
        val url = server.url("/v.mp3").toString()

        player.playVoice("m1", url)
        player.playVoice("m1", url) // downloading: skipped
        val end = System.currentTimeMillis() + 5000
        // Polls for up to five seconds, idling the main looper each round so posted callbacks run.
        while (seen.isEmpty() && System.currentTimeMillis() < end) shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(5) }
        // Only one play, so the duplicate request made during the download was skipped.
        assertEquals(listOf("play m1 voice"), seen)
        assertEquals(State.STARTED, players.last().state)
        SpiDepsApi.stopVoice(taskId)
        // Stopping the task releases its player.
        assertEquals(State.END, players.last().state)

        seen.clear()
        player.playVoice("m2", url)
        // The second message reuses the cached bytes synchronously, reporting the memory-cache
        // type first.
        assertEquals(listOf("cached ${VoiceCache.CACHE_MEMORY}", "play m2 voice"), seen)
        assertEquals(State.STARTED, players.last().state)
        // The server saw a single request for both plays.
        assertEquals(1, server.requestCount)
        server.shutdown()

        // envName reads the environment name from the host's shared preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences(HostProvider.PREFS_NAME, Context.MODE_PRIVATE).edit()
            .putString(HostProvider.ENV_NAME, "test").commit()
        assertEquals("test", SpiDepsApi.envName())
    }

    @Test
    fun aFailedDownloadIsTriedAgain() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val server = MockWebServer()
        // Three answers in order: the body is cut off partway, then a 500, then a good body.
        server.enqueue(MockResponse().setBody("cut off").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY))
        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setBody("again"))
        val player = VoicePlayer(callback)
        val url = server.url("/e.mp3").toString()
        val end = System.currentTimeMillis() + 5000
        // Each round asks again; calls made while a download is running are skipped, so only
        // failures lead to new downloads.
        while (seen.isEmpty() && System.currentTimeMillis() < end) {
            player.playVoice("m3", url) // skipped while downloading
            shadowOf(Looper.getMainLooper()).idle().also { Thread.sleep(5) }
        }
        // Only the third answer is ever played.
        assertEquals(listOf("play m3 again"), seen)
        server.shutdown()
    }
}
