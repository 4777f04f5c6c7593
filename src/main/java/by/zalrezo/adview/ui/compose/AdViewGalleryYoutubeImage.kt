/*
 * Shows one YouTube video inside a gallery page and swaps between the pooled inline player view
 * and the player's own fullscreen view. The remembered state objects hold the fullscreen flag, the
 * fullscreen view and the ready player. They are passed by reference to PlayerStateListener,
 * FullscreenListener and PlayerDisposableEffect, so writes made by the listeners cause this
 * composable to recompose. The inline view comes from YoutubePlayerPool, keyed by video id. When
 * the page leaves composition, the disposable effect pauses the player, detaches the listeners and
 * releases the pooled view.
 */
package by.zalrezo.adview.ui.compose

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

@Composable
internal fun AdViewGalleryYoutubeImage(
    youtubeId: String,
    youtubeViewFactory: YoutubePlayerPool,
    onPause: (play: Boolean) -> Unit,
    onPlay: () -> Unit,
    onEnterFullScreenVideo: () -> Unit,
    onExitFullScreenVideo: () -> Unit,
    onDisposeYoutubePage: () -> Unit,
) {
    // FullscreenListener writes the flag and the view, and reading them below is what makes this
    // composable recompose into or out of the fullscreen branch.
    val isInFullscreen = remember { mutableStateOf(false) }
    val fullscreenView = remember { mutableStateOf<View?>(null) }
    // Holds the player once its ready callback fires, so dispose can pause it; it stays null if
    // the page is disposed before the player becomes ready.
    val server = remember { mutableStateOf<YouTubePlayer?>(null) }
    // The listeners are remembered so that dispose removes the same instances that obtainPlayer
    // added to the pooled view.
    val playerStateListener = remember { PlayerStateListener(youtubeId, server, onPlay, onPause, isInFullscreen) }
    val fullscreenListener =
        remember { FullscreenListener(onEnterFullScreenVideo, isInFullscreen, fullscreenView, onExitFullScreenVideo) }
    // Keyed on Unit, so the effect is set up once per entry into composition and its dispose runs
    // only when the page leaves, not on recomposition.
    DisposableEffect(Unit) {
        createPlayerDisposable(
            youtubeViewFactory,
            server,
            youtubeId,
            fullscreenListener,
            playerStateListener,
            onDisposeYoutubePage
        )
    }
    // While the player is in fullscreen, its fullscreen view is shown instead of the inline player
    if (isFullscreen(isInFullscreen) && fullscreenView.getFullscreenView() != null) {
        Box(modifier = Modifier.fillMaxSize()) {
            // The factory runs once when this AndroidView enters composition, so the fullscreen
            // view captured at that moment is the one that stays shown.
            AndroidView(
                factory = { context -> provideFullscreenView(fullscreenView, context) },
                modifier = Modifier.fillMaxSize()
            )
        }
    } else {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Leaving fullscreen recomposes into this branch and creates a new AndroidView, but
            // obtainPlayer hands back the same pooled view for this id instead of building
            // another.
            AndroidView(
                factory = {
                    createPlayerView(
                        youtubeViewFactory,
                        youtubeId,
                        playerStateListener,
                        fullscreenListener,
                        it
                    )
                }
            )
        }
    }
}

private fun isFullscreen(it: MutableState<Boolean>) = it.readFullscreenFlag()

private fun createPlayerDisposable(
    youtubeViewFactory: YoutubePlayerPool,
    server: MutableState<YouTubePlayer?>,
    youtubeId: String,
    fullscreenListener: FullscreenListener,
    playerStateListener: PlayerStateListener,
    onDisposeYoutubePage: () -> Unit
) = PlayerDisposableEffect(
    youtubeViewFactory,
    server,
    youtubeId,
    fullscreenListener,
    playerStateListener,
    onDisposeYoutubePage
)

/**
 * Called only from the fullscreen branch, which has already checked that the view is non-null.
 */
private fun provideFullscreenView(it: MutableState<View?>, context: Context) = it.getFullscreenView()!!

/**
 * These accessors are what the listeners use to write into the state objects shared with the
 * composable.
 */
fun MutableState<Boolean>.readFullscreenFlag(): Boolean = this.value

fun MutableState<Boolean>.writeFullscreenFlag(fullscreen: Boolean) {
    this.value = fullscreen
}

fun MutableState<View?>.writeFullscreenView(it: View?) {
    this.value = it
}

fun MutableState<YouTubePlayer?>.readYoutubePlayer() = this.value

fun MutableState<YouTubePlayer?>.writeYoutubePlayer(server: YouTubePlayer?) {
    this.value = server
}

private fun createPlayerView(
    youtubeViewFactory: YoutubePlayerPool,
    youtubeId: String,
    playerStateListener: PlayerStateListener,
    fullscreenListener: FullscreenListener,
    context: Context,
): YouTubePlayerView {
    // Every call registers the listeners again, whether the view is newly created or reused from
    // the pool.
    return youtubeViewFactory.obtainPlayer(youtubeId, playerStateListener, fullscreenListener)
}

private fun MutableState<View?>.getFullscreenView(): View? = this.value
