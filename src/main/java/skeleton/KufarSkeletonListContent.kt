package skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import shimmer.shimmer

/**
 * Loading placeholder for a list: three shimmering rows stacked with 8dp gaps, in the theme's
 * placeholder colour with the small rounded corners.
 */
@Composable
fun KufarSkeletonListContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        repeat(3) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .shimmer(
                        ZalrezoTheme.colors.background.neutral.secondary,
                        ZalrezoTheme.shapes.small.shape,
                    )
            )
        }
    }
}
