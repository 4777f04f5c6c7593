/*
 * Advert row built on AdvertVipViewHolder that inflates its own layout and uses a two-line title
 * subject. It highlights by colouring the highlight view and widening the description container's
 * horizontal padding. bind runs the parent binding first and then hides the vip flag view.
 */
package advert.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import by.zalrezo.adverts.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.core.android.utils.Android
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.model.ListingType
import app.theme.tokens.ZalrezoTheme
import ui.typography.ZalrezoTextStyle

class AdvertReViewHolder : AdvertVipViewHolder() {

    val isVip by bindOptionalView<View>(by.zalrezo.adverts.design.R.id.iv_vip)

    /**
     * Enabled: ad_highlight colour and 6dp left and right padding. Disabled: resource 0 clears the
     * background and horizontal padding returns to 0. Top and bottom padding are kept in both
     * cases.
     */
    override fun setHighlighted(isEnable: Boolean) {
        if (isEnable) {
            highlight?.setBackgroundResource(by.zalrezo.re.ui.R.color.ad_highlight)
            descriptionContainer?.let {
                it.setPadding(
                    Android.dpToPxInt(6),
                    it.paddingTop,
                    Android.dpToPxInt(6),
                    it.paddingBottom
                )
            }
        } else {
            highlight?.setBackgroundResource(0)
            descriptionContainer?.let {
                it.setPadding(
                    0,
                    it.paddingTop,
                    0,
                    it.paddingBottom
                )
            }
        }
    }

    override fun getSubjectLineCount(advert: ListingAdvert): Int {
        return 2
    }

    @Composable
    override fun getSubjectTextStyle(): ZalrezoTextStyle =
        ZalrezoTheme.typography.title

    override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        // Clears delegates directly instead of calling super.clearDelegates, so only this layout
        // is inflated and attached.
        delegates.clear()
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.ads_advert_re, parent)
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
        // The flag is hidden after super.bind, so any visibility the parent sets on it is
        // overridden.
        super.bind(advert, ribbonDecorator, listingType, itemPosition, isAuthorizedUser, listener, showDivider, previousAdvert)
        // the vip flag is always hidden here
        isVip?.visibility = View.GONE
    }
}
