/*
 * Adapts the listener into a one-argument function so a recommendation click can be passed
 * wherever a Function1 is expected.
 */
package by.zalrezo.adview.ui.adapter

import adview.model.VasRecommendationItem

/** Bound reference to the listener's onVasRecommendationClick. */
internal class RecommendationClickFunction(private val listener: AVEpoxyController.AdViewListener) :
    Function1<VasRecommendationItem, Unit> {

    override fun invoke(recommendationItem: VasRecommendationItem) = listener.onVasRecommendationClick(recommendationItem)
}
