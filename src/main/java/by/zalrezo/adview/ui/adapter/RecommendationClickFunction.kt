package by.zalrezo.adview.ui.adapter

import adview.model.VasRecommendationItem
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to the listener's onRecommendedVasClicked. */
internal class RecommendationClickFunction(listener: AVEpoxyController.AdViewListener) :
    FunctionReferenceImpl(
        1, listener,
        AVEpoxyController.AdViewListener::class.java, "onRecommendedVasClicked",
        "onRecommendedVasClicked(Lby/zalrezo/adview/ui/data/VasRecommendationItem;)V", 0
    ),
    Function1<VasRecommendationItem, Unit> {

    /**
     * The receiver is stored untyped by FunctionReferenceImpl, so it is cast back; the constructor
     * always passes an AdViewListener, so the cast cannot fail.
     */
    override fun invoke(p1: VasRecommendationItem) =
        (receiver as AVEpoxyController.AdViewListener).onRecommendedVasClicked(p1)
}
