/*
 * Shows a sort icon above the ads list when sorting is allowed, and only a spacer otherwise.
 * Tapping the icon sends MyAdsAction.ShowSortingOptions to the supplied callback. The click lambda
 * comes from onSelectorClicked and is remembered per callback.
 */
package by.zalrezo.newdesign.myads.internal.ui.ads.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.myads.R
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.newdesign.myads.ui.ads.MyAdsAction
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun MyAdsSelector(
    isSortable: Boolean,
    onActionClicked: (MyAdsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // With sorting off, a 16 dp spacer replaces a row that would be 56 dp tall (16 + 24 + 16).
    if (isSortable) {

        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 12.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            ZalrezoResourceImage(
                R.drawable.myads_ic_sorting,
                Modifier
                    .size(24.dp)
                    .clickable(onClick = remember(onActionClicked) { onSelectorClicked(onActionClicked) }),
                KufarTheme.colors.icon.neutral.primary,
            )
        }
    } else {
        KufarBackgroundSpacer(height = 16.dp)
    }
}

/**
 * Builds a new no-argument lambda on every call, which is why the caller wraps it in remember.
 */
private fun onSelectorClicked(onActionClicked: (MyAdsAction) -> Unit): () -> Unit = { onActionClicked.invoke(MyAdsAction.ShowSortingOptions) }
