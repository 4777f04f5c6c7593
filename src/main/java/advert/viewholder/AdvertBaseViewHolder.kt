/*
 * Binds one listing advert to an inflated list-item layout. View references are resolved lazily by
 * id, and bind then hands each section to a helper: images, prices, seller, title, call button,
 * subway, ribbon, installment, badges, basket and promote buttons. attachItemView must run first,
 * because every view lookup and every string lookup goes through itemView and context. Not every
 * layout contains every view, so most view properties are nullable and each helper quietly skips
 * views that are absent. Badges and the title are drawn with Compose inside ComposeView hosts, and
 * clicks go to the SoltaDexListener passed to bind.
 */
package advert.viewholder

import ui.typography.bold
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.core.content.ContextCompat as ContextResources
import app.format.PriceFormatter
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.R as DesignR
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.design.view.SeenView
import by.zalrezo.adverts.widget.advert.compose.AdvertWidgetBodyComponentFactory
import by.zalrezo.adverts.widget.advert.compose.SpecialAdvertDetailsStyleDefaults
import by.zalrezo.adverts.widget.advert.controller.ImagesController
import by.zalrezo.advertsapi.models.AdvertWidgetType
import adverts.listitem.AdvertUIItem
import adverts.listitem.ListingBadge
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.core.android.utils.Android
import by.zalrezo.core.ktx.ResettableLazy
import by.zalrezo.re.ui.compose.widgets.ZalrezoImageWrappedByText as imageWrappedByText
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.button.ProgressButtonStyle
import by.zalrezo.re.ui.widget.scrollingpagerindicator.ZalrezoScrollingPagerIndicator
import by.zalrezo.re.ui.widget.scrollingpagerindicator.attachViewPager2
import by.zalrezo.resources.R as ResR
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.searchapi.backend.entity.PriceType
import by.zalrezo.sharedmodels.model.ListingType
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.google.android.material.card.MaterialCardView
import ui.typography.ZalrezoTextStyle

/**
 * Base holder for advert list items. Subclasses supply setFavorite and may override the open hooks
 * for background colour, image transformation, thumbnail choice, badges, subject styling, subject
 * line count and delegate clearing.
 */
@Suppress("TooManyFunctions", "LargeClass")
abstract class AdvertBaseViewHolder {

    /**
     * Registry of every view delegate created through bindView and bindOptionalView, filled as
     * each property initializer runs. clearDelegates empties it.
     */
    val delegates = mutableListOf<ResettableLazy<AdvertBaseViewHolder, *>>()

    /**
     * Declared nullable, so bindImages and the indicator logic tolerate layouts without an image
     * pager.
     */
    val images by bindView<ViewPager2?>(R.id.images)
    val imagesContainer by bindView<MaterialCardView>(R.id.imagesContainer)

    // { Try to find view with installment. Some views doesn't have this view in layout }
    val installmentNew by bindOptionalView<TextView>(DesignR.id.installmentLabelNew)
    /**
     * Non-null type: reading time or address on a layout without that id fails instead of
     * returning null, unlike the nullable bindings below.
     */
    private val time by bindView<TextView>(R.id.time)
    private val address by bindView<TextView>(R.id.address)
    val priceByn by bindView<TextView?>(R.id.priceByn)
    val priceUsd by bindView<TextView?>(R.id.priceUsd)
    private val category by bindView<TextView?>(R.id.category)
    private val attributes by bindView<TextView?>(R.id.attributes)
    val descriptionContainer by bindView<ViewGroup>(R.id.descriptionContainer)
    private val ribbon by bindView<TextView?>(R.id.ribbon)
    /**
     * Open so a subclass can point the title host at a different ComposeView. renderSubjectCompose
     * draws into whatever this returns.
     */
    open val subjectCompose by bindOptionalView<ComposeView>(R.id.subjectCompose)
    private val favoriteContainer by bindView<ViewGroup>(R.id.favoriteContainer)
    private val favorite by bindView<CheckBox>(R.id.favorite)
    val indicator by bindView<ZalrezoScrollingPagerIndicator?>(R.id.indicator)

