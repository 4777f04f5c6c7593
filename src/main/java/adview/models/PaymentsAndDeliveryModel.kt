/*
 * Rebuilds the delivery and payment lists and the delivery description from an
 * AdViewItem.PaymentsAndDelivery on each bind. bind calls bindData, which clears both containers,
 * inflates one row per method and hides any section whose data is empty. Delivery rows keep their
 * layout margins, except the last row, which gets no bottom margin. Apart from the views
 * themselves, no state is kept between binds.
 */
package adview.models

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import by.zalrezo.adview.R
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.core.android.ktx.getMarginLeft
import by.zalrezo.core.android.ktx.getMarginRight
import by.zalrezo.core.android.ktx.getMarginTop
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

abstract class PaymentsAndDeliveryModel : EpoxyModelWithHolder<PaymentsAndDeliveryModel.PaymentsAndDeliveryHolder>() {

    @EpoxyAttribute lateinit var data: AdViewItem.PaymentsAndDelivery

    override fun getDefaultLayout() = R.layout.adview_payments_and_delivery_item

    override fun bind(holder: PaymentsAndDeliveryHolder) {
        super.bind(holder)
        holder.bindData(data)
    }

    class PaymentsAndDeliveryHolder : BaseEpoxyHolder() {
        val deliveryMethods: ViewGroup by bindView(R.id.deliveryMethods)
        val paymentMethods: ViewGroup by bindView(R.id.paymentMethods)
        val deliveryDescription: TextView by bindView(R.id.deliveryDescription)

        fun bindData(data: AdViewItem.PaymentsAndDelivery) {
            val inflater = LayoutInflater.from(itemView.context)

            // Clearing first is needed because holders are recycled. Without it, rows from an
            // earlier item would stay and pile up with the new ones.
            paymentMethods.removeAllViews()
            deliveryMethods.removeAllViews()

            if (data.deliveryMethods.isEmpty()) {
                // Hidden here and set back to VISIBLE below, so a recycled holder that once had
                // no delivery methods shows the list again for later items.
                deliveryMethods.visibility = View.GONE
            } else {
                deliveryMethods.visibility = View.VISIBLE
                // The flag is true for every row but the last. With three methods, indices 0 and 1
                // pass true and index 2 passes false.
                data.deliveryMethods.forEachIndexed { index, deliveryMethod ->
                    addDeliveryMethod(inflater, deliveryMethod, index < data.deliveryMethods.size - 1)
                }
            }

            if (data.paymentMethods.isEmpty()) {
                // Like the delivery list, this is made visible again on a later bind.
                paymentMethods.visibility = View.GONE
            } else {
                paymentMethods.visibility = View.VISIBLE
                data.paymentMethods.forEach { paymentMethod ->
                    addPaymentMethod(inflater, paymentMethod)
                }
            }

            val desc = data.description
            // Like the two lists, the description is set to VISIBLE again, so it recovers after
            // being hidden on a recycled holder.
            if (desc.isNullOrEmpty()) {
                deliveryDescription.visibility = View.GONE
            } else {
                deliveryDescription.visibility = View.VISIBLE
                deliveryDescription.text = data.description
            }
        }

        fun addDeliveryMethod(
            inflater: LayoutInflater,
            deliveryMethod: AdViewItem.PaymentsAndDelivery.DeliveryMethod,
            marginBottom: Boolean
        ) {
            // Inflating with the container as parent but without attaching gives the row the
            // container's layout params, so the margins below can be edited before addView. If the
            // inflated root is not a ViewGroup, nothing is added.
            val deliveryMethodView = inflater.inflate(R.layout.adview_delivery_method_item, deliveryMethods, false) as? ViewGroup
            deliveryMethodView?.findViewById<TextView>(R.id.deliveryLabel)?.apply {
                setText(deliveryMethod.text)
            }
            deliveryMethodView?.findViewById<ImageView>(R.id.deliveryIcon)?.apply {
                setImageResource(deliveryMethod.icon)
            }
            if (!marginBottom) {
                // The last item keeps its other margins but gets no bottom margin
                deliveryMethodView?.apply {
                    val marginLeft = getMarginLeft()
                    val marginTop = getMarginTop()
                    val marginRight = getMarginRight()
                    (layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                        leftMargin = marginLeft
                        rightMargin = marginRight
                        bottomMargin = 0
                        topMargin = marginTop
                    }
                }
            }
            deliveryMethodView?.let { deliveryMethods.addView(it) }
        }

        fun addPaymentMethod(
            inflater: LayoutInflater,
            paymentMethod: AdViewItem.PaymentsAndDelivery.PaymentMethod
        ) {
            // Payment rows get no margin adjustment, unlike delivery rows.
            val paymentMethodView = inflater.inflate(R.layout.adview_payment_method_item, paymentMethods, false) as? ViewGroup
            paymentMethodView?.findViewById<TextView>(R.id.paymentLabel)?.apply {
                setText(paymentMethod.text)
            }
            paymentMethodView?.let { paymentMethods.addView(it) }
        }
    }
}
