/*
 * Supplies the success screen's composable content. It shows only the shared progress loader and
 * reads no screen state.
 */
package by.zalrezo.auth.ui.successscreen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import designsystem.widgets.loader.ZalrezoProgressScreen

object SuccessScreenComposables {
    val composable: @Composable AnimatedVisibilityScope.() -> Unit = {
        ZalrezoProgressScreen()
    }
}
