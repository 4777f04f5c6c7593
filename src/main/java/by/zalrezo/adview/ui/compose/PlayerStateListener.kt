/*
 * Passes player state changes to the page. Playing calls onPlay, unstarted and buffering are
 * ignored, and every other state calls onPause with the current fullscreen flag. When the player
 * is ready, it is stored in the shared state and this page's video starts loading.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

class PlayerStateListener internal constructor(
    private val youtubeId: String,
    private val server: MutableState<YouTubePlayer?>,
    private val onPlay: () -> Unit,
    private val onPause: (Boolean) -> Unit,
    private val isInFullscreen: MutableState<Boolean>,
) : AbstractYouTubePlayerListener() {
    override fun onStateChange(youTubePlayer: YouTubePlayer, state: PlayerState) {
        when (state) {
            PlayerState.PLAYING -> onPlay()
            PlayerState.UNSTARTED -> {}
            PlayerState.BUFFERING -> {}
            else -> {
                // Covers states such as paused or ended; the flag tells the caller whether the
                // pause happened while in fullscreen.
                onPause(isInFullscreen.readFullscreenFlag())
            }
        }
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        server.writeYoutubePlayer(youTubePlayer)
        // Starts at 0 seconds, and loadVideo also begins playback.
        youTubePlayer.loadVideo(youtubeId, 0.0f)
    }
}
