/*
 * Binds one listing advert into a compact list row, filling its text, price, ribbon, favorite
 * toggle, feature badges, thumbnail and highlight state. Views are resolved lazily by id, and the
 * nullable ones let layouts that lack them still share this holder. bind runs every step on each
 * call, so a recycled row never keeps state from an earlier advert. It also stores the ribbon
 * decorator, which unbind later uses with Glide to clear what bind drew.
 */
package by.zalrezo.adverts.design.viewholder

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isGone
import androidx.core.view.isVisible

import by.zalrezo.adverts.design.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.design.drawable.ImagePlaceholder
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.re.core.kotlin.extensions.setTextOrHide
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.searchapi.backend.entity.PriceType

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

open class AdvertMiniBaseViewHolder : BaseEpoxyHolder() {

    private val image: ImageView by bindView(R.id.image)
    private val time: TextView by bindView(R.id.time)

    private val address: TextView by bindView(R.id.address)
    private val ribbon: TextView by bindView(R.id.ribbon)
    private val subject: TextView by bindView(R.id.subject)

    private val installment: View by bindView(R.id.installmentContainer)
    private val delivery: View by bindView(R.id.deliveryContainer)
    private val vin: View by bindView(R.id.vinContainer)

    private val divider: View by bindView(R.id.divider)
    private val highlight: View by bindView(R.id.highlight)

    private val favoriteContainer by bindView<View>(R.id.favoriteContainer)
    private val favorite by bindView<CheckBox>(R.id.favorite)

    /**
     * These are nullable, so every use goes through ?. and a row without one of these views just
     * skips that step.
     */
    private val priceByn: TextView? by bindOptionalView(R.id.priceByn)
    private val priceUsd: TextView? by bindOptionalView(R.id.priceUsd)
    private val category: TextView? by bindOptionalView(R.id.category)
    private val attributes: TextView? by bindOptionalView(R.id.attributes)
    private val singlePrice: TextView? by bindOptionalView(R.id.singlePrice)

    /**
     * Holds the decorator from the most recent bind so unbind can undo its ribbon; until the first
     * bind it is null and unbind only clears the image.
     */
    private var ribbonDecorator: RibbonDecorator? = null

    /**
     * Cancels or clears the Glide load into the thumbnail and removes the ribbon decoration, so a
     * recycled row does not show the previous advert's image or ribbon.
     */
    fun unbind() {
        Glide.with(image).clear(image)
        ribbonDecorator?.clear(ribbon)
    }

    open fun bind(
        advert: ListingAdvert,
        ribbonDecorator: RibbonDecorator,
        listener: Listener,
        showDivider: Boolean
    ) {
        this.ribbonDecorator = ribbonDecorator
        time.setTextOrHide(advert.time)
        category?.setTextOrHide(advert.category)
        address.setTextOrHide(advert.address)
        attributes?.setTextOrHide(advert.attributes)
        subject.setTextOrHide(advert.subject)
        setUpAddress(advert.address)
        setUpPrice(advert)
        // The ribbon's bottom-left corner is rounded only when the advert has no booking, for
        // example hasBooking = true passes false.
        setUpRibbon(advert.ribbon, ribbonDecorator, !advert.hasBooking)
        setUpFavorite(advert, listener)
        installment.isVisible = advert.isHalva
        delivery.isVisible = advert.hasDelivery
        vin.isVisible = advert.vinIsIndicated
        setUpImage(advert)
        enableHighlight(advert.isHighlight, showDivider)
        // The click lambda captures this advert, and each bind replaces it, so a click reports the
        // advert bound most recently.
        itemView.setOnClickListener {
            listener.onAdvertClick(advert)
        }
    }

    open fun setUpImage(advert: ListingAdvert) {
        // With no images or a null listThumbs, Glide gets a null model and shows the fallback
        // placeholder. The image is center-cropped first and then gets 4 dp rounding on all
        // corners, followed by a 100 ms cross-fade.
        Glide.with(image).load(advert.images.firstOrNull()?.listThumbs)
            .fallback(ImagePlaceholder(itemView.context))
            .transform(
                CenterCrop(),
                RoundedCornersTransformation(Android.dp(4), 0, RoundedCornersTransformation.CornerType.ALL)
            )
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(image)
    }

    private fun setUpPrice(advert: ListingAdvert) {
        // priceType pairs a kind with display text. FREE and CONTRACT show that text in the BYN
        // and single slots and hide USD. PRICE shows both currencies and puts BYN in the single
        // slot. Any other kind hides all three.
        if (advert.priceType.first == PriceType.FREE || advert.priceType.first == PriceType.CONTRACT) {
            priceByn?.setTextOrHide(advert.priceType.second)
            singlePrice?.setTextOrHide(advert.priceType.second)
            priceUsd?.isGone = true
        } else if (advert.priceType.first == PriceType.PRICE) {
            priceByn?.setTextOrHide(advert.priceByn)
            priceUsd?.setTextOrHide(advert.priceUsd)
            singlePrice?.setTextOrHide(advert.priceByn)
        } else {
            priceByn?.isGone = true
            priceUsd?.isGone = true
            singlePrice?.isGone = true
        }
    }

    private fun setUpAddress(address: String?) {
        // This runs after setTextOrHide on the same view and decides its final visibility: only
        // null hides it, and any other string, even an empty one, is shown.
        if (address == null) {
            this.address.isGone = true
        } else {
            this.address.isVisible = true
            this.address.text = address
        }
    }

    private fun setUpRibbon(ribbon: String?, ribbonDecorator: RibbonDecorator, roundBottomLeftCorner: Boolean) {
        // Both null and empty hide the ribbon, so the decorator only ever gets text.
        if (ribbon.isNullOrEmpty()) {
            this.ribbon.isGone = true
        } else {
            this.ribbon.isVisible = true
            ribbonDecorator.decorateRibbon(ribbon, this.ribbon, roundBottomLeftCorner)
        }
    }

    private fun setUpFavorite(advert: ListingAdvert, listener: Listener) {
        // The container is made visible on every bind. The checkbox state comes only from the
        // advert, and a tap on the container is passed to the listener.
        favoriteContainer.isVisible = true
        favorite.isChecked = advert.isFavorite
        favoriteContainer.setOnClickListener {
            listener.onFavoriteClick(advert)
        }
    }

    private fun enableHighlight(enable: Boolean, showDivider: Boolean) {
        // A highlight takes the divider's place. The divider shows only when the row is not
        // highlighted and showDivider is true, so enable = true with showDivider = true hides it.
        highlight.isVisible = enable
        divider.isVisible = !enable && showDivider
    }

    interface Listener {
        fun onFavoriteClick(advert: ListingAdvert)
        fun onAdvertClick(advert: ListingAdvert)
    }
}
