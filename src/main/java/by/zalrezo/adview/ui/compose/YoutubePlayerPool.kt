/*
 * Keeps one YouTubePlayerView per video id, so a page that comes back into composition gets the
 * same view. obtainPlayer creates the view with automatic initialization turned off, refreshes its
 * listeners and initializes it only the first time for that id. releasePlayer releases the view
 * and forgets the id, so the next obtainPlayer builds and initializes a fresh view.
 */
package by.zalrezo.adview.ui.compose

import android.content.Context
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions

class YoutubePlayerPool(val context: Context) {
    /**
     * Views keyed by video id; an entry stays until releasePlayer removes it.
     */
    private val players: HashMap<String, YouTubePlayerView> = HashMap()
    /**
     * Ids whose view has already been initialized; obtainPlayer and releasePlayer keep this set in
     * step with players.
     */
    private val initializedIds: MutableSet<String> = LinkedHashSet()

    fun obtainPlayer(
        youtubeId: String,
        listener: YouTubePlayerListener,
        fullscreenListener: FullscreenListener
    ): YouTubePlayerView {
        return players.getOrPut(youtubeId, {
            YouTubePlayerView(context).also { youTubePlayerView ->
                youTubePlayerView.enableAutomaticInitialization = false
            }
        }).apply {
            // Removing before adding keeps each listener registered only once when the same
            // instances are passed again.
            removeYouTubePlayerListener(listener)
            removeFullscreenListener(fullscreenListener)
            addFullscreenListener(fullscreenListener)
            addYouTubePlayerListener(listener)

            // Turns on player controls and the fullscreen button, and sets rel to 0.
            val options = IFramePlayerOptions.Builder()
                .controls(1)
                .fullscreen(1)
                .rel(0)
                .build()
            // A pooled view is initialized only once per video id
            if (!initializedIds.contains(youtubeId)) {
                // Initializing with this listener lets its onReady run, which stores the player
                // and loads the video.
                initialize(listener, options)
                initializedIds.add(youtubeId)
            }
        }
    }

    fun getPlayer(youtubeId: String): YouTubePlayerView? = players[youtubeId]

    fun releasePlayer(youtubeId: String) {
        // For an unknown id, remove returns null and nothing is released.
        players.remove(youtubeId)?.release()
        initializedIds.remove(youtubeId)
    }
}
