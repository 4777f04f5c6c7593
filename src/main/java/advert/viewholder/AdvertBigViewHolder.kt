/*
 * Binds a large listing advert card: the holder inflates its own layout, looks up child views by
 * id and fills them from a ListingAdvert on each bind. bind first delegates to the base class. It
 * then either refreshes only the favorite container, when the previous advert's favorite flag
 * differs, or runs the full path: text, address color, click handler, optional blocks, highlight
 * padding and the Compose favorite toggle. Subclasses can override the highlight, container and
 * badge steps, and setFavorite redraws the favorite checkbox on its own.
 */
package advert.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.compose.designsystem.widgets.checkbox.FavoriteIconCheckBox
import by.zalrezo.compose.designsystem.widgets.checkbox.ToggleIconCheckBox
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.core.android.utils.Android
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.model.ListingType
import adverts.listitem.ListingBadge
import icons.IconHolderB
import app.icons3.favoritesIcon
import app.icons3.FavoritesStroke
import app.icons3.FavoritesStrokeActive
import app.theme.tokens.ZalrezoTheme as AppTheme

open class AdvertBigViewHolder : AdvertBaseViewHolder() {

    /**
     * Views resolved by id through bindView; each is used with a safe call, so a null view just
     * skips its step.
     */
    protected val time by bindView<TextView>(R.id.time)
    protected val address by bindView<TextView>(R.id.address)
    protected val category by bindView<TextView>(R.id.category)
    protected val attributes by bindView<TextView>(R.id.attributes)
    protected val attributesRe by bindView<TextView>(R.id.attributesRe)
    protected val ribbon by bindView<TextView>(R.id.ribbon)
    protected val delivery by bindView<View>(R.id.delivery)
    protected val lanvoMex by bindView<View>(R.id.lanvoMex)
    private val favoriteContainer by bindView<ViewGroup>(R.id.favoriteContainer)
    private val favorite by bindView<ComposeView>(R.id.favorite)
    protected val labels by bindView<ViewGroup>(R.id.labels)
    protected val bigContainer by bindView<ViewGroup>(R.id.bigContainer)

    /**
     * Set only on the full bind path, so the favorite-only path keeps the decorator from the
     * previous full bind.
     */
    protected var ribbonDecorator: RibbonDecorator? = null

    /**
     * Highlighted cards get 6 dp left, right and bottom padding on the description container.
     * Otherwise the sides drop to 0 while the bottom stays 6 dp, and the top padding is always
     * kept.
     */
    open fun setHighlighted(isEnable: Boolean) {
        highlight?.visibility = if (isEnable) View.VISIBLE else View.GONE
        descriptionContainer.also { container ->
            if (isEnable) container.setPadding(Android.dpToPxInt(6), container.paddingTop, Android.dpToPxInt(6), Android.dpToPxInt(6))
            else container.setPadding(0, container.paddingTop, 0, Android.dpToPxInt(6))
        }
    }

