/*
 * Shows mobile operators as Epoxy rows, and assigning items starts a rebuild. Each row is one
 * OperatorItemModel that shares this controller's listener.
 */
package by.zalrezo.payments.limits.ui.sms.adapter

import by.zalrezo.payments.limits.backend.MobileOperator
import com.airbnb.epoxy.EpoxyController
import operatoritems.OperatorItemModel
import operatoritems.OperatorItemModel_

class MobileOperatorsController(private val listener: Listener) : EpoxyController() {

    interface Listener : OperatorItemModel.Listener

    var items: List<MobileOperator> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach { operator ->
            add(
                OperatorItemModel_().apply {
                    // Ids come from the operator name, so names are expected to be unique within
                    // one list.
                    id("operator_${operator.name}")
                    listener(listener)
                    operator(operator)
                }
            )
        }
    }

}
