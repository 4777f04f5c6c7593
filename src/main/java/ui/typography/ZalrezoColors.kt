package ui.typography

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme

/**
 * Colour helpers of the design set for text: the colour read from a style, the colour on dark
 * overlays, and style variants for each text role. Title roles take the emphasized weight (see
 * toTitleStyle); primary, secondary and link roles take the matching text colour of the current
 * theme; compact takes the tighter line height (see ZalrezoTextStyle.compact); the other roles keep
 * the style as given.
 */
object ZalrezoColors {

    /** Text and icons drawn over the dark overlay of galleries and viewers. */
    val onOverlay: Color
        @Composable get() = ZalrezoTheme.colors.background.specialTextOnOverlay

    /** The colour kept inside a style (Color.Unspecified when the style sets none). */
    fun fromStyle(style: ZalrezoTextStyle): Color = style.textStyle.color

    fun withColor(style: ZalrezoTextStyle, color: Color): ZalrezoTextStyle = style.withColor(color)

    @Composable
    fun primary(style: ZalrezoTextStyle): ZalrezoTextStyle =
        style.withColor(ZalrezoTheme.colors.text.neutral.primary)

    @Composable
    fun secondary(style: ZalrezoTextStyle): ZalrezoTextStyle =
        style.withColor(ZalrezoTheme.colors.text.neutral.secondary)

    @Composable
    fun linkTextStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style.withColor(ZalrezoTheme.colors.text.link)

    @Composable
    fun toLinkStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = linkTextStyle(style)

    fun heading(style: ZalrezoTextStyle): ZalrezoTextStyle = style.toTitleStyle()

    fun title(style: ZalrezoTextStyle): ZalrezoTextStyle = style.toTitleStyle()

    fun titleStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style.toTitleStyle()

    fun titleTextStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style.toTitleStyle()

    fun toolbarTitle(style: ZalrezoTextStyle): ZalrezoTextStyle = style.toTitleStyle()

    fun body(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun bodyStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun compact(style: ZalrezoTextStyle): ZalrezoTextStyle = style.compact()

    fun textStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun styleOf(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun styleSetOf(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun fromTypography(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun toZalrezoTextStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun toTextStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun defaultStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style

    fun accentStyle(style: ZalrezoTextStyle): ZalrezoTextStyle = style
}
