// Stand-in for the Stfalcon imageviewer library (not served by any registry): its image loader type, under the package name the project imports.
package imageloader

import android.widget.ImageView

/** Loads one image into an image view (the imageviewer's loader, under the package name the project's copied pager imports). */
fun interface ImageLoader<T> {
    fun loadImage(imageView: ImageView, image: T)
}
