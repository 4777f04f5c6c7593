/*
 * Keeps its own list of reasons and the current selection, and any change to either requests a
 * rebuild. buildModels then turns that state into rows. The same listener is passed to every
 * reason row and to the text input, which is why Listener combines both row interfaces.
 */
package by.zalrezo.feature.delivery.orders.actions.ui.adapter

import by.zalrezo.feature.delivery.backend.entity.orders.CancellationReason
import by.zalrezo.feature.delivery.orders.actions.ui.adapter.model.CancellationReasonModel
import by.zalrezo.feature.delivery.orders.actions.ui.adapter.model.CancellationReasonTextInputModel
import by.zalrezo.feature.delivery.orders.actions.ui.adapter.model.cancellationReason
import by.zalrezo.feature.delivery.orders.actions.ui.adapter.model.cancellationReasonHeader
import by.zalrezo.feature.delivery.orders.actions.ui.adapter.model.cancellationReasonTextInput
import com.airbnb.epoxy.EpoxyController

/**
 * The header, then one row per reason with the selected one checked; a reason that asks for a
 * comment gets the text input right below it while it is selected.
 */
internal class DeliveryCancellationEpoxyController(
    private val listener: Listener
) : EpoxyController() {

    /**
     * Filled by copying, so later changes to the caller's list do not show until
     * setCancellationReasons is called again.
     */
    private val reasons = arrayListOf<CancellationReason>()

    /**
     * Null means no row is checked and no input is shown. The setter requests a rebuild even when
     * the value is unchanged.
     */
    var selectedReason: CancellationReason? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        cancellationReasonHeader {
            id("header")
        }

        reasons.forEach { reason ->
            cancellationReason {
                id(reason.id)
                cancellationReason(reason)
                // Uses equals, so a separate but equal reason object still counts as selected.
                isChecked(reason == selectedReason)
                listener(listener)
            }
            // Example: with reasons A (no text) and B (hasAdditionalText) and B selected, the rows
            // are header, A, B, then B's input; selecting A drops the input.
            if (reason == selectedReason && reason.hasAdditionalText) {
                cancellationReasonTextInput {
                    // The prefix keeps the input's id apart from its reason row, e.g. reason 7
                    // gives "7" and "input7".
                    id("input" + reason.id)
                    listener(listener)
                }
            }
        }
    }

    fun setCancellationReasons(cancellationReasons: List<CancellationReason>) {
        // An empty list leaves only the header. The selection is not reset here.
        reasons.clear()
        reasons.addAll(cancellationReasons)
        requestModelBuild()
    }

    interface Listener : CancellationReasonModel.Listener,
        CancellationReasonTextInputModel.Listener
}
