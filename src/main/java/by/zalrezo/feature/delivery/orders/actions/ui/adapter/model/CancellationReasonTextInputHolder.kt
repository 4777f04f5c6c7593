/*
 * Holds the free-text cancellation reason field and forwards each edit to a model Listener,
 * sending an empty string when the editable is null.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter.model

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import by.zalrezo.feature.delivery.R
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder

internal class CancellationReasonTextInputHolder : BaseEpoxyHolder() {

    private val input by bindView<EditText>(R.id.input)

    fun bind(listener: CancellationReasonTextInputModel.Listener) {
        // Every edit passes the whole current text on.
        input.doAfterTextChanged { listener.onReasonChanged(it?.toString().orEmpty()) }
    }
}
