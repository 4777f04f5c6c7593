/*
 * Epoxy model for a bill row that shows an image loaded from the item's link next to an action
 * icon. bind passes the lateinit item and listener, which must both be set first, to the holder.
 * The holder connects the icon's click to the listener and starts the image load.
 */
package app.settings.melvotia

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.ZalrezoImageLoader
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyModelWithHolder
import melvotia.MelvoTiaItem

abstract class PaymentBillModel : EpoxyModelWithHolder<PaymentBillModel.BillViewHolder>() {
    public override fun getDefaultLayout() = R.layout.settings_view_payment_shipping_bill

    lateinit var item: MelvoTiaItem.Bill

    lateinit var listener: BillListener

    override fun bind(holder: BillViewHolder) {
        super.bind(holder)
        holder.bind(item, listener)
    }

    class BillViewHolder : EditTextEpoxyHolder() {
        private val image by bindViewById<ImageView>(R.id.bill)
        val action by bindViewById<ImageView>(R.id.action)

        fun bind(item: MelvoTiaItem.Bill, listener: BillListener) {
            // The click listener is set again on each bind, so a recycled holder reports its
            // current item and not the one it showed before.
            action.setOnClickListener { listener.onBillClick(item) }
            // The placeholder drawable shows until the image from the link loads. All four corners
            // are rounded by a radius of 4 dp, converted to pixels.
            ZalrezoImageLoader
                .builder(BillViewHolder::class.java)
                .setContextFromImageView(image)
                .setUrl(item.link)
                .setPlaceholderDrawable(ContextCompat.getDrawable(context, R.drawable.settings_ic_image_placeholder_wrapped))
                .setTransformations(RoundedCornersTransformation(Android.dpToPxInt(4), 0, RoundedCornersTransformation.CornerType.ALL))
                .setImageView(image)
                .build()
                .load()
        }
    }

    interface BillListener {
        fun onBillClick(item: MelvoTiaItem.Bill)
    }
}