    /**
     * Shown only in the non-ecom price branch, and only when the advert supplies a postfix.
     */
    val pricePostfix by bindView<TextView?>(R.id.pricePosftfix)
    val additionalPriceInfo by bindView<TextView?>(R.id.additionalPriceInfo)
    /**
     * Host for the Compose badge row that renderBadges fills or hides.
     */
    val badgesCompose by bindView<ComposeView?>(R.id.badgesCompose)

    // { INITIALIZE OPTIONAL COMMON VIEWS }

    val singlePrice by bindView<TextView?>(DesignR.id.singlePrice)

    /**
     * Filled by bindSeller through the seller format string, and hidden when the advert has no
     * shop name.
     */
    val shopName by bindOptionalView<TextView>(DesignR.id.shopName)

    // { Ecom prices and discount views }
    val ecomPriceDiscountContainer by bindOptionalView<View>(DesignR.id.ecomPriceDiscountContainer)
    val oldPriceEcom by bindOptionalView<TextView>(DesignR.id.oldPriceEcom)
    val newPriceEcom by bindOptionalView<TextView>(DesignR.id.priceEcomWithDiscount)
    val discount by bindOptionalView<TextView>(DesignR.id.discount)
    /**
     * Private, so other classes can only reach it through bindCallButton and setCallButtonLoading.
     */
    private val callButton by bindOptionalView<ProgressButton>(R.id.callButton)
    val subway by bindOptionalView<TextView>(R.id.subway)
    val subwayIcon by bindOptionalView<View>(R.id.subwayIcon)

    // { INITIALIZE OPTIONAL VIEWS }
    val description by bindOptionalView<TextView>(R.id.description)
    /**
     * The two basket buttons are shown in a mutually exclusive way by bindBasketButtons, depending
     * on basket state and item count.
     */
    val addToBasket by bindOptionalView<ProgressButton>(R.id.add_to_basket)
    val goToBasket by bindOptionalView<ProgressButton>(R.id.go_to_basket)
    /**
     * Visibility comes from canShowUpMyAd. The click handler checks authorization again before it
     * calls the listener.
     */
    val upMyAd by bindOptionalView<ProgressButton>(R.id.up_my_ad)
    val seenView by bindOptionalView<SeenView>(R.id.seen)
    val inactiveLabel by bindOptionalView<SeenView>(R.id.inactive)
    val highlight by bindOptionalView<View>(DesignR.id.highlight)
    val partNumberDescription by bindOptionalView<TextView>(R.id.partNumberDescription)

    val icVip by bindView<View?>(R.id.iv_vip)
    /**
     * Format resource for the booking points-back badge text in addTextBadge. It is open so a
     * subclass can swap the string.
     */
    open val pointsBackShort: Int = ResR.string.ads_kufarcard_points_back_short

    /**
     * Both must be set by attachItemView before any bound view is read or any bind method runs.
     * Reading either earlier throws, because they are lateinit.
     */
    lateinit var itemView: View
    lateinit var context: Context

    abstract fun setFavorite(isFavorite: Boolean)

    /**
     * Wraps an id lookup in a ResettableLazy and records it in delegates. The lookup lambda reads
     * itemView, so attachItemView must have run before the lambda is evaluated.
     */
    fun <T : View?> bindView(@IdRes resId: Int): ResettableLazy<AdvertBaseViewHolder, T> =
        ResettableLazy<AdvertBaseViewHolder, T> { findView(resId) }.also(delegates::add)

    /**
     * Same lookup and registration as bindView. The only difference is the result type, which is
     * forced to T?, so callers get a nullable view even for a non-null T.
     */
    fun <T : View?> bindOptionalView(@IdRes resId: Int): ResettableLazy<AdvertBaseViewHolder, T?> =
        ResettableLazy<AdvertBaseViewHolder, T?> { findView(resId) }.also(delegates::add)

    /**
     * Returns null when the current itemView has no view with resId.
     */
    fun <T : View?> findView(@IdRes resId: Int) = itemView.findViewById<T>(resId)

