/*
 * Holder for a payment link row: bind sets the label and wires both the whole widget and the info
 * icon to the listener with the same link.
 */
package by.zalrezo.adview.ui.adapter.model

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.adview.ui.data.PaymentLinkAV
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

internal class CreditHolder : BaseEpoxyHolder() {

    val creditWidget: View by bindView(R.id.calculateCreditWidget)

    val calculateCredit: TextView by bindView(R.id.calculateCredit)

    val question: ImageView by bindView(R.id.question)

    fun bind(listener: AVPaymentLinkModel.Listener, paymentLink: PaymentLinkAV) {
        calculateCredit.text = paymentLink.label
        creditWidget.setOnClickListener {
            listener.onPaymentClick(paymentLink)
        }

        // When isShowInfoButton is false the icon is GONE. Its click listener is still set, but a
        // gone view gets no taps.
        question.visibility = if (paymentLink.isShowInfoButton) View.VISIBLE else View.GONE
        question.setOnClickListener {
            listener.onPaymentInfoClick(paymentLink)
        }
    }
}
