package com.oblera.android.rocket.northstarui.components.carousel

import android.net.Uri
import android.widget.ImageView

import com.oblera.android.rocket.northstarui.ImageLoader

/**
 * Empty [ImageLoader.Client] used by [NorthstarAdListingCarousel] until a real loader is set.
 */
internal object EmptyImageLoader : ImageLoader.Client {
    /**
     * Does nothing and never calls the callback, so images stay unloaded until a real client is
     * set.
     */
    override fun loadImage(view: ImageView, uri: Uri, placeholder: Int, callback: ImageLoader.Callback) {
        // no-op
    }
}
