package by.zalrezo.adview.ui.adapter

import androidx.compose.runtime.Composable
import by.zalrezo.adview.ui.compose.VinParamsView

/**
 * Captures the values as given.
 */
internal fun VinParamsContent(
    vin: String,
    vinParam: String,
    listener: AVEpoxyController.AdViewListener,
): @Composable () -> Unit = {
    VinParamsView(vin, vinParam, listener)
}
