package by.zalrezo.adview.ui.adapter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.AdViewMessageTemplates

/**
 * Throws unless item is MessageTemplates. Bottom padding is 16dp against 12dp on top, unlike the
 * symmetric padding elsewhere.
 */
internal fun RecommendationsContent(
    item: AdViewItem,
    controller: AVEpoxyController
): @Composable () -> Unit = {
    val templates = (item as AdViewItem.MessageTemplates).templates
    val modifier = Modifier
        .fillMaxWidth()
        .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 16.dp)
    AdViewMessageTemplates(
        modifier = modifier,
        templates = templates,
        onClick = { controller.listener.onMessageTemplateClick(it) }
    )
}
