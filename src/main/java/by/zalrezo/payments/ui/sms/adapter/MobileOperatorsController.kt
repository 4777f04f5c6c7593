/*
 * Renders mobile operators as Epoxy item models. Assigning items triggers a model rebuild, and
 * each operator becomes one item wired to the shared listener.
 */
package by.zalrezo.payments.ui.sms.adapter

import by.zalrezo.payments.backend.MobileOperator

import com.airbnb.epoxy.EpoxyController

import operatoritem.OperatorItemCallbacks
import operatoritem.OperatorItemModel_

class MobileOperatorsController(private val listener: Listener) : EpoxyController() {

    var items: List<MobileOperator> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach {
            add(OperatorItemModel_().apply {
                // Epoxy needs a stable, unique id per model, and this one comes from the operator
                // name, so names are expected to differ between items.
                id("operator_${it.name}")
                listener(listener)
                operator(it)
            })
        }
    }

    interface Listener : OperatorItemCallbacks.OperatorCallbacks
}