    /**
     * Callbacks for user actions on an item. Every method receives the advert that was bound when
     * the click listener was installed.
     */
    interface SoltaDexListener {
        fun onUpMyAd(data: ListingAdvert)
        fun onAddToBasket(data: ListingAdvert)
        fun onShare(data: ListingAdvert)
        fun onAdvertClick(data: ListingAdvert)
        fun onCall(data: ListingAdvert)
        fun onReport(data: ListingAdvert)
        fun onGoToBasket(data: ListingAdvert)
    }

    /**
     * Must be called with the inflated row before bind. The context is taken from the view, so
     * string and colour lookups use that view's theme and locale.
     */
    fun attachItemView(itemView: View) {
        this.itemView = itemView
        this.context = itemView.context
    }

    /**
     * Bind item view by advert
     */
    open fun bind(
        advert: ListingAdvert,
        ribbonDecorator: RibbonDecorator,
        listingType: ListingType,
        itemPosition: Int,
        isAuthorizedUser: Boolean,
        listener: SoltaDexListener,
        showDivider: Boolean,
        previousAdvert: ListingAdvert?,
    ) {
        // Fills the views section by section. bindButtons runs after the badge and text helpers,
        // and bindUpMyAdButton runs last. The helpers touch disjoint views, so their order only
        // matters where two of them change the same view.
        advert.let { ad ->
            bindImages(ad, listener)
            bindPrices(ad)
            bindSeller(ad)
            renderSubjectCompose(ad)

            bindCallButton(ad, listener)
            bindSubway(ad)
            bindRibbon(ad, ribbonDecorator)
            bindInstallment(ad)
            renderBadges(ad)

            // setTextOrHide is used for optional texts, so a missing value hides the view instead
            // of leaving text from a previously bound advert.
            attributes?.setTextOrHide(ad.attributes)

            partNumberDescription?.setTextOrHide(ad.partNumberDescription)

            description?.setTextOrHide(ad.body)

            // The category view is always hidden here, whatever the advert holds.
            category?.isVisible = false

            bindButtons(ad, listener)

            bindUpMyAdButton(ad, listener, listingType, itemPosition, isAuthorizedUser)

            // VIP marker visibility follows the advert flag on every bind, so a recycled row does
            // not keep a stale marker.
            icVip?.isVisible = advert.isVip
        }
    }

    /**
     * Sets basket visibility first, then installs click handlers that capture this advert, so a
     * recycled row reports the new advert.
     */
    fun bindButtons(
        data: ListingAdvert,
        listener: SoltaDexListener,
    ) {
        bindBasketButtons(data)
        addToBasket?.setOnClickListener { listener.onAddToBasket(data) }
        goToBasket?.setOnClickListener { listener.onGoToBasket(data) }
    }

    /**
     * A null advert changes nothing. Labels are reset on every call, and visibility, enabled state
     * and progress follow the advert's basket state.
     */
    fun bindBasketButtons(data: ListingAdvert?) {
        data?.let { adv ->

            addToBasket?.text = context.getString(ResR.string.to_bucket)
            goToBasket?.text = context.getString(ResR.string.in_basket)

            // Example for Active: a count of 0 shows addToBasket and hides goToBasket, and a count
            // of 3 does the reverse. Idle hides both buttons.
            when (val basketState = adv.basketState) {
                ListingAdvert.BasketState.Idle -> {
                    addToBasket?.isGone = true
                    goToBasket?.isGone = true
                }

                is ListingAdvert.BasketState.Active -> {
                    addToBasket?.isEnabled = true
                    goToBasket?.isEnabled = true
                    addToBasket?.setProgressVisible(false)
                    goToBasket?.setProgressVisible(false)
                    addToBasket?.isVisible = basketState.count <= 0
                    goToBasket?.isVisible = basketState.count > 0
                }

                ListingAdvert.BasketState.Inactive -> {
                    addToBasket?.isVisible = true
                    goToBasket?.isGone = true
                    addToBasket?.isEnabled = false
                    goToBasket?.isEnabled = false
                    addToBasket?.setProgressVisible(false)
                    goToBasket?.setProgressVisible(false)
                }

                // Unavailable shows addToBasket with a progress indicator and leaves goToBasket
                // visibility as it was.
                ListingAdvert.BasketState.Unavailable -> {
                    addToBasket?.isVisible = true
                    addToBasket?.isEnabled = true
                    goToBasket?.isEnabled = true
                    addToBasket?.setProgressVisible(true)
                    goToBasket?.setProgressVisible(true)
                }
            }
            // Runs after the state switch, so an inactive advert hides and disables both buttons
            // whatever its basket state. A null isActive is not treated as inactive.
            if (adv.isActive == false) {
                addToBasket?.isGone = true
                goToBasket?.isGone = true
                addToBasket?.isEnabled = false
                goToBasket?.isEnabled = false
                addToBasket?.setProgressVisible(false)
                goToBasket?.setProgressVisible(false)
            }
        }
    }