    /**
     * Sets or hides the address text, then picks its color from parentId.
     */
    private fun bindAddressColor(advert: ListingAdvert) {
        address?.setTextOrHide(advert.address)

        // These two categories show the address in the primary text color
        if (advert.parentId == 1000L || advert.parentId == 25000L) {
            address?.setTextColor(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.primary_text))
        } else {
            address?.setTextColor(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.secondary_text))
        }
    }

    /**
     * Shows the favorite container and routes its clicks to the listener's onReport with this
     * advert, replacing any earlier click handler.
     */
    protected open fun bindBigContainer(advert: ListingAdvert, listener: SoltaDexListener) {
        favoriteContainer?.visibility = View.VISIBLE

        favoriteContainer?.setOnClickListener {
            listener.onReport(advert)
        }
    }

    /**
     * After the base cleanup, inflates ads_advert_big into parent and passes the result to
     * attachItemView; with a non-null parent, inflate attaches the layout and returns parent
     * itself.
     */
    override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        super.clearDelegates(parent, listingAdvert)
        attachItemView(LayoutInflater.from(parent.context).inflate(R.layout.ads_advert_big, parent))
    }

    override fun bind(advert: ListingAdvert, ribbonDecorator: RibbonDecorator, listingType: ListingType, itemPosition: Int, isAuthorizedUser: Boolean, listener: SoltaDexListener, showDivider: Boolean, previousAdvert: ListingAdvert?) {
        super.bind(advert, ribbonDecorator, listingType, itemPosition, isAuthorizedUser, listener, showDivider, previousAdvert)

        // A changed favorite flag against the previous advert rebinds only the favorite container.
        // Time, attributes, address, click handler, optional blocks, highlight and the favorite
        // icon keep what the last full bind set. With no previous advert the full path always
        // runs.
        if (previousAdvert != null && advert.isFavorite != previousAdvert.isFavorite) {
            bindBigContainer(advert, listener)
        } else {
            this.ribbonDecorator = ribbonDecorator

            time?.setTextOrHide(advert.time)

            // The same two parentId values as bindAddressColor send the attributes text to
            // attributesRe and hide attributes; every other category does the reverse, so at most
            // one of the two is visible.
            if (advert.parentId == 1000L || advert.parentId == 25000L) {
                attributes?.visibility = View.GONE
                attributesRe?.setTextOrHide(advert.attributes)
            } else {
                attributes?.setTextOrHide(advert.attributes)
                attributesRe?.visibility = View.GONE
            }

            bindAddressColor(advert)
            bindBigContainer(advert, listener)

            // Replaced on each full bind so a click reports the advert bound now, not one from an
            // earlier bind of this holder.
            itemView.setOnClickListener {
                listener.onAdvertClick(advert)
            }

            bindOptionalBlocks(advert)
            setHighlighted(advert.isHighlight)

            // Recomposes the favorite toggle from advert.isFavorite inside the app theme;
            // setFavorite later draws into the same view with a different checkbox and icon pair.
            favorite?.setContent {
                AppTheme {
                    ToggleIconCheckBox(
                        advert.isFavorite,
                        IconHolderB.Sharp.favoritesIcon,
                        IconHolderB.Sharp.FavoritesStroke,
                    )
                }
            }
        }
    }

    /**
     * Toggles delivery and lanvoMex from their flags. It then sets the labels row from its
     * children's visibility at this moment, so a row with no children or only hidden children
     * becomes GONE.
     */
    private fun bindOptionalBlocks(advert: ListingAdvert) {
        delivery?.visibility = if (advert.hasDelivery) View.VISIBLE else View.GONE
        lanvoMex?.visibility = if (advert.hasLanvoMex) View.VISIBLE else View.GONE

        // The labels row is shown only while at least one label is visible
        labels?.visibility = if (labels?.children?.any { it.visibility == View.VISIBLE } == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * Filters the base badge list in place. RealPriceBadge is dropped when the price is not real
     * or the advert is a daily rent, so isRealPrice true with isDailyRent true still loses it. The
     * prepayment and VIN badges go when their flags are false.
     */
    override fun buildBadges(advert: ListingAdvert): MutableList<ListingBadge> {
        val badges = super.buildBadges(advert)
        if (!advert.isRealPrice || advert.isDailyRent) {
            badges.removeIf { it is ListingBadge.RealPriceBadge }
        }
        if (!advert.isBookingPrepayment) {
            badges.removeIf { it is ListingBadge.BookingPrepaymentBadge }
        }
        if (!advert.vinIsIndicated) {
            badges.removeIf { it is ListingBadge.VinBadge }
        }
        return badges
    }

    /**
     * Replaces the favorite view's Compose content with a FavoriteIconCheckBox for the given
     * state, independently of bind.
     */
    override fun setFavorite(isFavorite: Boolean) {
        favorite?.setContent {
            AppTheme {
                FavoriteIconCheckBox(
                    isChecked = isFavorite,
                    checkedIcon = IconHolderB.Sharp.FavoritesStrokeActive,
                    unCheckedIcon = IconHolderB.Sharp.favoritesIcon,
                )
            }
        }
    }
}
