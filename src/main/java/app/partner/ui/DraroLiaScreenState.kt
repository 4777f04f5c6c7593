/*
 * Screen state that starts loading, with empty advantage and two feature lists until replaced.
 */
package app.partner.ui

import mvi.ViewState

data class DraroLiaScreenState(
    val isLoading: Boolean = true,
    val advantages: List<DraroLiaAdvantageItem> = emptyList(),
    val featuresTest: List<DraroLiaFeatureItem> = emptyList(),
    val featuresBusiness: List<DraroLiaFeatureItem> = emptyList(),
) : ViewState()
