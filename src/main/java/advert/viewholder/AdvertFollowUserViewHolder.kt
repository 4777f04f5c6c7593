/*
 * Adapts the vertical advert card for this list: after the base binding it fixes the card width
 * and hides a set of views. It also limits the subject to one line in title style, binds images as
 * if the advert were not a hotel, and drops checkout-status badges. Because bind calls the base
 * first and only then resizes and hides, anything the base binding shows among those views ends up
 * gone.
 */
package advert.viewholder

import android.view.View

import androidx.compose.runtime.Composable
import androidx.core.view.updateLayoutParams

import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.core.android.utils.Android
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.model.ListingType

import adverts.listitem.ListingBadge
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

class AdvertFollowUserViewHolder : AdvertVerticalViewHolder() {

    override fun getSubjectLineCount(advert: ListingAdvert) = 1

    @Composable
    override fun getSubjectTextStyle() = ZalrezoTheme.typography.title

    override fun bind(
        advert: ListingAdvert,
        ribbonDecorator: RibbonDecorator,
        listingType: ListingType,
        itemPosition: Int,
        isAuthorizedUser: Boolean,
        listener: SoltaDexListener,
        showDivider: Boolean,
        previousAdvert: ListingAdvert?,
    ) {
        super.bind(
            advert,
            ribbonDecorator,
            listingType,
            itemPosition,
            isAuthorizedUser,
            listener,
            showDivider,
            previousAdvert
        )
        // Converts 165 dp to pixels for the current display density and applies it as the item's
        // fixed width.
        itemView.updateLayoutParams {
            width = Android.dpToPxInt(165)
        }
        // Must run after super.bind so that views the base binding made visible are hidden again.
        hideExtraViews()
    }

    override fun bindImages(advert: ListingAdvert, listener: SoltaDexListener) {
        // Passes a copy with isHotel false, so image binding treats the advert as non-hotel while
        // the caller's advert stays unchanged.
        super.bindImages(advert = advert.copy(isHotel = false), listener = listener)
    }

    override fun buildBadges(advert: ListingAdvert): MutableList<ListingBadge> {
        // Edits the list returned by the base in place, removing every checkout-status badge.
        return super.buildBadges(advert).apply { removeIf { it is ListingBadge.CheckoutStatusBadge } }
    }

    fun hideExtraViews() {
        // GONE rather than INVISIBLE, so the hidden views also take no space in the card.
        hiddenViewIds.forEach { id ->
            itemView.findViewById<View>(id).visibility = View.GONE
        }
    }

    companion object {
        val hiddenViewIds = listOf(
            R.id.labels,
            R.id.go_to_basket,
            R.id.add_to_basket,
            R.id.address,
            R.id.badgesCompose,
            R.id.attributes,
        )
    }
}
