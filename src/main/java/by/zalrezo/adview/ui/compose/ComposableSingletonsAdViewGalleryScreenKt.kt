/*
 * Holds one empty RowScope composable lambda, created once, that emits nothing.
 */
package by.zalrezo.adview.ui.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAdViewGalleryScreenKt {
    val `lambda-1`: @Composable RowScope.() -> Unit = { }
}
