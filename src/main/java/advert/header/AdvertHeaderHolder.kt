/*
 * Binds one advert's header inside a holder: title, a photo and video pager with a position
 * counter, the price block, the publish time, service labels and a favorite button. bind is the
 * entry point and calls the section binders in a fixed order. Each binder reads AdvertAV plus
 * flags and sets only the text or visibility of views obtained through bindViewById. The price
 * section picks either an ecom discount block or the regular BYN, USD and EUR rows with a postfix
 * line, and the ecom block wins whenever it is present. Taps go out through the SoltaDexListener
 * passed in at bind time.
 */
package advert.header

import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.Group
import androidx.viewpager.widget.ViewPager
import by.zalrezo.adview.R
import by.zalrezo.adview.ui.AdViewVM.ScreenAnalytics
import by.zalrezo.adview.ui.compose.AdViewServiceLabels
import by.zalrezo.adview.ui.data.AdvertAV
import by.zalrezo.adview.ui.data.ServiceLabel
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.core.android.ktx.getMarginBottom
import by.zalrezo.core.android.ktx.getMarginRight
import by.zalrezo.core.android.ktx.getMarginTop
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.core.android.utils.Android
import by.zalrezo.searchapi.backend.entity.PriceType
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.epoxy.base.EditTextEpoxyHolder
import logging.ErrorLogger
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.adverts.design.R as DesignR
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR

@SuppressLint("SetTextI18n")
class AdvertHeaderHolder : EditTextEpoxyHolder() {

    private val photosGallery: ViewPager by bindViewById(R.id.photosGallery)
    private val photoCounter: TextView by bindViewById(R.id.photoCounter)
    private val priceGroupExceptEcom: Group by bindViewById(R.id.priceGroup)
    private val time: TextView by bindViewById(R.id.time)
    private val priceByn: TextView by bindViewById(R.id.priceByn)
    private val priceUsd: TextView by bindViewById(R.id.priceUsd)
    private val priceEur: TextView by bindViewById(R.id.priceEur)
    val title: TextView by bindViewById(R.id.title)
    private val favoriteIcon: FloatingActionButton by bindViewById(R.id.favoriteIcon)
    private val pricePostfix: TextView by bindViewById(R.id.pricePostfix)
    /**
     * The ecom, promo and label views are declared nullable, so every access below goes through a
     * safe call.
     */
    private val ecomPriceDiscountContainer: View? by bindViewById(R.id.ecomPriceDiscountContainer)
    private val oldPriceEcom: TextView? by bindViewById(DesignR.id.oldPriceEcom)
    private val newPriceEcom: TextView? by bindViewById(DesignR.id.priceEcomWithDiscount)
    private val discount: TextView? by bindViewById(DesignR.id.discount)
    private val bookingZalrezoCardPromo: ComposeView? by bindViewById(R.id.bookingZalrezoCardPromo)
    private val serviceLabelsView: ComposeView? by bindViewById(R.id.serviceLabels)

    /**
     * This field is only assigned here. The pager's own adapter is what setupPhotoGallery checks
     * to decide whether the gallery is already built.
     */
    private var photoAdapter: PhotoPagerAdapter? = null

    fun showBookingPromo(
        showBookingZalrezoCardPromo: Boolean,
        bookingBallBack: String,
        listener: AdViewHeaderModel.SoltaDexListener,
    ) {
        // The booking card promo (BookingZalrezoCardPromo) stays out of the build, its text given nowhere; the ad
        // view's repository never asks for it, so the row stays hidden.
        bookingZalrezoCardPromo?.visibility = View.GONE
    }

