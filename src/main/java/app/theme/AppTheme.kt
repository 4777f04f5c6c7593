package app.theme

import androidx.compose.runtime.Composable

/**
 * Entry point for theme values; each getter reads the nearest provided local at the call site.
 */
object AppTheme {

    val color: AppColor
        @Composable get() = LocalColors.current

    val style: AppStyle
        @Composable get() = LocalStyle.current
}
