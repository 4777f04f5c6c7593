package by.zalrezo.adview.ui.adapter

import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the listener's onVasButtonClicked. */
internal class VasButtonClickFunction(listener: AVEpoxyController.AdViewListener) :
    FunctionReferenceImpl(
        0, listener,
        AVEpoxyController.AdViewListener::class.java, "onVasButtonClicked", "onVasButtonClicked()V", 0
    ),
    kotlin.jvm.functions.Function0<Unit> {

    /**
     * Arity 0 matches Function0; the receiver cast relies on the constructor always binding an
     * AdViewListener.
     */
    override fun invoke() = (receiver as AVEpoxyController.AdViewListener).onVasButtonClicked()
}
