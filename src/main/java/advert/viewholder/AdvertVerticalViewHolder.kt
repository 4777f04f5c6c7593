/*
 * Adapts the vertical advert card to a square, two-line layout. It takes the list thumbnail, a
 * two-line subject in the medium subtitle style and a 1:1 image area, and it hides the status
 * label on every reset. In a FAVORITES listing, bind also applies availability. Inactive adverts
 * get an inactive label, a similar-ads button, frozen image swiping and hidden price, ribbon, call
 * and seen views. buildBadges drops the real-price badge for adverts explicitly marked inactive.
 */
package advert.viewholder

import adverts.listitem.ListingBadge
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.constraintlayout.widget.ConstraintLayout
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.searchapi.backend.entity.Image
import by.zalrezo.sharedmodels.model.ListingType
import ui.typography.ZalrezoTextStyle
import ui.typography.medium

open class AdvertVerticalViewHolder : VerticalAdvertViewHolder() {

    private val goToSimilarAdsButton by bindOptionalView<ProgressButton>(R.id.goToSimilarAdsButton)
    val callButton by bindOptionalView<View>(R.id.callButton)
    private val statusLabel by bindView<View>(R.id.statusLabel)
    private val liked by bindOptionalView<View>(R.id.liked)
    private val imagesCounter by bindOptionalView<View>(R.id.imagesCounter)
    private val ribbonIcon by bindOptionalView<View>(R.id.ribbonIcon)
    private val priceOld by bindOptionalView<View>(R.id.priceOld)
    private val priceOn by bindOptionalView<View>(R.id.priceOn)

    /**
     * A null image gives a null URL.
     */
    override fun pickThumbUrl(image: Image?): String? = image?.listThumbs
    /**
     * The line count is always 2, whatever the advert.
     */
    override fun getSubjectLineCount(advert: ListingAdvert): Int = 2

    @Composable
    override fun getSubjectTextStyle(): ZalrezoTextStyle = ZalrezoTheme.typography.subtitle.medium()

    public override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        super.clearDelegates(parent, listingAdvert)
        // The 1:1 ratio makes the image area square when the container sits in a ConstraintLayout.
        imagesContainer?.layoutParams = imagesContainer?.layoutParams?.run { (this as? ConstraintLayout.LayoutParams)?.also { it.dimensionRatio = "1:1" } }
        // The status label is hidden on each reset and is not shown again anywhere in this class.
        statusLabel.visibility = View.GONE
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
        super.bind(advert, ribbonDecorator, listingType, itemPosition, isAuthorizedUser, listener, showDivider, previousAdvert)
        // Availability handling runs only for the FAVORITES listing type. Other listings keep what
        // the base bind set.
        if (listingType == ListingType.FAVORITES) {
            bindAvailability(advert, listener)
        }
    }

    private fun bindAvailability(advert: ListingAdvert, listener: SoltaDexListener) {
        liked?.visibility = View.GONE
        // A null isActive counts as active. Only an explicit false switches the card to the
        // inactive state.
        val isActive = advert.isActive ?: true
        inactiveLabel?.visibility = if (isActive) View.GONE else View.VISIBLE
        // Swiping through images is turned off for inactive adverts.
        images?.isUserInputEnabled = isActive
        imagesCounter?.visibility = if (isActive) View.VISIBLE else View.GONE
        // The similar-ads button shows only for inactive adverts, and it routes through
        // onAdvertClick with this advert.
        goToSimilarAdsButton?.apply {
            visibility = if (isActive) View.GONE else View.VISIBLE
            setOnClickListener { listener.onAdvertClick(advert) }
        }

        // Active adverts stop here and keep the ribbon, price, call and seen views from the base
        // bind.
        if (isActive) return

        // Inactive adverts lose the offer details: ribbon, ribbon icon, old price, price label,
        // call button and seen marker.
        ribbon?.visibility = View.GONE
        ribbonIcon?.visibility = View.GONE
        priceOld?.visibility = View.GONE
        callButton?.visibility = View.GONE
        priceOn?.visibility = View.GONE
        seenView?.visibility = View.GONE
    }

    /**
     * Using == false keeps the real-price badge when isActive is null, which matches how
     * bindAvailability treats null as active.
     */
    override fun buildBadges(advert: ListingAdvert): MutableList<ListingBadge> {
        return super.buildBadges(advert).apply {
            if (advert.isActive == false) {
                removeIf { it is ListingBadge.RealPriceBadge }
            }
        }
    }
}
