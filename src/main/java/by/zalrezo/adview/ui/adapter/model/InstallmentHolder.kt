/*
 * Binds the installment row of an ad view: shows sell or buy wording, and forwards taps on the row
 * and on its info widget to the model's listener, together with the installment type.
 */
package by.zalrezo.adview.ui.adapter.model

import android.view.View
import android.widget.TextView

import by.zalrezo.adview.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.halva.InstallmentView

class InstallmentHolder : BaseEpoxyHolder() {

	val installmentWidget: View by bindView(R.id.installmentWidget)
	val installmentText: TextView by bindView(R.id.installmentText)
	val installmentInfoWidget: View by bindView(R.id.installmentInfoWidget)

	fun bind(type: InstallmentView.Companion.TYPE, listener: AVInstallmentModel.Listener) {
		// Any type other than SELL falls back to the buy text.
		val textRes = if (type == InstallmentView.Companion.TYPE.SELL) R.string.adview_installment_payment_sell else R.string.adview_installment_payment_buy
		installmentText.setText(textRes)
		installmentWidget.setOnClickListener { listener.onInstallmentClick(type) }
		installmentInfoWidget.setOnClickListener { listener.onInstallmentInfoClick(type) }
	}
}
