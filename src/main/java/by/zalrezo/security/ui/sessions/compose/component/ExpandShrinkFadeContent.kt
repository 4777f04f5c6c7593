/*
 * Shows a full-width large loader with 24 dp of vertical padding, used as the body of an
 * animated-visibility block.
 */
package by.zalrezo.security.ui.sessions.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import designsystem.widgets.loader.ZalrezoLoader
import loader2.LoaderSize

object ExpandShrinkFadeContent {
    @Composable
    internal fun renderContent(scope: AnimatedVisibilityScope) {
        ZalrezoLoader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 24.dp),
            size = LoaderSize.Large,
        )
    }
}
