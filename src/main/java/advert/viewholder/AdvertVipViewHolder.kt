/*
 * Turns the large advert card into a VIP variant with its own layout, wider highlight padding and
 * optional call and booking buttons. bind runs the whole parent bind first, then always shows the
 * VIP mark and sets the button visibility. Those steps therefore also run when the parent takes
 * its favorite-only path.
 */
package advert.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.zalrezo.adverts.design.R
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.model.ListingType

open class AdvertVipViewHolder : AdvertBigViewHolder() {

    private val bookingButton by bindOptionalView<View>(R.id.bookingButton)
    private val callButton by bindOptionalView<ProgressButton>(by.zalrezo.adverts.R.id.callButton)
    private val isVip by bindOptionalView<View>(R.id.iv_vip)

    /**
     * Highlighted VIP cards use 12 dp sides and a 4 dp bottom; unhighlighted ones lose all side
     * and bottom padding and keep only the top.
     */
    override fun setHighlighted(isEnable: Boolean) {
        highlight?.visibility = if (isEnable) View.VISIBLE else View.GONE
        descriptionContainer.also { container ->
            if (isEnable) container.setPadding(Android.dpToPxInt(12), container.paddingTop, Android.dpToPxInt(12), Android.dpToPxInt(4))
            else container.setPadding(Android.dpToPxInt(0), container.paddingTop, Android.dpToPxInt(0), Android.dpToPxInt(0))
        }
    }

    /**
     * Does not call the parent version: it clears delegates itself and inflates view_advert_vip,
     * so ads_advert_big is never inflated for this holder.
     */
    override fun clearDelegates(parent: ViewGroup, listingAdvert: ListingAdvert?) {
        delegates.clear()

        val root = LayoutInflater.from(parent.context).inflate(
            R.layout.view_advert_vip,
            parent
        )
        attachItemView(root)
    }

    override fun bind(advert: ListingAdvert, ribbonDecorator: RibbonDecorator, listingType: ListingType, itemPosition: Int, isAuthorizedUser: Boolean, listener: AdvertBaseViewHolder.SoltaDexListener, showDivider: Boolean, previousAdvert: ListingAdvert?) {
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

        isVip?.visibility = View.VISIBLE

        // The call button shows only when the phone may be shown, b2c is unavailable and there is
        // no booking. For example, isShowPhone true with hasBooking true hides it while the
        // booking button appears.
        callButton?.visibility = if (!advert.isShowPhone || advert.b2cAvailable || advert.hasBooking) View.GONE else View.VISIBLE
        // bookingButton and isVip come from optional bindings; a layout without them only loses
        // the booking button and the VIP mark.
        bookingButton?.visibility = if (!advert.hasBooking) View.GONE else View.VISIBLE

        // A click on the booking button goes to the listener's onShare with this advert.
        bookingButton?.setOnClickListener {
            listener.onShare(advert)
        }
    }
}
