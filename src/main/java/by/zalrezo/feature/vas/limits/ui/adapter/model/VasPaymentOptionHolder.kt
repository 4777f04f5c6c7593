/*
 * Shows one payment method row with its icon, name and price, and reports taps on the whole row to
 * the listener along with that method.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model

import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.icon
import by.zalrezo.feature.vas.limits.getName
import by.zalrezo.feature.vas.limits.model.VasLimitPaymentMethod
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

class VasPaymentOptionHolder : BaseEpoxyHolder() {
    private val paymentIcon by bindView<ImageView>(R.id.paymentIcon)
    private val paymentName by bindView<TextView>(R.id.paymentName)
    private val price by bindView<TextView>(R.id.price)

    fun bind(
        paymentOption: VasLimitPaymentMethod,
        listener: VasPaymentOptionModel.PaymentOptionClickListener,
        isInstallmentInfoShown: Boolean
    ) {
        paymentIcon.setImageResource(paymentOption.icon)
        // The label comes from getName with isInstallmentInfoShown, so the flag passed in by the
        // model can change the text shown for the same method.
        paymentName.setText(paymentOption.getName(isInstallmentInfoShown))
        price.text = paymentOption.priceText

        // The handler is set again on each bind, so a reused row reports the method it currently
        // shows.
        itemView.setOnClickListener {
            listener.onPaymentOptionClick(paymentOption)
        }
    }
}
