/*
 * Renders one delivery order row from an OrderItem and the viewer's participant type. bind loads
 * the ad image and text, then shows the tracking number, status badge, seller approval buttons and
 * a customer support note only when the item's state calls for them. It sends each tap to
 * DeliveryOrderModel.Listener. Reused views keep their last visibility, so each optional block is
 * either set both ways in bind or reset in clear, which the model calls on unbind.
 */
package by.zalrezo.feature.delivery.orders.content.ui.adapter.model

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import by.zalrezo.adverts.design.drawable.ImagePlaceholder
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.orders.content.interactor.Type
import by.zalrezo.feature.delivery.orders.content.model.OrderItem
import by.zalrezo.feature.delivery.orders.content.model.OrderStatus
import by.zalrezo.core.android.glide.transformation.RoundedCornersTransformation
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class DeliveryOrderHolder : BaseEpoxyHolder() {

    private val image: ImageView by bindView(R.id.image)

    private val subject: TextView by bindView(R.id.subject)

    private val price: TextView by bindView(R.id.price)

    private val address: TextView by bindView(R.id.address)

    private val trackingNumber: TextView by bindView(R.id.trackingNumber)

    private val orderStatus: TextView by bindView(R.id.orderStatus)

    private val customerSupport: TextView by bindView(R.id.customerSupport)

    private val dateModified: TextView by bindView(R.id.dateModified)

    private val deliveryActions: View by bindView(R.id.deliveryActions)

    private val deliveryCancel: Button by bindView(R.id.deliveryCancel)

    private val deliverySend: Button by bindView(R.id.deliverySend)

    private val csClickTag = 1

    fun bind(orderItem: OrderItem, participantType: Type, listener: DeliveryOrderModel.Listener) {
        // Inside this block, image, subject and price name the ad's properties, so the holder's
        // views with the same names are reached through this@DeliveryOrderHolder.
        with(orderItem.ad) {
            // Glide shows a placeholder when the ad image is null (fallback) or fails to load
            // (error), center-crops it, rounds all corners by 4 dp and fades it in over 100 ms.
            Glide.with(this@DeliveryOrderHolder.image)
                .load(image)
                .fallback(ImagePlaceholder(itemView.context))
                .error(ImagePlaceholder(itemView.context))
                .transform(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        Android.dp(4),
                        0,
                        RoundedCornersTransformation.CornerType.ALL
                    )
                )
                .transition(DrawableTransitionOptions.withCrossFade(100))
                .into(this@DeliveryOrderHolder.image)
            this@DeliveryOrderHolder.subject.text = this.subject
            this@DeliveryOrderHolder.price.text = this.price
        }
        address.text = orderItem.deliveryCity
        val itemStatus = orderItem.status
        // The number is only made visible here, and clear hides it again, so a recycled view never
        // shows an earlier order's number.
        if (!orderItem.trackingId.isNullOrEmpty()) {
            trackingNumber.visibility = View.VISIBLE
            trackingNumber.text = context.getString(R.string.delivery_order_number, orderItem.trackingId)
        }
        initOrderStatus(orderItem)
        // Approve and cancel buttons appear only for a seller viewing an order that waits for
        // approval; every other case hides the whole block.
        if (itemStatus == OrderStatus.WAITING_APPROVAL && participantType == Type.SELLER) {
            deliveryActions.visibility = View.VISIBLE
            deliveryCancel.setOnClickListener { listener.onDeliveryCancelClick(orderItem) }
            deliverySend.setOnClickListener { listener.onDeliveryApproveClick(orderItem) }
        } else {
            deliveryActions.visibility = View.GONE
        }
        dateModified.text = context.getString(R.string.delivery_date_modified, orderItem.dateModified)

        // The support note is shown only for lost or exception orders.
        if (itemStatus == OrderStatus.LOST || itemStatus == OrderStatus.EXCEPTION) {
            initCustomerSupportWidget(listener)
        } else {
            customerSupport.visibility = View.GONE
        }

        itemView.setOnClickListener { listener.onOrderClick(orderItem) }
    }

    private fun initOrderStatus(orderItem: OrderItem) {
        val context = itemView.context
        // Text color, leading icon and background come from the decorator for the status, while
        // the label comes from the status's own textId.
        val resId = OrderStatusDecorator.getByStatus(orderItem.status)
        orderStatus.text = context.getString(orderItem.status.textId)
        orderStatus.setTextColor(ContextCompat.getColor(context, resId.textColorResId))
        orderStatus.setCompoundDrawablesWithIntrinsicBounds(
            ContextCompat.getDrawable(context, resId.drawableResId),
            null,
            null,
            null
        )
        orderStatus.setBackgroundResource(resId.backgroundResId)
    }

    private fun initCustomerSupportWidget(listener: DeliveryOrderModel.Listener) {
        customerSupport.visibility = View.VISIBLE
        val prefix = context.getString(R.string.delivery_status_unknown_part_1)
        val clickable = context.getString(R.string.delivery_status_unknown_part_clickable)
        val suffix = context.getString(R.string.delivery_status_unknown_part_3)
        // The parts are joined with single spaces, so the clickable part starts one character
        // after the prefix.
        val text = "$prefix $clickable $suffix"

        val spannableStringBuilder = SpannableStringBuilder(text)
        // The span covers exactly the clickable part: for a prefix of length 10 and a clickable
        // part of length 7, it runs from index 11 to 18.
        spannableStringBuilder
            .setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        listener.onCustomerSupportClick()
                    }
                },
                prefix.length + 1,
                prefix.length + clickable.length + 1,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        customerSupport.text = spannableStringBuilder
        // The whole view also calls the same callback, so a tap anywhere on the note reaches
        // support.
        customerSupport.setOnClickListener { listener.onCustomerSupportClick() }
    }

    /**
     * Hides the tracking number again when the holder is unbound.
     */
    fun clear() {
        trackingNumber.visibility = View.GONE
    }
}
