/*
 * Fills a large services card for one listing advert. clearDelegates inflates the card layout into
 * the parent and attaches it as the item view, and bind then sets the VIP marker, call button,
 * highlight, favorite toggle, rating, address, time and item click. Whenever a previous advert is
 * given and its favorite flag differs, bind only redraws the favorite view and returns early. The
 * favorite and rating views are ComposeViews whose content is drawn inside ZalrezoTheme.
 * buildBadges trims the list that the base class builds.
 */
package advert.viewholder

import adverts.listitem.ListingBadge
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import app.icons3.favoritesIcon
import app.icons3.FavoritesStrokeActive
import app.icons3.FavoritesStroke
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.R as DesignR
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.adverts.widget.advert.compose.RatingView
import by.zalrezo.compose.designsystem.widgets.checkbox.FavoriteIconCheckBox
import by.zalrezo.compose.designsystem.widgets.checkbox.ToggleIconCheckBox
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.model.ListingType
import icons.IconHolderB

open class AdvertBigServicesViewHolder : AdvertBaseViewHolder() {

    val ribbon by bindView<TextView>(R.id.ribbon)
    val rating by bindView<ComposeView>(R.id.ratingCompose)
    val favoriteContainer by bindView<ViewGroup>(R.id.favoriteContainer)
    val favorite by bindView<ComposeView>(R.id.favorite)
    val ivVip by bindView<View>(DesignR.id.iv_vip)
    private val address by bindView<TextView>(R.id.address)
    val time by bindView<TextView>(R.id.time)
    val callButton by bindOptionalView<ProgressButton>(R.id.callButton)

    lateinit var ribbonDecorator: RibbonDecorator

    public override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        super.clearDelegates(parent, listingAdvert)
        // The layout is inflated with parent as its root, so it is added to parent here rather
        // than by the caller.
        attachItemView(LayoutInflater.from(parent.context).inflate(R.layout.ads_advert_services_big, parent))
    }

    public override fun bind(
        advert: ListingAdvert,
        ribbonDecorator: RibbonDecorator,
        listingType: ListingType,
        itemPosition: Int,
        isAuthorizedUser: Boolean,
        listener: SoltaDexListener,
        showDivider: Boolean,
        previousAdvert: ListingAdvert?
    ) {
        super.bind(
            advert = advert,
            ribbonDecorator = ribbonDecorator,
            listingType = listingType,
            itemPosition = itemPosition,
            isAuthorizedUser = isAuthorizedUser,
            listener = listener,
            showDivider = showDivider,
            previousAdvert = previousAdvert
        )

        // Only the favorite state changed: refresh just the favorite view
        if (previousAdvert != null && advert.isFavorite != previousAdvert.isFavorite) {
            setUpFavorite(advert, listener)
            // Returning here keeps the ribbon decorator, VIP marker, call button, rating, address,
            // time and click listener from the earlier full bind.
            return
        }

        // The property is lateinit, so reading it before the first full bind throws.
        this.ribbonDecorator = ribbonDecorator

        // Either flag is enough to show the VIP marker.
        ivVip.visibility =
            if (advert.fromVipAdsApi || advert.isVip) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // A VIP-API advert also needs b2cAvailable to be false. For example, isShowPhone=true and
        // b2cAvailable=true hides the button when fromVipAdsApi is true and shows it when
        // fromVipAdsApi is false. If the layout has no button, nothing happens.
        callButton?.visibility =
            if (advert.fromVipAdsApi) {
                if (advert.isShowPhone && !advert.b2cAvailable) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                if (advert.isShowPhone) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

        setHighlighted(advert.isHighlight)
        setUpFavorite(advert, listener)

        // With no feedbackInfo the rating is hidden, so a recycled row does not keep the rating of
        // an earlier advert.
        advert.feedbackInfo?.run {
            setUpRatingView(this)
        } ?: run {
            rating?.visibility =
                View.GONE
        }

        address?.run {
            setTextOrHide(advert.address)
        }

        time?.run {
            setTextOrHide(advert.time)
        }

        // The listener is replaced on every full bind, so clicks always report the advert bound
        // last.
        itemView.setOnClickListener {
            listener.onAdvertClick(advert)
        }
    }

    /**
     * This draws a different checkbox and icon pair from setUpFavorite, and whichever of the two
     * runs last decides what the favorite view shows.
     */
    public override fun setFavorite(isFavorite: Boolean) {
        favorite?.apply {
            setContent {
                ZalrezoTheme {
                    FavoriteIconCheckBox(
                        isChecked = isFavorite,
                        checkedIcon = IconHolderB.Sharp.FavoritesStrokeActive,
                        unCheckedIcon = IconHolderB.Sharp.favoritesIcon
                    )
                }
            }
        }
    }

    /**
     * The VIN badge is kept only when advert.vinIsIndicated is true.
     */
    public override fun buildBadges(advert: ListingAdvert): MutableList<ListingBadge> {
        return super.buildBadges(advert).apply {
            if (!advert.vinIsIndicated) {
                removeIf { it is ListingBadge.VinBadge }
            }
        }
    }

    /**
     * Tapping the container passes the advert to listener.onReport. The checkbox content is
     * rebuilt from advert.isFavorite on each call.
     */
    private fun setUpFavorite(advert: ListingAdvert, listener: SoltaDexListener) {
        favoriteContainer?.apply {
            setOnClickListener {
                listener.onReport(advert)
            }
        }
        favorite?.apply {
            setContent {
                ZalrezoTheme {
                    ToggleIconCheckBox(
                        advert.isFavorite,
                        checkedIcon = IconHolderB.Sharp.favoritesIcon,
                        unCheckedIcon = IconHolderB.Sharp.FavoritesStroke,
                    )
                }
            }
        }
    }

    /**
     * The string and the number from the pair go to RatingView in that order. Visibility is set
     * back to VISIBLE because bind may have hidden this view for an earlier advert.
     */
    fun setUpRatingView(feedback: Pair<String, Int>) {
        rating?.apply {
            setContent {
                ZalrezoTheme {
                    RatingView(feedback.first, feedback.second)
                }
            }

            visibility = View.VISIBLE
        }
    }

    /**
     * Resource id 0 removes the background, so turning the highlight off clears whatever an
     * earlier bind set.
     */
    fun setHighlighted(isEnable: Boolean) {
        val highlightDrawableResId = if (isEnable) {
            DesignR.drawable.bg_highlight_rectangle_rounded
        } else {
            0
        }
        descriptionContainer?.setBackgroundResource(highlightDrawableResId)
    }
}
