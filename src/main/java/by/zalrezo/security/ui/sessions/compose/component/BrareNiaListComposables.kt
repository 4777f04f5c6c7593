/*
 * Holds two composable lambdas, one forwarding to the loader renderer and one to the sample
 * session-list preview.
 */
package by.zalrezo.security.ui.sessions.compose.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

internal object BrareNiaListComposables {

    /**
     * Hands its AnimatedVisibilityScope receiver on as an explicit argument.
     */
    val expandShrinkFadeContent: (@Composable AnimatedVisibilityScope.() -> Unit) = { ExpandShrinkFadeContent.renderContent(this) }

    internal val listContent: (@Composable () -> Unit) = { BrareNiaListPreviewContent.renderPreview() }
}
