// Stand-in for the Stfalcon imageviewer library (not served by any registry): only the members this project calls, done for real but minimally.
package com.stfalcon.imageviewer.viewer.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.stfalcon.imageviewer.loader.ImageLoader

/** One page per image: an image view that the loader fills. Zooming is not offered. */
open class ImagesPagerAdapter<T>(
    private val context: Context,
    private var images: List<T>,
    private val imageLoader: ImageLoader<T>,
    private val isZoomingAllowed: Boolean,
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        imageLoader.loadImage(imageView, images[position])
        container.addView(imageView)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    open fun isScaled(position: Int): Boolean = false

    open fun resetScale(position: Int) {}

    fun updateImages(images: List<T>) {
        this.images = images
        notifyDataSetChanged()
    }
}
