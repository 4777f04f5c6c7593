package disclaimer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Shared composable lambdas of the traveling disclaimer
object ComposableSingletons {

    /**
     * Card body, rendered in the caller's row scope.
     */
    val cardContent: @Composable RowScope.() -> Unit = {
        with(PreviewDisclaimerContent) { renderDisclaimer() }
    }

    /**
     * Preview button with an empty click handler.
     */
    val previewContent: @Composable () -> Unit = {
        PreviewButtonContent.renderPreviewButton()
    }
}
