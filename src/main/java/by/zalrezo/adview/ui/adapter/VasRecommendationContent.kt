/*
 * Shows a VasRecommendation item's list with 16dp horizontal and 12dp vertical padding, turning
 * listener methods into click functions.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.VasRecommendationView

/**
 * Each run of the lambda builds new wrapper objects for the three callbacks; recommendation clicks
 * carry the clicked item, the promote and manage buttons carry nothing.
 */
internal fun VasRecommendationContent(
    item: AdViewItem,
    controller: AVEpoxyController,
): @Composable () -> Unit = {
    VasRecommendationView(
        recommendations = (item as AdViewItem.VasRecommendation).items,
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        onVasRecommendationClicked = RecommendationClickFunction(controller.listener),
        onVasButtonClicked = VasButtonClickFunction(controller.listener),
        onManageButtonClicked = ManageAdClickFunction(controller.listener),
    )
}
