/*
 * Epoxy model for the VIP listing card, which binds a ListingAdvert through the shared base holder
 * and adds a call button, a whole-card click and a cream highlight. Epoxy calls bindView before
 * bind, so callButton is found before bind uses it. Image loading is overridden to show the first
 * image's list thumbnail, centre-cropped with rounded top corners. Listener extends the base
 * listener with a phone callback.
 */
package by.zalrezo.adverts.design.viewholder

import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes

import by.zalrezo.adverts.design.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.design.drawable.ImagePlaceholder
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.re.core.utils.Android
import by.zalrezo.ribbons.ui.RibbonDecorator

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

abstract class AdvertListingVipViewHolder : EpoxyModelWithHolder<AdvertListingVipViewHolder.AdvertVipViewHolder>() {

    @EpoxyAttribute
    lateinit var ribbonDecorator: RibbonDecorator

    @EpoxyAttribute
    lateinit var advert: ListingAdvert

    @EpoxyAttribute
    lateinit var listener: Listener

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.view_advert_vip

    override fun bind(holder: AdvertVipViewHolder) {
        super.bind(holder)

        holder.bind(advert, ribbonDecorator, listener)
    }

    override fun unbind(holder: AdvertVipViewHolder) {
        super.unbind(holder)
        holder.unbind()
    }

    class AdvertVipViewHolder : AdvertBaseViewHolder() {

        lateinit var callButton: Button

        override fun bindView(itemView: View) {
            super.bindView(itemView)

            callButton = itemView.findViewById(R.id.callButton)
        }

        fun bind(
            advert: ListingAdvert,
            ribbonDecorator: RibbonDecorator,
            listener: AdvertListingVipViewHolder.Listener
        ) {
            super.bind(advert, ribbonDecorator, listener)

            // Clicking anywhere on the card reports the advert to the listener.
            itemView.setOnClickListener { listener.onAdvertClick(advert) }

            // The button shows only when the phone is neither null nor empty, so an empty string
            // also hides it.
            callButton.visibility = if (!advert.phone.isNullOrEmpty()) View.VISIBLE else View.GONE

            callButton.setOnClickListener {
                // phone is checked again at click time on the advert captured at bind, so a null
                // phone sends no callback.
                advert.phone?.let { listener.onPhoneClick(advert) }
            }

            enableHighlight(advert.isHighlight == true)
        }

        override fun setUpImage(advert: ListingAdvert) {
            Glide.with(image)
                .load(advert.images.firstOrNull()?.listThumbs)
                .fallback(ImagePlaceholder(itemView.context))
                .transform(CenterCrop(),
                    RoundedCornersTransformation(
                        Android.dp(4),
                        0,
                        RoundedCornersTransformation.CornerType.TOP
                    )
                )
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(image)
        }


        private fun enableHighlight(isEnable: Boolean) {
            if (isEnable) {
                // Unlike the regular card, the highlight here sets only a colour and adds no
                // padding. Resource 0 clears it on recycled views.
                descriptionContainer.setBackgroundResource(R.color.creme)
            } else {
                descriptionContainer.setBackgroundResource(0)
            }
        }
    }

    interface Listener : AdvertBaseViewHolder.Listener {
        /**
         * Receives the whole advert rather than the phone number alone.
         */
        fun onPhoneClick(phone: ListingAdvert)
    }
}
