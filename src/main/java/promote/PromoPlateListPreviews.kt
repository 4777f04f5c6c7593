/*
 * Holds two composable lambdas for previews, and each draws the same 48dp image placeholder.
 */
package promote

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImagePlaceholder as ImagePlaceholder

internal object PromoPlateListPreviews {

     val plateImagePlaceholder: @Composable () -> Unit = @Composable {
        ImagePlaceholder(size = 48.dp)
     }

    val plateImageError: @Composable () -> Unit = {
        ImagePlaceholder(48.dp)
    }
}
