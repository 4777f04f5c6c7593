/*
 * Holds composable lambdas: an empty one, and the success screen content with do-nothing click
 * handlers.
 */
package app.security.ui

import androidx.compose.runtime.Composable

object SecuritySuccessComposables {
    val placeholderContent: @Composable () -> Unit = { }

    val previewContent: @Composable () -> Unit = {
        SecurityDeleteProfileSuccessScreenContent(
            onButtonClick = { },
            onSupportClick = { },
        )
    }
}
