/*
 * Adds a YouTube video page at pager position 0 to the image pager adapter, and shifts every image
 * page down by one index before delegating to the parent. The video page is inflated on demand and
 * shows a progress view until the player reports the video as cued. The video then starts only if
 * autoplay was enabled beforehand. Player state changes drive the PlaybackListener and the
 * isPlaying flag. The player handle captured in onReady is shared with pauseVideo and is cleared
 * on release or page destruction, so a pause before ready or after teardown does nothing.
 */
package com.stfalcon.imageviewer.common.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.stfalcon.imageviewer.R
import com.stfalcon.imageviewer.viewer.adapter.ImagesPagerAdapter

import youtubeevents.YoutubeEventListener

import com.stfalcon.imageviewer.loader.ImageLoader

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer

internal class VideoSupportPagerAdapter<T>(
    context: Context,
    images: List<T>,
    imageLoader: ImageLoader<T>,
    isZoomingAllowed: Boolean,
    private val listener: PlaybackListener,
    private val youtubeVideoId: String,
    private val youtubeListener: YoutubeEventListener?
) : ImagesPagerAdapter<T>(context, images, imageLoader, isZoomingAllowed) {

    /**
     * Read only when the player reaches VIDEO_CUED, so enableAutoplay must run before cueing
     * finishes to take effect; pauseVideo clears it.
     */
    private var isAutoplay = false
    /**
     * Nothing resets this once it is set, so onVideoPlayStarted fires at most once per adapter,
     * even if the video page is destroyed and rebuilt.
     */
    private var isVideoPlayEventFired = false
    private var youtubePlayer: YouTubePlayer? = null
    /**
     * True only after a PLAYING state; the stop states and the else branch set it to false, while
     * VIDEO_CUED leaves it unchanged.
     */
    var isPlaying = false
        private set

    /**
     * The video page returns its own FrameLayout as the page key, so an equality check on that
     * view is enough; other pages use the parent's check.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view is FrameLayout && `object` == view || super.isViewFromObject(view, `object`)
    }

    // Page 0 is the video page; image pages follow, shifted by one.
    override fun getCount(): Int = super.getCount() + 1

    /**
     * Pager position 3, for example, becomes image index 2 in the parent adapter.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if (position == 0) {
            val youtubeFrame = LayoutInflater.from(container.context).inflate(R.layout.item_youtube_video, container, false)
            val progressBar = youtubeFrame.findViewById<View>(R.id.progress)
            val youtubePlayerView = youtubeFrame.findViewById<View>(R.id.youtube_player_view) as YouTubePlayerView

            youtubePlayerView.visibility = View.INVISIBLE
            progressBar.visibility = View.VISIBLE

            youtubePlayerView.initialize(
                object : AbstractYouTubePlayerListener() {
                    override fun onReady(youTubePlayer: YouTubePlayer) {
                        super.onReady(youTubePlayer)
                        youtubePlayer = youTubePlayer
                        // Cueing loads the video from second 0 without playing it, so playback
                        // starts only through autoplay or the user.
                        youTubePlayer.cueVideo(youtubeVideoId, 0f)
                    }

                    override fun onStateChange(
                        youTubePlayer: YouTubePlayer,
                        state: PlayerState
                    ) {
                        super.onStateChange(youTubePlayer, state)

                        when (state) {
                            PlayerState.VIDEO_CUED -> {
                                progressBar.visibility = View.GONE
                                youtubePlayerView.visibility = View.VISIBLE

                                if (isAutoplay) youTubePlayer.play()
                            }
                            PlayerState.PLAYING -> {
                                // The first PLAYING state also notifies the optional YouTube
                                // listener.
                                if (isVideoPlayEventFired.not()) {
                                    youtubeListener?.onVideoPlayStarted()
                                    isVideoPlayEventFired = true
                                }

                                // Fires on every PLAYING transition, unlike the one-shot YouTube
                                // event above.
                                listener.onPlaybackStarted()
                                isPlaying = true
                            }
                            // These states report a stop; the other states reach the else branch,
                            // which clears isPlaying without notifying the listener.
                            PlayerState.PAUSED,
                            PlayerState.ENDED,
                            PlayerState.UNKNOWN -> {
                                listener.onPlaybackStopped()
                                isPlaying = false
                            }
                            else -> {
                                isPlaying = false
                            }
                        }
                    }
                }, false)
            // The adapter must attach the page itself, because the pager only keeps the returned
            // key.
            container.addView(youtubeFrame)
            return youtubeFrame
        }

        return super.instantiateItem(container, position - 1)
    }

    /**
     * Clears the shared handle so later pauseVideo calls do nothing; if the view holds no player,
     * it only clears the handle.
     */
    fun release(view: View) {
        youtubePlayer = null
        view.findViewById<YouTubePlayerView>(R.id.youtube_player_view)?.release()
    }

    override fun isScaled(position: Int): Boolean {
        return if (position == 0) false else super.isScaled(position - 1)
    }

    /**
     * The video page has no zoom to reset.
     */
    override fun resetScale(position: Int) {
        if (position == 0) return
        super.resetScale(position - 1)
    }

    /**
     * Any FrameLayout key is treated as the video page: its player is released before its view is
     * removed.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        if (`object` is FrameLayout) {
            youtubePlayer = null
            `object`.findViewById<YouTubePlayerView>(R.id.youtube_player_view)?.release()
            container.removeView(`object`)
        } else {
            super.destroyItem(container, position, `object`)
        }
    }

    /**
     * Also turns autoplay off, so a cue that finishes after this call will not start playback.
     */
    fun pauseVideo() {
        isAutoplay = false
        youtubePlayer?.pause()
    }

    fun enableAutoplay(isEnable: Boolean) {
        isAutoplay = isEnable
    }

    /**
     * Told about each playback start and about each pause, end or unknown state of the video page.
     */
    internal interface PlaybackListener {
        fun onPlaybackStarted()
        fun onPlaybackStopped()
    }
}
