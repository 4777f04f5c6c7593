/*
 * Holds the views of one advert row in an Epoxy list and fills them from a ListingAdvert. bindView
 * looks up every view once by id. bind then copies the advert's text, price, ribbon, favorite
 * state, badges and thumbnail into those views and routes row and favorite taps to the Listener.
 * bind keeps the RibbonDecorator it receives so that unbind can clear the ribbon and cancel the
 * thumbnail load when the row is recycled. Calls must run in the order bindView, bind, unbind.
 */
package by.zalrezo.adverts.design.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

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

open class AdvertBaseViewHolder : BaseEpoxyHolder() {

    /**
     * Receives the row's click events; each callback gets the advert that was bound when the click
     * listener was set.
     */
    interface Listener {

        fun onAdvertClick(advert: ListingAdvert)

        fun onFavoriteClick(advert: ListingAdvert)

    }

    lateinit var image: ImageView

    lateinit var time: TextView

    lateinit var address: TextView

    lateinit var priceByn: TextView

    lateinit var priceUsd: TextView

    lateinit var category: TextView

    lateinit var attributes: TextView

    lateinit var descriptionContainer: ViewGroup

    lateinit var exchange: View

    lateinit var ribbon: TextView

    lateinit var subject: TextView

    lateinit var installment: View

    lateinit var delivery: View

    lateinit var vin: View

    lateinit var favoriteContainer: ViewGroup

    lateinit var favorite: CheckBox

    /**
     * Set by bind and read only by unbind; it is null until the first bind, so unbind uses a safe
     * call.
     */
    var ribbonDecorator: RibbonDecorator? = null

    /**
     * Each lateinit view field is assigned only here, so reading any of them before bindView has
     * run throws.
     */
    override fun bindView(itemView: View) {
        super.bindView(itemView)

        image = itemView.findViewById(R.id.image)
        time = itemView.findViewById(R.id.time)
        address = itemView.findViewById(R.id.address)

        priceByn = itemView.findViewById(R.id.priceByn)
        priceUsd = itemView.findViewById(R.id.priceUsd)

        category = itemView.findViewById(R.id.category)
        attributes = itemView.findViewById(R.id.attributes)
        descriptionContainer = itemView.findViewById(R.id.descriptionContainer)

        exchange = itemView.findViewById(R.id.exchange)
        ribbon = itemView.findViewById(R.id.ribbon)

        subject = itemView.findViewById(R.id.subject)

        installment = itemView.findViewById(R.id.installmentContainer)
        delivery = itemView.findViewById(R.id.deliveryContainer)
        vin = itemView.findViewById(R.id.vinContainer)

        favoriteContainer = itemView.findViewById(R.id.favoriteContainer)
        favorite = itemView.findViewById(R.id.favorite)
    }

    open fun bind(advert: ListingAdvert, ribbonDecorator: RibbonDecorator, listener: Listener) {
        this.ribbonDecorator = ribbonDecorator
        time.setTextOrHide(advert.time)
        category.setTextOrHide(advert.category)
        address.setTextOrHide(advert.address)
        attributes.setTextOrHide(advert.attributes)
        subject.setTextOrHide(advert.subject)

        // Runs after the setTextOrHide call on address, so this null check decides the address
        // view's final visibility.
        setUpAddress(advert.address)
        setUpPrice(advert)
        // The ribbon's bottom-left corner is rounded only when the advert has no booking.
        setUpRibbon(advert.ribbon, ribbonDecorator, !advert.hasBooking)
        setUpFavorite(advert, listener)

        itemView.setOnClickListener { listener.onAdvertClick(advert) }
        // Each badge shows only when its flag is true; for example, isHalva false and hasDelivery
        // true leaves installment gone and delivery visible.
        installment.visibility = if (!advert.isHalva) View.GONE else View.VISIBLE
        delivery.visibility = if (!advert.hasDelivery) View.GONE else View.VISIBLE
        exchange.visibility = if ((!advert.isExchange)) View.GONE else View.VISIBLE
        vin.visibility = if (advert.vinIsIndicated) View.VISIBLE else View.GONE

        setUpImage(advert)
    }

    fun unbind() {
        // Cancels any pending thumbnail load so a recycled row does not show the previous advert's
        // image.
        Glide.with(image).clear(image)
        ribbonDecorator?.clear(ribbon)
    }

    open fun setUpImage(advert: ListingAdvert) {
        // Loads the first image's listThumbs. With no images the model is null, so Glide shows the
        // ImagePlaceholder fallback. The image is center-cropped, given 4dp rounded corners and
        // faded in over 100 ms.
        Glide.with(image)
                .load(advert.images.firstOrNull()?.listThumbs)
                .fallback(ImagePlaceholder(context = itemView.context))
                .transform(CenterCrop(), RoundedCornersTransformation(Android.dp(4), 0, RoundedCornersTransformation.CornerType.ALL))
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(image)
    }

    /**
     * priceType pairs a PriceType with a label. FREE or CONTRACT puts that label in the BYN view
     * and hides USD, PRICE shows both prices, and any other type hides both views.
     */
    private fun setUpPrice(item: ListingAdvert) {
        if (item.priceType.first == PriceType.FREE || item.priceType.first == PriceType.CONTRACT) {
            priceByn.setTextOrHide(item.priceType.second)
            priceUsd.visibility = View.GONE
        } else if (item.priceType.first == PriceType.PRICE) {
            priceByn.setTextOrHide(item.priceByn)
            priceUsd.setTextOrHide(item.priceUsd)
        } else {
            priceByn.visibility = View.GONE
            priceUsd.visibility = View.GONE
        }
    }

    private fun setUpAddress(address: String?) {
        if (address == null) {
            this.address.visibility = View.GONE
        } else {
            this.address.visibility = View.VISIBLE
            this.address.text = address
        }
    }

    private fun setUpRibbon(ribbon: String?, ribbonDecorator: RibbonDecorator, roundBottomLeftCorner: Boolean) {
        // Null and empty strings both hide the ribbon, so the decorator only receives non-empty
        // text.
        if (ribbon == null || ribbon.isEmpty()) {
            this.ribbon.visibility = View.GONE
        } else {
            this.ribbon.visibility = View.VISIBLE
            ribbonDecorator.decorateRibbon(ribbon, this.ribbon, roundBottomLeftCorner)
        }
    }

    private fun setUpFavorite(item: ListingAdvert, listener: Listener) {
        // The container is always shown and the checkbox is reset from isFavorite on every bind; a
        // tap only reports the advert to the listener.
        favoriteContainer.visibility = View.VISIBLE
        favorite.isChecked = item.isFavorite
        favoriteContainer.setOnClickListener {
            listener.onFavoriteClick(item)
        }
    }

}