    /**
     * Operator precedence gives (no halva and no installment pro) or (favourite and inactive). For
     * example, a halva advert that is a favourite with isActive false gets null, and the label is
     * hidden.
     */
    fun bindInstallment(data: ListingAdvert) {
        val monthlyPayment =
            if (!data.isHalva && !data.installmentProEnabled || data.isFavorite && data.isActive == false) {
                null
            } else {
                formatMonthlyPayment(data.priceByn)
            }
        installmentNew?.setTextOrHide(monthlyPayment)
    }

    fun setCallButtonLoading(isShow: Boolean) {
        callButton?.setProgressVisible(isShow)
    }

    /**
     * Background behind the photos: white for the market photo style, secondary_surface for every
     * other style. It is paired with createTransformation below.
     */
    open fun resolveBackgroundColor(advert: ListingAdvert): Int? {
        return when (advert.photoStyle) {
            ListingAdvert.PhotoStyle.ZALREZO_MARKET -> ContextResources.getColor(context, ResR.color.white)
            else -> ContextResources.getColor(context, ResR.color.secondary_surface)
        }
    }

    /**
     * The market photo style fits the whole image inside the page. Every other style crops to fill
     * the page.
     */
    open fun createTransformation(photoStyle: ListingAdvert.PhotoStyle): BitmapTransformation {
        return when (photoStyle) {
            ListingAdvert.PhotoStyle.ZALREZO_MARKET -> CenterInside()
            else -> CenterCrop()
        }
    }

    /**
     * An empty badge list hides the host. Otherwise the host is made visible and its Compose
     * content is replaced with a badges item in the default widget style.
     */
    fun renderBadges(advert: ListingAdvert) {
        val badges = buildBadges(advert)
        if (badges.isEmpty()) {
            badgesCompose?.isGone = true
        } else {
            badgesCompose?.isVisible = true
            badgesCompose?.setContent {
                ZalrezoTheme {
                    AdvertWidgetBodyComponentFactory(
                        uiItem = AdvertUIItem.BadgesUIItem(badges),
                        advertWidgetType = AdvertWidgetType.DEFAULT,
                        specialAdvertDetailsStyle = SpecialAdvertDetailsStyleDefaults.fromToken(AdvertWidgetType.DEFAULT)
                    )
                }
            }
        }
    }

    /**
     * Strips every character except digits and commas, turns commas into decimal points, parses,
     * and divides by 12. Example: "1 200,50" becomes "1200,50", then 1200.5, then about 100.04 per
     * month. Input that does not parse, such as "1,2,3", returns null, and so does a price of 0.
     */
    fun formatMonthlyPayment(priceString: String?): String? {
        priceString ?: return null

        val cleanString = priceString.replace(Regex("[^\\d,]"), "")
        val normalizedString = cleanString.replace(',', '.')

        val price = normalizedString.toDoubleOrNull()
            ?.takeIf { it > 0.0 }
        val monthlyPayment = price?.div(12)

        return monthlyPayment?.let {
            context.getString(
                ResR.string.monthly_payment_format,
                PriceFormatter.ruFormat.format(it)
            )
        }
    }

