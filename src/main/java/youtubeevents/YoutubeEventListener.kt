package youtubeevents

/**
 * Told when the ad's YouTube video (the first page of the image viewer's VideoSupportPagerAdapter)
 * starts playing for the first time.
 */
interface YoutubeEventListener {
    fun onVideoPlayStarted()
}