    /**
     * Shows the discount block and hides the price group and all three currency rows one by one,
     * so no regular price stays visible next to the ecom price.
     */
    fun showEcomPrice(ecomPrice: ListingAdvert.EcomPrice) {
        ecomPriceDiscountContainer?.visibility = View.VISIBLE

        newPriceEcom?.text = ecomPrice.newPrice
        oldPriceEcom?.text = ecomPrice.oldPrice
        // The strike-through flag is ORed into the existing paint flags, so the other flags are
        // kept. A missing view falls back to 0, and the assignment is then skipped by the safe
        // call.
        oldPriceEcom?.paintFlags = (oldPriceEcom?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
        // For example, a discount of 20 shows as "-20%".
        discount?.text = "-" + ecomPrice.discount.toInt() + "%"

        priceGroupExceptEcom.visibility = View.GONE
        priceByn.visibility = View.GONE
        priceUsd.visibility = View.GONE
        priceEur.visibility = View.GONE
    }

    /**
     * The gallery is built once per view. If an adapter is already set, the pager keeps the first
     * advert's pages, and its page listener, which captured that advert, is not added again. With
     * no images and no video, the counter is hidden and no adapter is set, so a later bind tries
     * again.
     */
    fun setupPhotoGallery(
        advert: AdvertAV,
        listener: AdViewHeaderModel.SoltaDexListener,
    ) {
        if (photosGallery.adapter != null) {
            return
        } else if (advert.images.isEmpty() && advert.youtubeVideoId.isNullOrEmpty()) {
            photoCounter.visibility = View.GONE
            return
        }

        // With a video the counter is made INVISIBLE rather than GONE, so it keeps its space while
        // the video page is shown, and its text is still filled.
        photoCounter.visibility = if (advert.youtubeVideoId.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
        photoCounter.text = "1/${advert.images.size}"

        // Null gallery URLs become empty strings, so the list keeps one entry per image and its
        // size matches the counter total.
        photoAdapter = PhotoPagerAdapter(
            images = advert.images.map { it.gallery ?: "" },
            youtubeVideoId = advert.youtubeVideoId,
            listener = { position, imageView ->
                listener.onImageClicked(position, imageView)
            },
        )
        photosGallery.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                @SuppressLint("SetTextI18n")
                override fun onPageSelected(position: Int) {
                    // With a video, page 0 is the video and the counter hides, and later pages use
                    // the raw position. With 3 images, page 2 reads "2/3". Without a video, page 0
                    // reads "1/3".
                    var counterPosition = position + 1
                    if (advert.youtubeVideoId.isNullOrEmpty()) {
                        photoCounter.visibility = View.VISIBLE
                    } else {
                        photoCounter.visibility = if (position == 0) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                        counterPosition = position
                    }
                    photoCounter.text = "$counterPosition/${advert.images.size}"

                    // The listener gets the raw pager position, with the video page counted.
                    listener.onPhotoSelected(position)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int,
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            },
        )
        // The adapter is set after the listener is added. Setting it is what makes later calls
        // return early.
        photosGallery.adapter = photoAdapter
    }

    fun bindPrice(
        advert: AdvertAV,
        bookingPrice: String?,
        showPrice: Boolean,
    ) {
        // Both containers get their visibility before the early return, so showPrice false leaves
        // the group and the ecom block hidden.
        priceGroupExceptEcom.visibility = if (showPrice) View.VISIBLE else View.GONE
        ecomPriceDiscountContainer?.visibility =
            if (showPrice && advert.ecomPrice != null) View.VISIBLE else View.GONE

        if (!showPrice) return

        val (priceType, priceText) = advert.priceType
        val ecomPrice = advert.ecomPrice

        // Any ecom price takes over from the price type, and the regular rows are hidden inside
        // showEcomPrice.
        if (ecomPrice != null) {
            showEcomPrice(ecomPrice)
            return
        }

        // FREE and CONTRACT show only the text from the priceType pair in the BYN row. Price types
        // other than these and PRICE hide all three rows.
        when (priceType) {
            PriceType.FREE,
            PriceType.CONTRACT,
            -> {
                priceByn.setTextOrHide(priceText)
                priceUsd.visibility = View.GONE
                priceEur.visibility = View.GONE
            }

            PriceType.PRICE -> {
                // category 1120 shows prices with the new building labels
                val priceBYN =
                    if (bookingPrice.isNullOrEmpty().not()) {
                        context.getString(ResourcesR.string.adview_booking_price, bookingPrice)
                    } else if (advert.isStartPrice) {
                        context.getString(ResourcesR.string.adview_service_start_price, advert.priceByn)
                    } else if (advert.priceByn.isNullOrEmpty().not()) {
                        when {
                            advert.isDailyRent -> {
                                context.getString(ResourcesR.string.adview_booking_price, advert.priceByn)
                            }
                            advert.categoryId == 1120L -> {
                                context.getString(ResourcesR.string.new_building_price_byn, advert.priceByn)
                            }
                            else -> advert.priceByn
                        }
                    } else {
                        null
                    }
                val priceUSD = if (advert.priceUsd.isNullOrEmpty().not()) {
                    if (advert.categoryId == 1120L) {
                        context.getString(ResourcesR.string.new_building_price_usd, advert.priceUsd)
                    } else {
                        advert.priceUsd
                    }
                } else {
                    null
                }

                val priceEUR = if (advert.priceEur.isNullOrEmpty().not()) {
                    if (advert.categoryId == 1120L) {
                        context.getString(ResourcesR.string.new_building_price_usd, advert.priceEur)
                    } else {
                        advert.priceEur
                    }
                } else {
                    null
                }
                priceByn.setTextOrHide(priceBYN)
                priceUsd.setTextOrHide(priceUSD)
                priceEur.setTextOrHide(priceEUR)

                // The postfix step runs after the rows are set, so its booking check can hide the
                // USD and EUR rows that were just filled.
                bindPricePostfix(bookingPrice, advert)
            }

            else -> {
                priceByn.visibility = View.GONE
                priceUsd.visibility = View.GONE
                priceEur.visibility = View.GONE
            }
        }
    }

    private fun bindPricePostfix(bookingPrice: String?, advert: AdvertAV) {
        // Any non-null bookingPrice, even an empty one, hides USD and EUR and returns before the
        // postfix view is touched. The view then keeps whatever state an earlier bind gave it.
        if (bookingPrice != null) {
            priceUsd.visibility = View.GONE
            priceEur.visibility = View.GONE
            return
        }

        when {
            // The postfix and the price note are mutually exclusive, checked in this order, and
            // each sets its own left margin of 4 or 12 dp while keeping the other margins.
            advert.pricePostfix.isNullOrEmpty().not() -> {
                // The postfix is converted with lowercase(), which does not depend on the device
                // locale.
                pricePostfix.text = advert.pricePostfix.toString().lowercase()
                pricePostfix.visibility = View.VISIBLE
                (pricePostfix.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = Android.dpToPxInt(4)
                    rightMargin = pricePostfix.getMarginRight()
                    bottomMargin = pricePostfix.getMarginBottom()
                    topMargin = pricePostfix.getMarginTop()
                }
                // The text appearance is applied only for the postfix case, so a recycled view
                // showing a note afterwards keeps this style.
                pricePostfix.setTextAppearance(UiR.style.TextAppearance_Zalrezo_C1_SecondaryText)
            }
            advert.additionalPriceInfo.isNullOrEmpty().not() -> {
                pricePostfix.text = advert.additionalPriceInfo
                pricePostfix.visibility = View.VISIBLE
                (pricePostfix.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                    leftMargin = Android.dpToPxInt(12)
                    rightMargin = pricePostfix.getMarginRight()
                    bottomMargin = pricePostfix.getMarginBottom()
                    topMargin = pricePostfix.getMarginTop()
                }
            }
            else -> pricePostfix.visibility = View.GONE
        }
    }

    fun showServiceLabels(
        serviceLabels: List<ServiceLabel>,
        listener: AdViewHeaderModel.SoltaDexListener,
    ) {
        // An empty list hides the view. Otherwise the composition is replaced on every bind with a
        // lambda that captures the current listener.
        if (serviceLabels.isNotEmpty()) {
            serviceLabelsView?.visibility = View.VISIBLE
            serviceLabelsView?.setContent {
                AppTheme {
                    AdViewServiceLabels(
                        labels = serviceLabels,
                        onClick = {
                            listener.onServiceLabelClick(it)
                        },
                    )
                }
            }
        } else {
            serviceLabelsView?.visibility = View.GONE
        }
    }

    fun bindTime(advert: AdvertAV, showTime: Boolean) {
        // The text is set even when the view is hidden, so it is already filled if a later bind
        // shows it.
        time.visibility = if (showTime) View.VISIBLE else View.GONE
        time.text = advert.time
    }

    fun bindTitle(advert: AdvertAV) {
        title.text = advert.subject
        // Selection is turned off at once and turned back on in a runnable posted to the view's
        // queue, so it applies after the current pass. Anything thrown there is logged, not
        // rethrown.
        title.setTextIsSelectable(false)
        title.post {
            try {
                title.setTextIsSelectable(true)
            } catch (t: Throwable) {
                ErrorLogger.logError(t)
            }
        }
    }

    /**
     * Removes the click handler set by bind, which holds that bind's advert, flag and listener.
     */
    fun clearFavoriteClick() {
        favoriteIcon.setOnClickListener(null)
    }

    fun bind(
        advert: AdvertAV,
        isFavorite: Boolean,
        showFavorite: Boolean,
        showPrice: Boolean,
        showTime: Boolean,
        bookingPrice: String?,
        listener: AdViewHeaderModel.SoltaDexListener,
        isNewFavoriteApiVersion: Boolean,
        showBookingZalrezoCardPromo: Boolean,
        screenAnalytics: ScreenAnalytics,
        serviceLabels: List<ServiceLabel>,
    ) {
        bindTitle(advert)
        setupPhotoGallery(advert, listener)
        bindPrice(advert, bookingPrice, showPrice)
        bindTime(advert, showTime)
        showBookingPromo(showBookingZalrezoCardPromo, advert.bookingBallBack, listener)
        showServiceLabels(serviceLabels, listener)

        // When the icon is shown, its state is set and a tap sends advert.id under the new
        // favorite API, or listId otherwise. If that value is null, the tap sends nothing.
        if (showFavorite) {
            favoriteIcon.show()
            updateFavoriteIcon(isFavorite)
            favoriteIcon.setOnClickListener {
                val favoriteFlag = if (isNewFavoriteApiVersion) advert.id else advert.listId
                favoriteFlag?.let { listener.onFavoriteClick(it, screenAnalytics) }
            }
        } else {
            favoriteIcon.hide()
        }
    }

    /**
     * Only the drawable changes, so the filled or border state can be switched without binding the
     * click handler again.
     */
    fun updateFavoriteIcon(isFavorite: Boolean) {
        val favoriteIconRes =
            if (isFavorite) {
                R.drawable.adview_ic_favorite
            } else {
                R.drawable.adview_ic_favorite_border
            }

        favoriteIcon.setImageResource(favoriteIconRes)
    }
}
