/*
 * Renders a spare-parts code and number description and attaches a copy callback to each value.
 * renderContent casts the item and passes its titles, values and both callbacks to
 * sparesPartsNumberDescription. The callbacks call companion helpers that pass the value and a
 * confirmation string to ToastHelper.showText, using the controller's context.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import app.util.ToastHelper
import by.zalrezo.adview.data.AdViewItem
import by.zalrezo.adview.ui.compose.sparesPartsNumberDescription
import by.zalrezo.resources.R

class CopyableContent(private val item: AdViewItem, private val controller: AVEpoxyController) {

    @Composable
    fun renderContent() {
        // Throws ClassCastException unless item is AdViewItem.SparesPartNumberDescription.
        val descriptionItem = item as AdViewItem.SparesPartNumberDescription
        sparesPartsNumberDescription(
            descriptionItem.sparesPartsCode,
            descriptionItem.sparesPartsNumber,
            descriptionItem.partsCodeTitle,
            descriptionItem.partsCodeValue,
            descriptionItem.partsNumberTitle,
            descriptionItem.partsNumberValue,
            { copyArticle(descriptionItem, controller) },
            { copyNumber(descriptionItem, controller) },
        )
    }

    companion object {
        private fun copyArticle(item: AdViewItem.SparesPartNumberDescription, controller: AVEpoxyController) {
            // A null partsCodeValue means nothing is shown. Otherwise the value and the
            // article_copied text both go to showText.
            item.partsCodeValue?.let {
                ToastHelper.showText(
                    controller.context,
                    it, controller.context.getString(R.string.article_copied)
                )
            }
        }

        private fun copyNumber(item: AdViewItem.SparesPartNumberDescription, controller: AVEpoxyController) {
            // Same pattern as copyArticle, using partsNumberValue and the number_copied text.
            item.partsNumberValue?.let {
                ToastHelper.showText(
                    controller.context,
                    it, controller.context.getString(R.string.number_copied)

                )
            }
        }
    }
}
