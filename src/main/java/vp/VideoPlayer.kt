/*
 * Declares the contract a video player backend has to meet, covering state queries, start, pause,
 * stop and release control, seeking, speed, volume, looping and data-source setup. It holds no
 * state or behaviour itself, so each implementation decides how these calls relate and in what
 * order they may be made.
 */
package vp

/**
 * 描述: 视频播放器接口
 */
interface VideoPlayer {
    fun isInPlaybackState(): Boolean
    fun isCompleted(): Boolean
    fun isPrepared(): Boolean
    fun isStarted(): Boolean
    fun canSeekBackward(): Boolean
    fun canPause(): Boolean
    fun canSeekForward(): Boolean
    fun canSetSpeed(): Boolean
    fun isPlaying(): Boolean
    fun getTcpSpeed(): Long
    val currentPosition: Long

    fun prepareAsync()

    fun isLoading(): Boolean
    fun reset()
    val duration: Long
    fun pause()

    fun isLive(): Boolean
    val isLooping: Boolean
    fun start()
    fun stop()

    val bufferPercentage: Int

    fun isContinueFromLastPosition(): Boolean

    fun getAdjustedSpeed(speed: Float): Float

    fun setDataSource(
        url: String?,
        headers: Map<String, String>?
    )

    fun setSpeed(speed: Float)

    /**
     * Of the properties declared here, only volume is writable. maxVolume is read-only and gives
     * callers the upper bound they can compare against before assigning.
     */
    var volume: Int
    val maxVolume: Int

    fun setContinueFromLastPosition(continueFromLastPosition: Boolean)
    fun seekToPosition(position: Long)

    fun isSeekable(): Boolean
    fun releaseAll()
    fun seekTo(pos: Long)

    fun release()
}
