package image

import android.widget.ImageView

/**
 * Loads a remote image into an [ImageView]; supplied by the host app (see TrustProfileImageView.loadUrl).
 */
interface ImageLoader {
    fun load(imageView: ImageView, url: String)
}
