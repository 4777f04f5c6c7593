/*
 * Renders the medical disclaimer composable as row content, taking no parameters.
 */
package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.ui.compose.AdViewMedicalDisclaimer

object RowContent {

    @Composable
    fun renderContent() {
        AdViewMedicalDisclaimer()
    }
}
