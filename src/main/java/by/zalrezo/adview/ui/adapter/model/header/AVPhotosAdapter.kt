/*
 * Supplies the pages of a ViewPager photo gallery, with an optional video thumbnail page placed
 * before the advert images. The pager asks getCount for the number of pages, calls instantiateItem
 * for each page it shows and destroyItem when a page leaves. Each page view is added to the
 * container and also returned as the page key, so isViewFromObject can compare the two directly.
 * Every page sends taps to the constructor listener, passing the pager position and the ImageView
 * that shows the image. Images load through Glide with a shared placeholder drawable.
 */
package by.zalrezo.adview.ui.adapter.model.header

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.PagerAdapter
import aw.j_2
import by.zalrezo.adview.R
import com.bumptech.glide.Glide
import gw.g
import youtube.YoutubeUtils

@StabilityInferred(parameters = 0)
class AVPhotosAdapter(
    private val images: List<String>,
    private val youtubeVideoId: String?,
    private val listener: (Int, ImageView) -> Unit
) : PagerAdapter() {

    /**
     * Takes the same arguments as the constructor's listener lambda: the pager position and the
     * tapped ImageView.
     */
    fun interface OnPhotoClickListener {
        fun onPhotoClick(index: Int, target: ImageView)
    }

    override fun isViewFromObject(view: View, target: Any) = view == target

    /**
     * An empty video id counts as no video. For example, 4 images with a video id give 5 pages,
     * and 4 images without one give 4.
     */
    override fun getCount(): Int {
        return if (youtubeVideoId.isNullOrEmpty())
            images.size
        else
            images.size + 1
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The placeholder is resolved once per page and shown while Glide loads the thumbnail or
        // the photo.
        val placeholderDrawable = AppCompatResources.getDrawable(container.context, by.zalrezo.re.ui.R.drawable.n0)
        if (position == 0 && !youtubeVideoId.isNullOrEmpty()) {
            // The first page shows the video thumbnail
            val layout = LayoutInflater
                .from(container.context)
                .inflate(R.layout.U, container, false)
            val thumbnailImage = layout.findViewById<ImageView>(R.id.L0)
            Glide.with(thumbnailImage).load(YoutubeUtils.getThumbnailUrl(youtubeVideoId)).a(
                g.F0()
                    .i0(placeholderDrawable)
            ).d1(j_2.i(100)).into(thumbnailImage)
            // The whole layout takes the tap, but the listener gets position 0 and the inner
            // thumbnail view.
            layout.setOnClickListener { listener(position, thumbnailImage) }
            container.addView(layout)

            return layout
        }
        // With a video, page 2 maps to images[1]; without one, page 2 maps to images[2].
        val videoOffset = if (youtubeVideoId.isNullOrEmpty()) 0 else 1
        // The pager position is passed on unchanged, so click callbacks count the video page.
        return loadPhotoDefault(position, container, placeholderDrawable, images[position - videoOffset])
    }

    /**
     * The root of the inflated layout must be an ImageView, because of the cast. The click reports
     * this view with the pager position.
     */
    private fun loadPhotoDefault(
        position: Int, collection: ViewGroup, placeholderDrawable: Drawable?, imageUrl: String
    ): View {
        val imageView = LayoutInflater.from(collection.context)
            .inflate(R.layout.L, collection, false) as ImageView
        Glide.with(imageView).load(imageUrl).a(g.F0().i0(placeholderDrawable))
            .d1(j_2.i(100)).into(imageView)
        imageView.setOnClickListener { listener(position, imageView) }
        collection.addView(imageView)
        return imageView
    }

    /**
     * Loads the same URL into two image views of one inflated group; only the second request gets
     * the extra A0 step. A tap anywhere on the group reports the first view.
     */
    private fun loadPhotoBlur(
        position: Int, collection: ViewGroup, placeholderDrawable: Drawable?, imageUrl: String
    ): View {
        val viewHolder = LayoutInflater.from(collection.context)
            .inflate(R.layout.J, collection, false) as ViewGroup
        val defaultImage = viewHolder.findViewById<ImageView>(R.id.L0)
        val blurImage = viewHolder.findViewById<ImageView>(R.id.u)
        Glide.with(defaultImage).load(imageUrl).i0(placeholderDrawable)
            .d1(j_2.i(100)).into(defaultImage)
        Glide.with(blurImage).load(imageUrl).k(placeholderDrawable)
            .A0(q6.b_2(26, 5))
            .d1(j_2.i(100))
            .into(blurImage)
        viewHolder.setOnClickListener { listener(position, defaultImage) }
        collection.addView(viewHolder)
        return viewHolder
    }

    /**
     * Like loadPhotoDefault, except the placeholder goes straight to the request builder instead
     * of through a g.F0() options object.
     */
    private fun loadPhotoNoCrop(
        position: Int, collection: ViewGroup,
        placeholderDrawable: Drawable?, imageUrl: String
    ): View {
        val imageView = LayoutInflater.from(collection.context)
            .inflate(R.layout.L, collection, false) as ImageView
        Glide.with(imageView).load(imageUrl).i0(placeholderDrawable).d1(j_2.i(100)).into(
            imageView
        )
        imageView.setOnClickListener { listener(position, imageView) }
        collection.addView(imageView)
        return imageView
    }
}
