/*
 * Renders one compact advert row. clearDelegates inflates either the special or the regular mini
 * layout into the parent and attaches it, and bind then fills the bound views from a
 * ListingAdvert. When the advert's favorite state differs from the previous advert's, bind
 * refreshes only the favorite container and leaves everything else as it was. Highlighting moves a
 * 4dp offset between the content container's top padding and the labels' top margin. Clicks go
 * through companion helpers that forward to the SoltaDexListener.
 */
package advert.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.compose.designsystem.widgets.checkbox.FavoriteIconCheckBox
import by.zalrezo.core.android.ktx.marginBottom
import by.zalrezo.core.android.ktx.marginLeft
import by.zalrezo.core.android.ktx.marginRight
import by.zalrezo.core.android.ktx.setTextOrHide
import by.zalrezo.core.android.utils.Android
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.model.ListingType
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle
import icons.IconHolderB
import app.icons3.favoritesIcon
import app.icons3.FavoritesStrokeActive
import adverts.listitem.ListingBadge

class AdvertMiniViewHolder : AdvertBaseViewHolder() {

    /**
     * Views bound with bindOptionalView are read with ?. below, so binding goes on when one of
     * them is missing from the inflated layout.
     */
    private val blurPhotoBackground by bindView<ImageView>(R.id.blurPhotoBackground)
    private val imageMini by bindOptionalView<ViewPager2>(R.id.image)
    private val time by bindView<TextView>(R.id.time)
    private val address by bindOptionalView<TextView>(R.id.address)
    private val ribbon by bindOptionalView<TextView>(R.id.ribbon)
    private val delivery by bindOptionalView<View>(R.id.delivery)
    private val lanvoMex by bindOptionalView<View>(R.id.lanvoMex)
    val favoriteContainer by bindView<View>(R.id.favoriteContainer)
    private val favorite by bindView<ComposeView>(R.id.favorite)
    val advertContentContainer by bindView<View>(R.id.advertContentContainer)
    private val attributes by bindView<TextView>(R.id.attributes)
    val labels by bindOptionalView<View>(R.id.labels)

    /**
     * Assigned only in the full-bind branch of bind, so reading it before the first full bind
     * throws UninitializedPropertyAccessException.
     */
    lateinit var ribbonDecorator: RibbonDecorator

    /**
     * The advert is ignored; the subject always gets two lines.
     */
    override fun getSubjectLineCount(advert: ListingAdvert): Int {
        return 2
    }

    @Composable
    override fun getSubjectTextStyle(): ZalrezoTextStyle =
        ZalrezoTheme.typography.title

    override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        super.clearDelegates(parent, listingAdvert)
        // A null advert, or a null or false isSpecial, selects the regular mini layout.
        val itemView = if (listingAdvert?.isSpecial == true) {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ads_advert_mini_special, parent)
        } else {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.ads_advert_mini, parent)
        }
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
        // Partial rebind. With previous isFavorite=false and new isFavorite=true, only the
        // favorite container is rewired, and text, images, highlight and item click keep their
        // earlier values. A null previousAdvert, or an unchanged favorite flag, takes the full
        // branch.
        if (previousAdvert != null && advert.isFavorite != previousAdvert.isFavorite) {
            bindFavoriteContainer(advert, listener)
        } else {
            this.ribbonDecorator = ribbonDecorator
            time?.setTextOrHide(advert.time)
            address?.setTextOrHide(advert.address)
            attributes?.setTextOrHide(advert.attributes)
            bindFavoriteContainer(advert, listener)
            // GONE rather than INVISIBLE, so hidden markers take no space in the row.
            delivery?.visibility = if (advert.hasDelivery) View.VISIBLE else View.GONE
            lanvoMex?.visibility = if (advert.hasLanvoMex) View.VISIBLE else View.GONE
            bindImages(advert, listener)
            setHighlighted(advert.isHighlight)
            // The lambda captures this advert, so it is replaced on every full bind and a recycled
            // row never reports the advert it showed before.
            itemView.setOnClickListener { notifyPrimaryClick(listener, advert, it) }
        }
    }

    /**
     * Replaces the Compose content on each call; the checkbox shows the active stroke icon when
     * isFavorite is true and the plain icon otherwise.
     */
    override fun setFavorite(isFavorite: Boolean) {
        favorite?.setContent {
            ZalrezoTheme {
                FavoriteIconCheckBox(
                    isChecked = isFavorite,
                    checkedIcon = IconHolderB.Sharp.FavoritesStrokeActive,
                    unCheckedIcon = IconHolderB.Sharp.favoritesIcon
                )
            }
        }
    }

    /**
     * The base list is changed in place. The VIN badge is removed only when vinIsIndicated is
     * false, and every other badge from super is kept.
     */
    override fun buildBadges(advert: ListingAdvert): MutableList<ListingBadge> {
        val badges = super.buildBadges(advert)

        if (!advert.vinIsIndicated) {
            badges.removeIf { it is ListingBadge.VinBadge }
        }

        return badges
    }

    /**
     * Highlighted: rounded highlight background, 4dp top padding on the content container, 0 top
     * margin on the labels. Plain: no background, 0 top padding, 4dp labels top margin. Left,
     * right and bottom padding are read back from the view and stay unchanged.
     */
    private fun setHighlighted(enable: Boolean) {
        val marginTop: Int
        if (enable) {
            @Suppress("MagicNumber")
            val padding = Android.dpToPxInt(4)
            marginTop = Android.dpToPxInt(0)

            advertContentContainer?.setBackgroundResource(by.zalrezo.adverts.design.R.drawable.bg_highlight_rectangle_rounded)
            advertContentContainer?.let {
                it.setPadding(
                    it.paddingLeft,
                    padding,
                    it.paddingRight,
                    it.paddingBottom
                )
            }
        } else {
            @Suppress("MagicNumber")
            val padding = 0
            marginTop = Android.dpToPxInt(4)

            advertContentContainer?.background = null
            advertContentContainer?.let {
                it.setPadding(
                    it.paddingLeft,
                    padding,
                    it.paddingRight,
                    it.paddingBottom
                )
            }
        }
        // only the top margin changes, the other margins are kept
        val labelsView = labels
        // Without a labels view these fall back to 0. The safe cast below then skips the write,
        // and it also skips it when the params are not MarginLayoutParams.
        val marginLeft = labelsView?.marginLeft ?: 0
        val marginRight = labelsView?.marginRight ?: 0
        val marginBottom = labelsView?.marginBottom ?: 0
        (labelsView?.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
            it.leftMargin = marginLeft
            it.rightMargin = marginRight
            it.bottomMargin = marginBottom
            it.topMargin = marginTop
        }
    }

    /**
     * Always makes the container visible, even when it was hidden before, and binds its click to
     * this advert through notifySecondaryClick.
     */
    private fun bindFavoriteContainer(advert: ListingAdvert, providedListener: SoltaDexListener) {
        favoriteContainer?.visibility = View.VISIBLE
        favoriteContainer?.setOnClickListener {
            notifySecondaryClick(providedListener, advert, it)
        }
    }

    companion object {
        private fun notifyPrimaryClick(
            providedListener: SoltaDexListener,
            advert: ListingAdvert,
            view: View
        ) {
            // The clicked view is not used; only the advert goes to the listener.
            providedListener.onAdvertClick(advert)
        }

        fun notifySecondaryClick(
            providedListener: SoltaDexListener,
            advert: ListingAdvert,
            view: View
        ) {
            // Public, unlike notifyPrimaryClick, so callers outside this class can reach it; it
            // forwards to onReport.
            providedListener.onReport(advert)
        }
    }

}
