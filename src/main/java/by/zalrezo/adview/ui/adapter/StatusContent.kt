package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.proAdvantagesLabels

/**
 * Throws ClassCastException unless item is Labels.
 */
internal fun StatusContent(
    item: AdViewItem
): @Composable () -> Unit = {
    proAdvantagesLabels((item as AdViewItem.Labels))
}
