package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import adview.model.AvParameter
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.ParamItem

/**
 * Throws unless adViewItem is Params2; parameter comes separately, only the value is read from the
 * item.
 */
internal fun UrlContent(
    parameter: AvParameter,
    adViewItem: AdViewItem,
    controller: AVEpoxyController
): @Composable () -> Unit = {
    val value = (adViewItem as AdViewItem.Params2).advert.parameterValue
    val onClicked = { url: String -> controller.listener.onUrlClicked(url) }
    ParamItem(parameter, value, onClicked)
}
