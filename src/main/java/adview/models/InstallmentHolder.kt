/*
 * Holder for an installment row: it sets the button label from the installment type. It routes
 * clicks on the button and on the info view to two different InstallmentListener callbacks, each
 * carrying that type.
 */
package adview.models

import android.view.View
import android.widget.Button
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.adview.R
import by.zalrezo.re.ui.widget.halva.InstallmentView

class InstallmentHolder : EditTextEpoxyHolder() {

    val installment: Button by bindViewById(R.id.installment)
    val installmentInfo: View by bindViewById(R.id.installmentInfo)

    fun bind(type: InstallmentView.Companion.TYPE, listener: InstallmentModel.InstallmentListener) {
        // Only SELL picks the sell label; every other type falls through to the buy label.
        val textResId: Int =
                if (type == InstallmentView.Companion.TYPE.SELL) {
                    by.zalrezo.resources.R.string.adview_installment_payment_sell
                } else {
                    by.zalrezo.resources.R.string.adview_installment_payment_buy
                }
        installment.setText(textResId)
        installment.setOnClickListener { onSellClick(listener, type) }
        // The info view reports onTypeClicked, while the main button reports onTypeSelected,
        // whatever the type.
        installmentInfo.setOnClickListener { onBuyClick(listener, type) }
    }

    private fun onSellClick(listener: InstallmentModel.InstallmentListener, type: InstallmentView.Companion.TYPE) {
        listener.onTypeSelected(type)
    }

    private fun onBuyClick(listener: InstallmentModel.InstallmentListener, type: InstallmentView.Companion.TYPE) {
        listener.onTypeClicked(type)
    }
}
