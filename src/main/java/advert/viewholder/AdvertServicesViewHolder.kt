/*
 * Vertical services card on AdvertBigServicesViewHolder that inflates the vertical services layout
 * and uses list-size thumbnails. After the parent binding, bind chooses the highlight state and,
 * in the favorites listing only, applies the active or inactive presentation. An inactive advert
 * shows the inactive label and the similar-ads button, locks image swiping, and hides labels,
 * ribbon, call button and seen view. Only an explicit false isActive counts as inactive.
 */
package advert.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.sharedmodels.model.ListingType
import adverts.listitem.ListingBadge

class AdvertServicesViewHolder : AdvertBigServicesViewHolder() {

    private val goToSimilarAdsButton by bindOptionalView<ProgressButton>(R.id.goToSimilarAdsButton)
    private val labels by bindOptionalView<View>(R.id.labels)

    /**
     * A null image gives a null URL.
     */
    override fun pickThumbUrl(image: Image?): String? = image?.listThumbs

    fun bindServices(advert: ListingAdvert, providedListener: SoltaDexListener) {
        // A null isActive is treated as active.
        val isActive = advert.isActive ?: true
        inactiveLabel?.visibility = if (isActive) View.GONE else View.VISIBLE
        images?.isUserInputEnabled = isActive
        labels?.visibility = if (isActive) View.VISIBLE else View.GONE

        goToSimilarAdsButton?.apply {
            // The click listener is set even while the button is GONE, so it is ready once the
            // advert turns inactive.
            visibility = if (isActive) View.GONE else View.VISIBLE
            setOnClickListener { onSimilarAdsClick(providedListener, advert, it) }
        }

        // Only hides. For an active advert these views keep whatever state super.bind gave them.
        if (!isActive) {
            ribbon?.visibility = View.GONE
            callButton?.visibility = View.GONE
            seenView?.visibility = View.GONE

        }
    }

    override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        delegates.clear()
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.ads_advert_services_vertical, parent)
        attachItemView(itemView)
    }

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
        super.bind(advert, ribbonDecorator, listingType, itemPosition, isAuthorizedUser, listener, showDivider, previousAdvert)
        // Favorite adverts need isActive == true as well. A favorite with isHighlight=true and
        // isActive=null is not highlighted. A non-favorite with isHighlight=true and
        // isActive=false is still highlighted.
        setHighlighted(
            if (advert.isFavorite) {
                advert.isHighlight && advert.isActive == true
            } else {
                advert.isHighlight
            }
        )

        // Other listing types keep the parent's active-state handling unchanged.
        if (listingType == ListingType.FAVORITES) {
            bindServices(advert, listener)
        }
    }

    override fun buildBadges(advert: ListingAdvert): MutableList<ListingBadge> {
        val badges = super.buildBadges(advert)

        // Compared with == false, so a null isActive keeps the real price badge.
        if (advert.isActive == false) {
            badges.removeIf { it is ListingBadge.RealPriceBadge }
        }

        return badges
    }

    companion object {
        private fun onSimilarAdsClick(
            providedListener: SoltaDexListener,
            advert: ListingAdvert,
            view: View
        ) {
            // The similar-ads button opens the same advert through onAdvertClick; the view
            // argument is unused.
            providedListener.onAdvertClick(advert)
        }
    }
}
