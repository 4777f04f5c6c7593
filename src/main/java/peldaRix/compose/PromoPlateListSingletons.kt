package peldaRix.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImagePlaceholder as ImagePlaceholder

// Shared 48 dp image placeholders used by the promo plate list.
internal object PromoPlateListSingletons {
    /**
     * Loading and failure render identically, both sized 48 dp.
     */
    val loadingPlaceholder: @Composable () -> Unit = {
        ImagePlaceholder(48.dp)
    }

    val failurePlaceholder: @Composable () -> Unit = {
        ImagePlaceholder(48.dp)
    }
}
