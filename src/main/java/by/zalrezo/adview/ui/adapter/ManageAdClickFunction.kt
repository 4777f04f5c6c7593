package by.zalrezo.adview.ui.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the listener's onManageAdButtonClicked. */
internal class ManageAdClickFunction(listener: AVEpoxyController.AdViewListener) :
    FunctionReferenceImpl(
        0, listener,
        AVEpoxyController.AdViewListener::class.java, "onManageAdButtonClicked", "onManageAdButtonClicked()V", 0
    ),
    kotlin.jvm.functions.Function0<Unit> {

    /**
     * Same pattern as the VAS button reference: zero-arity, receiver always the listener given at
     * construction.
     */
    override fun invoke() = (receiver as AVEpoxyController.AdViewListener).onManageAdButtonClicked()
}
