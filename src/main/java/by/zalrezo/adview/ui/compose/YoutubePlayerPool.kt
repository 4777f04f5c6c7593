package by.zalrezo.adview.ui.compose

import android.content.Context
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import qj0.b_2
import qj0.d_2
import rj0.a_2

/**
 * Keeps one player view per video id so recomposition reuses the same view.
 */
class YoutubePlayerPool(val context: Context) {
    private val players: HashMap<String, YouTubePlayerView> = HashMap()
    private val initializedIds: MutableSet<String> = LinkedHashSet()

    fun obtainPlayer(
        youtubeId: String,
        listener: d_2,
        fullscreenListener: b_2
    ): YouTubePlayerView {
        // Automatic initialization is turned off so initialization happens only in the guarded
        // call below.
        return players.getOrPut(youtubeId, {
            YouTubePlayerView(context).also { youTubePlayerView ->
                youTubePlayerView.setEnableAutomaticInitialization(false)
            }
        }).apply {
            // Each listener is removed before being added, so obtaining the same view repeatedly
            // leaves one registration per listener.
            j(listener)
            i(fullscreenListener)
            c(fullscreenListener)
            d(listener)

            val options = a_2.a_3(context)
                .e(1)
                .f(1)
                .c(0)
                .d()
            // A pooled view is initialized only once per video id
            if (!initializedIds.contains(youtubeId)) {
                // Initializing a second time would repeat the ready callback and reload the video.
                e(listener, options)
                initializedIds.add(youtubeId)
            }
        }
    }

    fun getPlayer(youtubeId: String): YouTubePlayerView? = players[youtubeId]

    fun releasePlayer(youtubeId: String) {
        players.remove(youtubeId)
        initializedIds.remove(youtubeId)
    }
}
