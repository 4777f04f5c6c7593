/*
 * Wraps one VideoPlayer fixed at construction and keeps no state of its own. Every result, and any
 * rule about the order of calls, comes from that player.
 */
package app.ads.banner

import java.io.RandomAccessFile

/**
 * Forwards playback calls to the wrapped [VideoPlayer].
 */
class VideoPlayerController(
    private val mediaPlayer: VideoPlayer,
) {
    fun release() = mediaPlayer.release()

    fun setSurfaceSize(
        w: Int,
        h: Int,
    ) = mediaPlayer.setSurfaceSize(w, h)

    fun prepare(
        accessFile: RandomAccessFile,
        expectedFileSize: Long,
    ) = mediaPlayer.prepare(accessFile, expectedFileSize)

    fun setBackground(isComingFromBackground: Boolean) = mediaPlayer.setBackground(isComingFromBackground)

    /**
     * Read from the player again on every access rather than stored.
     */
    val playbackPosition: Float
        get() {
            return mediaPlayer.getPlaybackPosition()
        }

    fun play() = mediaPlayer.play()

    fun pause() = mediaPlayer.pause()

    fun stop() = mediaPlayer.stop()

    fun isPlaying(): Boolean = mediaPlayer.isPlaying()
}
