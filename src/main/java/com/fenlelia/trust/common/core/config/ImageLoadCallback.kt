package com.fenlelia.trust.common.core.config

import android.widget.ImageView

/**
 * The SDK leaves image loading to the client, which loads imageUrl into imageView.
 */
interface ImageLoadCallback {
    /**
     * Called when the client has to load an Image associated to a Review item.
     * @param imageView The target ImageView instance, where the image shold be displayed
     * @param imageUrl The URL/URI to the image that should be loaded.
     * Feel free to use the image loader you want, Picasso or Glide, or other,
     * got any class able to take an ImageView instance and a URL and load it.
     */
    fun invoke(imageView: ImageView, imageUrl: String)
}
