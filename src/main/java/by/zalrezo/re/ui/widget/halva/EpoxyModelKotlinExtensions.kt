/*
 * Builds an InstallmentViewModel, applies the caller's configuration block, then adds the model to
 * this controller.
 */
package by.zalrezo.re.ui.widget.halva

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.installmentView(modelInitializer: InstallmentModelBuilder.() -> Unit) {
    val model = InstallmentViewModel()
    modelInitializer(model)
    model.addTo(this)
}
