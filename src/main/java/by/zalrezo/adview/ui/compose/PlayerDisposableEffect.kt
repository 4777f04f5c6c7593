/*
 * Cleanup returned by the page's DisposableEffect. When the page leaves composition it pauses the
 * player if one is ready, removes this page's two listeners from the pooled view and releases that
 * view from the pool. It then notifies the caller.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

class PlayerDisposableEffect(
    private val youtubeViewFactory: YoutubePlayerPool,
    private val server: MutableState<YouTubePlayer?>,
    private val youtubeId: String,
    private val fullscreenListener: FullscreenListener,
    private val playerStateListener: PlayerStateListener,
    private val onDisposeYoutubePage: () -> Unit,
) : DisposableEffectResult {
    override fun dispose() {
        // The player is null if onReady never fired, and then no pause is sent.
        server.readYoutubePlayer()?.pause()
        // Detach this page's listeners before the player is dropped from the pool
        youtubeViewFactory.getPlayer(youtubeId)?.removeFullscreenListener(fullscreenListener)
        youtubeViewFactory.getPlayer(youtubeId)?.removeYouTubePlayerListener(playerStateListener)
        // After this call getPlayer returns null for the id, which is why the listeners are
        // removed first.
        youtubeViewFactory.releasePlayer(youtubeId)
        onDisposeYoutubePage()
    }
}
