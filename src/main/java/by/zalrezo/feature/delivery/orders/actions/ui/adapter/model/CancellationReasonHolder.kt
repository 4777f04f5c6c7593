/*
 * Holder for one cancellation-reason row, showing the reason text and the checked state passed in
 * by CancellationReasonModel.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model

import android.widget.RadioButton
import android.widget.TextView
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

internal class CancellationReasonHolder : BaseEpoxyHolder() {

    private val text by bindView<TextView>(R.id.text)
    private val radio by bindView<RadioButton>(R.id.radio)

    fun bind(cancellationReason: CancellationReason, isChecked: Boolean, listener: CancellationReasonModel.Listener) {
        text.text = cancellationReason.text
        radio.isChecked = isChecked

        itemView.setOnClickListener {
            // Tapping a row that is already checked does nothing, and the radio only changes when
            // the model is bound again with a new isChecked.
            if (!isChecked) {
                listener.onChecked(cancellationReason)
            }
        }
    }
}
