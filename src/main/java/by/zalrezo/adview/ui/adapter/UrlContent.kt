/*
 * Renders advert parameters. The class draws a GroupParams item either as a primary group or as a
 * secondary group under a divider, with its web links going to the listener. The top-level
 * function builds a lambda for one parameter row that also reads the advert's currency.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import adview.model.AvParameter
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.AdViewParamItem
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.adview.ui.compose.AdViewParamsGroupPrimary
import by.zalrezo.adview.ui.compose.AdViewParamsGroup
import compose.widgets.dividers.ZalrezoMaxWidthDivider

class UrlContent(private val item: AdViewItem, private val controller: AVEpoxyController) {

    @Composable
    fun renderContent() {
        // The cast runs whenever renderContent composes and throws for a non-GroupParams item.
        val paramsItem = item as AdViewItem.GroupParams
        if (paramsItem.isPrimaryGroup) {
            AdViewParamsGroupPrimary(paramsItem)
        } else {
            // Only non-primary groups get this 8dp divider.
            ZalrezoMaxWidthDivider(
                height = 8.dp,
                color = ZalrezoTheme.colors.border.neutral.tertiary
            )
            AdViewParamsGroup(paramsItem, onWebLinkClick = { openUrl(controller, it) })
        }
    }

    companion object {
        /**
         * Forwards link clicks; the parameter-row builder below calls onLinkClick directly
         * instead.
         */
        private fun openUrl(controller: AVEpoxyController, url: String) {
            controller.listener.onLinkClick(url)
        }
    }
}

/**
 * Throws unless adViewItem is Params; parameter comes separately, only the advert's currency is read
 * from the item.
 */
internal fun UrlContent(
    parameter: AvParameter,
    adViewItem: AdViewItem,
    controller: AVEpoxyController
): @Composable () -> Unit = {
    val value = (adViewItem as AdViewItem.Params).advert.currency
    val onClicked = { url: String -> controller.listener.onLinkClick(url) }
    AdViewParamItem(parameter, value, onClicked)
}
