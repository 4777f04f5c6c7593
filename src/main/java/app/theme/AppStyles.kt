/*
 * Supplies the single text style set, its composition local, and extension properties that derive
 * weight or colour variants from any TextStyle.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Only the body and caption styles set a weight, and H5 also leaves line height unset, so those
 * fields stay unspecified until the style is merged with another.
 */
val DefaultStyle = AppStyle(
    H5 = TextStyle(
        fontSize = 14.sp,
    ),
    H4 = TextStyle(
        fontSize = 16.sp,
        lineHeight = 20.sp
    ),
    H3 = TextStyle(
        fontSize = 18.sp,
        lineHeight = 22.sp
    ),
    H2 = TextStyle(
        fontSize = 20.sp,
        lineHeight = 28.sp
    ),
    B3 = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp
    ),
    B2 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp
    ),
    B1 = TextStyle(
        fontSize = 16.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 24.sp
    ),
    C2 = TextStyle(
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp
    )
)

val LocalStyle = staticCompositionLocalOf { DefaultStyle }


/**
 * Each variant returns a copy, so a chain such as B2.Bold.PrimaryText leaves DefaultStyle
 * unchanged.
 */
val TextStyle.Bold: TextStyle
    get() = copy(fontWeight = FontWeight.Bold)
val TextStyle.Medium: TextStyle
    get() = copy(fontWeight = FontWeight.Medium)
/**
 * These getters are composable because they read the current palette, so the colour follows the
 * active theme and they can only be used during composition.
 */
val TextStyle.PrimaryText: TextStyle
    @Composable get() = copy(color = AppTheme.color.primaryText)
val TextStyle.SecondaryText: TextStyle
    @Composable get() = copy(color = AppTheme.color.secondaryText)
