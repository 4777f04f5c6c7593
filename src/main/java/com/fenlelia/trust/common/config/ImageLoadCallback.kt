/*
 * Hook called to load the image at a URL into an ImageView.
 */
package com.fenlelia.trust.common.config

import android.widget.ImageView

interface ImageLoadCallback {
    fun invoke(imageView: ImageView, imageUrl: String)
}