    /**
     * Badge order follows insertion order: VIN, status badges, checkout, real price, booking
     * prepayment, super host, free cancellation, instant approval, one badge per guest-choice
     * entry, then points-back last. Real price is skipped for daily rent.
     */
    open fun buildBadges(advert: ListingAdvert): MutableList<ListingBadge> {
        val badges = mutableListOf<ListingBadge>()
        if (advert.vinIsIndicated) badges.add(ListingBadge.VinBadge)
        addStatusBadges(badges, advert)
        if (advert.checkoutStatus == true) badges.add(ListingBadge.CheckoutStatusBadge)
        if (advert.isRealPrice && !advert.isDailyRent) badges.add(ListingBadge.RealPriceBadge)
        if (advert.isBookingPrepayment) badges.add(ListingBadge.BookingPrepaymentBadge)
        if (advert.isSuperHost) badges.add(ListingBadge.SuperHostBadge)
        if (advert.isFreeCancellation) badges.add(ListingBadge.FreeCancellationBadge)
        if (advert.isReInstantApproval) badges.add(ListingBadge.ReInstantApprovalBadge)
        if (advert.bookingGuestChoice.isNotEmpty()) {
            advert.bookingGuestChoice.forEach {
                badges.add(ListingBadge.BookingGuestChoice(it.toInt()))
            }
        }
        addTextBadge(badges, advert)
        return badges
    }

    /**
     * The multiregion badge needs a text resource, the multiregion flag, and must not be a
     * favourite that is inactive. A favourite with isActive null still gets it.
     */
    fun addStatusBadges(
        badges: MutableList<ListingBadge>,
        advert: ListingAdvert
    ) {
        advert.multiRegionTextRes
            ?.takeIf { advert.isMultiRegion && (!advert.isFavorite || advert.isActive != false) }
            ?.let { badges.add(ListingBadge.MultiregionBadge(context.getString(it))) }
        if (advert.isGuarantee) {
            badges.add(ListingBadge.GuaranteeBadge)
        }
    }

    fun addTextBadge(
        badges: MutableList<ListingBadge>,
        advert: ListingAdvert
    ) {
        // With no points value, the format string is filled with an empty argument, every "%" is
        // removed, and the result is trimmed.
        val text =
            if (advert.bookingBallBack.isNotEmpty()) {
                context.getString(pointsBackShort, advert.bookingBallBack)
            } else {
                context.getString(pointsBackShort, "")
                    .replace("%", "").trim()
            }
        // The text is always computed, but the badge is added only for booking-prepayment adverts.
        if (advert.isBookingPrepayment) {
            badges.add(ListingBadge.BookingBallBackBadge(text))
        }
    }

    /**
     * Visibility follows isShowPhone. The solid green style is used for VIP, VIP-API or
     * highlighted adverts, and the grey-outlined style for all others.
     */
    fun bindCallButton(
        data: ListingAdvert,
        listener: SoltaDexListener,
    ) {
        callButton?.apply {
            isVisible = data.isShowPhone
            setOnClickListener { listener.onCall(data) }
            if (data.isVip || data.fromVipAdsApi || data.isHighlight) {
                setButtonStyle(ProgressButtonStyle.GREEN)
            } else {
                setButtonStyle(ProgressButtonStyle.GREEN_OUTLINE_GREY)
            }
        }
    }

