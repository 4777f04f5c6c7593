// Stand-in for the Stfalcon imageviewer library (not served by any registry): its image loader type.
package com.stfalcon.imageviewer.loader

import android.widget.ImageView

/** Loads one image into an image view (the imageviewer's loader). */
fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
