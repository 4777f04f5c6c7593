package by.zalrezo.newdesign.myads.ui.ads.compose.component

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.widgets.loader.ZalrezoLoader

/**
 * Loader row shown below the adverts while the next page loads.
 */
@Composable
fun PaginationLoading() {
    ZalrezoLoader(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
    )
}
