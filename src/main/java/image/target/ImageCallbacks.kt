package image.target

import android.graphics.drawable.Drawable

/**
 * Callbacks of an image load that deliver drawables.
 */
interface ImageCallbacks {

    /**
     * All callbacks default to no-op so implementers override only what they need.
     */
    fun onResourceReady(result: Drawable?) {}

    fun onPlaceholderSet(placeholder: Drawable?) {}

    fun onLoadFailed(error: Drawable?) {}

}
