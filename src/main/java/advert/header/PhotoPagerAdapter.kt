/*
 * Pages through an advert's photos, with an optional YouTube preview as the first page. For a
 * photo page, instantiateItem adds an empty FrameLayout at once and has Glide fetch the bitmap
 * into an ImageTarget. Once the size is known, the target asks the adapter for either a
 * blurred-background view or a center-cropped photo view, and each of these loads the same URL
 * again through ZalrezoImageLoader. Clicks go to the listener with the page position and the image
 * view shown.
 */
package advert.header

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import by.zalrezo.adview.R
import by.zalrezo.core.network.Images
import by.zalrezo.re.ui.ZalrezoImageLoader
import by.zalrezo.re.ui.R.drawable as zalrezoDrawable
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import transformations.BlurPhotoTransformation

class PhotoPagerAdapter(
    private val images: List<String>,
    private val youtubeVideoId: String?,
    private val listener: (Int, ImageView) -> Unit
) : PagerAdapter() {

    override fun getCount(): Int {
        // One extra page for a non-empty video id; for example, 3 images plus a video give 4.
        return images.size + if (youtubeVideoId?.isNotEmpty() == true) 1 else 0
    }

    /**
     * instantiateItem returns the page view itself as the key, so identity is enough.
     */
    override fun isViewFromObject(view: View, target: Any): Boolean {
        return view == target
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val placeholder = AppCompatResources.getDrawable(container.context, zalrezoDrawable.ad_image_placeholder)

        // Position 0 shows the thumbnail built from the video id instead of a photo.
        if (position == 0 && !youtubeVideoId.isNullOrEmpty()) {
            val view = LayoutInflater.from(container.context).inflate(R.layout.adview_video_placeholder, container, false)
            val photo = view.findViewById<ImageView>(R.id.photo)
            ZalrezoImageLoader.Companion.builder(PhotoPagerAdapter::class.java)
                .setContextFromImageView(photo)
                .setUrl(Images.buildYoutubeUrl(youtubeVideoId))
                .setCenterCrop()
                .setPlaceholderDrawable(placeholder)
                .setTransitionOptions(DrawableTransitionOptions.withCrossFade(100))
                .setImageView(photo)
                .build().load()
            view.setOnClickListener { listener(position, photo) }
            container.addView(view)
            return view
        }

        // Shifts past the video page; with a video, position 2 reads images[1].
        val imagePosition = position - if (!youtubeVideoId.isNullOrEmpty()) 1 else 0

        val image = images[imagePosition]
        val layout = FrameLayout(container.context)
        // The layout is added before the load starts, so the page exists at once and the target
        // can fill it later.
        container.addView(layout)
        loadImage(container.context, layout, image, position, placeholder)
        return layout
    }

    override fun destroyItem(collection: ViewGroup, position: Int, view: Any) {
        collection.removeView(view as View)
    }

    /**
     * ImageTarget uses the bitmap only to pick a layout from its size; the chosen view loads the
     * URL again for display.
     */
    fun loadImage(context: Context, temporaryContainer: FrameLayout, imageUrl: String, position: Int, placeholder: Drawable?) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(ImageTarget(temporaryContainer, this, placeholder, imageUrl, position))
    }

    /**
     * Inflates a layout with two images: the photo itself, uncropped, and a blurred copy of the
     * same URL with the placeholder as fallback.
     */
    fun createBlurView(container: ViewGroup, placeholder: Drawable?, imageUrl: String): View {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.adview_photo_blur_holder_item, container, false) as ViewGroup

        val photo = view.findViewById<ImageView>(R.id.photo)
        val blur = view.findViewById<ImageView>(R.id.blur)

        ZalrezoImageLoader.Companion
            .builder(PhotoPagerAdapter::class.java)
            .setContextFromImageView(photo)
            .setUrl(imageUrl)
            .setPlaceholderDrawable(placeholder)
            .setTransitionOptions(DrawableTransitionOptions.withCrossFade(100))
            .setImageView(photo)
            .build().load()

        ZalrezoImageLoader.Companion
            .builder(PhotoPagerAdapter::class.java)
            .setContextFromImageView(blur)
            .setUrl(imageUrl)
            .setFallbackDrawable(placeholder)
            .setTransformations(BlurPhotoTransformation(26, 5))
            .setTransitionOptions(DrawableTransitionOptions.withCrossFade(100))
            .setImageView(blur)
            .build().load()

        return view
    }

    /**
     * The inflated root is the ImageView itself, loaded center-cropped.
     */
    fun createPhotoView(container: ViewGroup, placeholder: Drawable?, imageUrl: String): View {
        val view = LayoutInflater.from(container.context)
            .inflate(R.layout.adview_photo_holder_item, container, false) as ImageView

        ZalrezoImageLoader.Companion
            .builder(PhotoPagerAdapter::class.java)
            .setContextFromImageView(view)
            .setUrl(imageUrl)
            .setCenterCrop()
            .setPlaceholderDrawable(placeholder)
            .setTransitionOptions(DrawableTransitionOptions.withCrossFade(100))
            .setImageView(view)
            .build().load()

        return view
    }

    class ImageTarget(
        private val layout: FrameLayout,
        private val adapter: PhotoPagerAdapter,
        private val placeholder: Drawable?,
        private val imageUrl: String,
        private val position: Int
    ) : CustomTarget<Bitmap>() {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // The page may have been destroyed before the load ended, so a detached layout is left
            // as is.
            if (!layout.isAttachedToWindow) return

            // On failure a plain photo view is still added. It tries the URL again and shows the
            // placeholder meanwhile.
            val view = adapter.createPhotoView(this.layout, placeholder, imageUrl) as ImageView
            view.setOnClickListener { adapter.listener(position, view) }
            layout.addView(view)
        }

        /**
         * Nothing to release, because the bitmap was never put into a view.
         */
        override fun onLoadCleared(placeholder: Drawable?) {
            //do nothing
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            if (!layout.isAttachedToWindow) return

            // Integer division: a 1000×300 image gives 3 and gets the blur view, while a 900×400
            // image gives 2 and does not. Any image taller than wide also gets it.
            val isWideImage = resource.height > resource.width
            val isBigImage = resource.width / resource.height > 2
            val view = if (isWideImage || isBigImage) {
                adapter.createBlurView(this.layout, placeholder, imageUrl)
            } else {
                adapter.createPhotoView(this.layout, placeholder, imageUrl)
            }
            // Uses the child with id photo when there is one, else the root, which createPhotoView
            // makes an ImageView.
            val photo = view.findViewById<ImageView>(R.id.photo) ?: view as ImageView
            view.setOnClickListener { adapter.listener(position, photo) }
            layout.addView(view)
        }
    }

    /**
     * Callback shape for a click on a page; the header listener extends it.
     */
    interface ImageClickListener {
        fun onImageClicked(index: Int, target: ImageView)
    }
}
