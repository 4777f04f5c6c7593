/*
 * Keeps the pager's last inputs and turns them into Epoxy models. setImageUrls stores the urls,
 * colour, transformation and listener and then requests a build, and buildModels emits one page
 * for each stored url.
 */
package by.zalrezo.adverts.widget.advert.controller

import com.airbnb.epoxy.EpoxyController
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * Pages of an advert card's image pager, one ImageViewHolder per image url.
 */
class ImagesController : EpoxyController() {
    private var imageUrls: List<String?> = emptyList()
    private var bgColor: Int? = null
    private var transformation: BitmapTransformation? = null
    private var listener: ImageViewHolder.Listener? = null

    fun setImageUrls(
        imageUrls: List<String>,
        bgColor: Int?,
        transformation: BitmapTransformation,
        listener: ImageViewHolder.Listener,
    ) {
        // An advert without images still shows one page, without an image url.
        this.imageUrls = imageUrls.ifEmpty { listOf(null) }
        this.bgColor = bgColor
        this.transformation = transformation
        this.listener = listener
        requestModelBuild()
    }

    override fun buildModels() {
        // Until setImageUrls runs the list is empty, so the non-null assertions below are reached
        // only once the listener and transformation are set. The index is the model id, so
        // repeated urls still get distinct ids.
        imageUrls.forEachIndexed { index, url ->
            ImageViewHolderModel_()
                .setIds(index)
                .setImageUrl(url)
                .setImageBackgroundColor(bgColor)
                .setListener(listener!!)
                .setBitmapTransformation(transformation!!)
                .let { (it as ImageViewHolderModel_).addTo(this) }
        }
    }
}
