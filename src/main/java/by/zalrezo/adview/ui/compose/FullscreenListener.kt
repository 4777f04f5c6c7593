/*
 * Turns the player's fullscreen callbacks into Compose state. Entering stores the flag and the
 * view supplied by the player, so AdViewGalleryYoutubeImage switches to its fullscreen branch.
 * Exiting clears both. In each case the caller's callback runs after the state is updated.
 */
package by.zalrezo.adview.ui.compose

import android.view.View
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener as PlayerFullscreenListener

class FullscreenListener(
    private val onEnterFullScreenVideo: () -> Unit,
    private val isInFullscreen: MutableState<Boolean>,
    private val fullscreenView: MutableState<View?>,
    private val onExitFullScreenVideo: () -> Unit,
) : PlayerFullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        isInFullscreen.writeFullscreenFlag(true)
        this.fullscreenView.writeFullscreenView(fullscreenView)
        onEnterFullScreenVideo()
    }

    override fun onExitFullscreen() {
        isInFullscreen.writeFullscreenFlag(false)
        fullscreenView.writeFullscreenView(null)
        onExitFullScreenVideo()
    }
}
