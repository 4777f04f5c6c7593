package by.zalrezo.adverts.widget.advert.controller

import android.widget.ImageView
import by.zalrezo.adverts.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

/**
 * One page of an advert card's image pager (ImagesController): loads the image url with the
 * card's transformation over the card's background colour; a tap is reported to the listener.
 * ImageViewHolderModel_ is its generated Epoxy model.
 */
abstract class ImageViewHolder : EpoxyModelWithHolder<ImageViewHolder.Holder>() {

    private var url: String? = null
    private var backgroundColor: Int? = null

    @JvmField
    var bitmapTransformation: BitmapTransformation? = null

    @JvmField
    var listener: Listener? = null

    fun getImageUrl(): String? = url

    fun updateImageUrl(imageUrl: String?) {
        url = imageUrl
    }

    fun getImageBackgroundColor(): Int? = backgroundColor

    fun updateImageBackgroundColor(imageBackgroundColor: Int?) {
        backgroundColor = imageBackgroundColor
    }

    override fun getDefaultLayout(): Int = R.layout.ads_advert_image

    override fun bind(holder: Holder) {
        super.bind(holder)
        holder.image.setBackgroundColor(backgroundColor ?: 0)
        val request = Glide.with(holder.image).load(url)
        (bitmapTransformation?.let { request.transform(it) } ?: request).into(holder.image)
        holder.image.setOnClickListener { listener?.onImageClick() }
    }

    fun interface Listener {
        fun onImageClick()
    }

    class Holder : BaseEpoxyHolder() {
        val image: ImageView by bindView(R.id.image)
    }
}
