/*
 * Renders TravelingDisclaimer with an empty trailing lambda.
 */
package disclaimer

import androidx.compose.runtime.Composable

internal object PreviewButtonContent {

    @Composable
    fun renderPreviewButton() {
        TravelingDisclaimer {}
    }
}