    /**
     * Builds the photo pager for the advert. A new ImagesController and adapter are created on
     * every bind, and both a page click and a pager click call onAdvertClick.
     */
    open fun bindImages(
        data: ListingAdvert,
        listener: SoltaDexListener,
    ) {
        images?.let { pager ->
            val preloadImages = data.images.mapNotNull { pickThumbUrl(it) }
            pager.isUserInputEnabled = data.enableImagesSlider

            // The page dots appear only when swiping is enabled and there are at least two images.
            // For example, a single photo hides them even when swiping is on.
            indicator?.isVisible = data.enableImagesSlider && preloadImages.size > 1

            // Adds 4 dp of space between pages, converted to pixels.
            pager.setPageTransformer(MarginPageTransformer(Android.dpToPxInt(4)))
            ImagesController().apply {
                setImageUrls(
                    imageUrls = preloadImages,
                    bgColor = resolveBackgroundColor(data),
                    transformation = createTransformation(data.photoStyle)
                ) {
                    listener.onAdvertClick(data)
                }
                pager.adapter = adapter
            }

            // Attached after the adapter is set, so the indicator sees this advert's page count.
            indicator?.attachViewPager2(pager)

            pager.setOnClickListener { listener.onAdvertClick(data) }
        }

        // One-shot listener: on the first layout change it removes itself and asks the indicator
        // to lay out once more.
        indicator?.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                indicator?.requestLayout()
            }
        })
    }

    /**
     * Large-card holders use the double-resolution list thumbnail. All other holders use the
     * standard one.
     */
    open fun pickThumbUrl(image: Image?): String? {
        return when (this) {
            is AdvertBigViewHolder,
            is AdvertBigServicesViewHolder -> image?.listThumbs2x
            else -> image?.listThumbs
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindPrices(data: ListingAdvert) {
        // { hide ecom price discount container }
        if (data.ecomPrice == null) {
            ecomPriceDiscountContainer?.isGone = true

            // Free and contract prices show the type's text in both the BYN and single views and
            // hide USD. Unknown types hide all three.
            when (data.priceType.first) {
                PriceType.FREE,
                PriceType.CONTRACT -> {
                    priceByn?.setTextOrHide(data.priceType.second)
                    singlePrice?.setTextOrHide(data.priceType.second)
                    priceUsd?.isVisible = false
                }
                PriceType.PRICE -> {
                    // category 1120 shows prices in the new-building format
                    val priceBlrText = when {
                        data.priceByn.isNullOrEmpty() -> null
                        else -> {
                            data.categoryId?.takeIf {
                                it == 1120L
                            }?.let {
                                context.getString(ResR.string.new_building_price_byn, data.priceByn)
                            }
                                ?: if (data.isStartPrice) {
                                    context.getString(ResR.string.adview_service_start_price, data.priceByn)
                                } else {
                                    data.priceByn
                                }
                        }
                    }

                    // Unlike priceBlrText, this ignores the category rule and only applies the
                    // start-price format.
                    val singlePriceString = if (data.isStartPrice) {
                        context.getString(ResR.string.adview_service_start_price, data.priceByn)
                    } else {
                        data.priceByn
                    }

                    // An empty USD price hides the view. Otherwise the category rule wraps it, and
                    // every other category uses the raw text.
                    val priceUsdText = when {
                        data.priceUsd.isNullOrEmpty() -> null
                        else -> {
                            data.categoryId?.takeIf {
                                it == 1120L
                            }?.let {
                                context.getString(ResR.string.new_building_price_usd, data.priceUsd)
                            } ?: data.priceUsd
                        }
                    }

                    priceByn?.setTextOrHide(priceBlrText)
                    priceUsd?.setTextOrHide(priceUsdText)
                    singlePrice?.setTextOrHide(singlePriceString)
                }
                else -> {
                    priceByn?.isGone = true
                    priceUsd?.isGone = true
                    singlePrice?.isGone = true
                }
            }

            if (data.additionalPriceInfo.isNullOrEmpty()) {
                additionalPriceInfo?.isGone = true
            } else {
                additionalPriceInfo?.isVisible = true
                additionalPriceInfo?.text = data.additionalPriceInfo
            }

            if (data.pricePostfix.isNullOrEmpty()) {
                pricePostfix?.isGone = true
            } else {
                pricePostfix?.isVisible = true
                pricePostfix?.text = data.pricePostfix
            }
        } else {
            // Ecom branch: a discount of 15.7 is shown as "-15%", because toInt truncates.
            ecomPriceDiscountContainer?.isVisible = true

            newPriceEcom?.text = data.ecomPrice?.newPrice
            oldPriceEcom?.text = data.ecomPrice?.oldPrice
            // OR-ing in the strike-through flag keeps any paint flags already set on the old-price
            // view.
            oldPriceEcom?.paintFlags = (oldPriceEcom?.paintFlags ?: 0) or Paint.STRIKE_THRU_TEXT_FLAG
            discount?.text = "-" + data.ecomPrice?.discount?.toInt() + "%"

            priceByn?.isGone = true
            pricePostfix?.isGone = true
            priceUsd?.isGone = true
            singlePrice?.isGone = true
            additionalPriceInfo?.isGone = true
        }
    }

    /**
     * Shows or hides the metro name and its icon together, so the icon never appears without a
     * station.
     */
    fun bindSubway(data: ListingAdvert) {
        if (data.metro.isNullOrEmpty()) {
            subway?.isVisible = false
            subwayIcon?.isVisible = false
        } else {
            subway?.apply {
                isVisible = true
                text = data.metro
            }
            subwayIcon?.isVisible = true
        }
    }

    /**
     * Empty ribbon text hides the ribbon. Otherwise styling is left to the decorator, which gets
     * the inverse of hasBooking as its last argument.
     */
    fun bindRibbon(
        data: ListingAdvert,
        ribbonDecorator: RibbonDecorator,
    ) {
        val ribbonText = data.ribbon
        if (ribbonText.isNullOrEmpty()) {
            ribbon?.isVisible = false
        } else {
            ribbon?.isVisible = true
            ribbon?.let { ribbonDecorator.decorateRibbon(ribbonText, it, !data.hasBooking) }
        }
    }

    /**
     * The shop name is shown through the seller format string, not as raw text.
     */
    fun bindSeller(data: ListingAdvert) {
        if (data.shopName.isNullOrEmpty()) {
            shopName?.isVisible = false
        } else {
            shopName?.isVisible = true
            shopName?.text = context.getString(ResR.string.seller, data.shopName)
        }
    }

    /**
     * Electric cars get a 16x16 leaf icon that the title text wraps around. All other adverts get
     * plain text. Both cut off with an ellipsis after getSubjectLineCount lines, and a null
     * subject renders as empty text.
     */
    fun renderSubjectCompose(data: ListingAdvert) {
        subjectCompose?.setContent {
            val layoutFirstLineSubjectCount = getSubjectLineCount(data)
            ZalrezoTheme {
                if (data.isElectricCar) {
                    imageWrappedByText(
                        imageId = ResR.drawable.ic_leaf,
                        width = 16,
                        height = 16,
                        text = data.subject.orEmpty(),
                        textStyle = getSubjectTextStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = layoutFirstLineSubjectCount
                    )
                } else {
                    zalrezoText(
                        text = data.subject.orEmpty(),
                        style = getSubjectTextStyle(),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = layoutFirstLineSubjectCount
                    )
                }
            }
        }
    }

    /**
     * Default title limit of two lines. Subclasses override it to allow more or fewer.
     */
    open fun getSubjectLineCount(data: ListingAdvert): Int = 2

    @Composable
    open fun getSubjectTextStyle(): ZalrezoTextStyle {
        return ZalrezoTheme.typography.title.bold()
    }

    fun bindUpMyAdButton(
        data: ListingAdvert,
        listener: SoltaDexListener,
        type: ListingType,
        itemPosition: Int,
        isAuthorizedUser: Boolean,
    ) {
        upMyAd?.apply {
            isVisible = canShowUpMyAd(data, type, itemPosition, isAuthorizedUser)
            text = context.getString(ResR.string.up_my_ad)
            setOnClickListener {
                if (isAuthorizedUser) {
                    listener.onUpMyAd(data)
                }
            }
        }
    }

    /**
     * True only for the user's own, non-multiregion advert in a general or market listing, when
     * the user is authorized and the item is at position 9 or later. For example, position 8 gives
     * false and position 9 gives true when the other conditions hold.
     */
    fun canShowUpMyAd(
        data: ListingAdvert,
        type: ListingType,
        itemPosition: Int,
        isAuthorizedUser: Boolean
    ): Boolean = !data.isMultiRegion && isAuthorizedUser && data.isMy && (type == ListingType.GENERAL || type == ListingType.MARKET) && itemPosition >= 9

    /**
     * The base version only empties the delegates list.
     */
    open fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        delegates.clear()
    }

    /**
     * Shows the seen marker when isSeen is true, on layouts that have one.
     */
    fun setSeen(isSeen: Boolean) {
        seenView?.isVisible = isSeen
    }
}
