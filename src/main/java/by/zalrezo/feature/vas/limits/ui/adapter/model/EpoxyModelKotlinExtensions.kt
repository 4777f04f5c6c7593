/*
 * Lets an EpoxyController declare the header, installment-info and payment-option rows inline.
 * Each function creates a fresh generated model, applies the caller's initializer to it, then adds
 * it to the controller.
 */
package by.zalrezo.feature.vas.limits.ui.adapter.model

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.vasPaymentHeader(modelInitializer: VasPaymentHeaderModelBuilder.() -> Unit) {
    VasPaymentHeaderModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.vasPaymentInstallmentInfo(modelInitializer: VasPaymentInstallmentInfoModelBuilder.() -> Unit) {
    VasPaymentInstallmentInfoModel_().apply(modelInitializer).addTo(this)
}

fun EpoxyController.vasPaymentOption(modelInitializer: VasPaymentOptionModelBuilder.() -> Unit) {
    VasPaymentOptionModel_().apply(modelInitializer).addTo(this)
}
