/*
 * Defines the two fixed colour schemes, light and dark, and a composition local that picks one of
 * them by the device night mode when no theme has provided a scheme. Each scheme is built once,
 * when the file's top-level properties are initialised. Its run block first makes the accent,
 * inverse and neutral groups, then passes those same instances to several slots of the
 * ColorScheme. The isDark flag of each scheme must match its palette, because themeColor reads
 * that flag to pick the half of a LightDarkColor when no mode is forced. Both schemes fill the
 * same slots, so any slot added to ColorScheme needs a value in each.
 */
package app.theme2

import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.graphics.Color
import app.theme2.ColorScheme.AccentColors
import app.theme2.ColorScheme.AccentRoleColors
import app.theme2.ColorScheme.BonusColors
import app.theme2.ColorScheme.BonusForegroundColors
import app.theme2.ColorScheme.GradientColors
import app.theme2.ColorScheme.OnGradientColors
import app.theme2.ColorScheme.PromoGradient
import app.theme2.ColorScheme.AccentSubtleColors
import app.theme2.ColorScheme.AccentTone
import app.theme2.ColorScheme.BackgroundColors
import app.theme2.ColorScheme.BorderAccentColors
import app.theme2.ColorScheme.BorderColors
import app.theme2.ColorScheme.BorderControlColors
import app.theme2.ColorScheme.BorderNeutralColors
import app.theme2.ColorScheme.ControlColors
import app.theme2.ColorScheme.IconColors
import app.theme2.ColorScheme.InverseColors
import app.theme2.ColorScheme.NeutralColors
import app.theme2.ColorScheme.SubtleTone
import app.theme2.ColorScheme.SurfaceColors
import app.theme2.ColorScheme.TextColors
import app.theme2.ColorScheme.VasDiscountColors
import app.theme2.ColorScheme.VasDiscountPalette

/**
 * Light scheme, built from the light ramps of ColorPalette2 (the same values as app.theme's
 * LightColors: 0xFF262626 text, 0xFF00AD64 brand green, 0xFF007AFF blue).
 */
val lightColorScheme: ColorScheme = run {
    // The same accent instance goes to text, background and icon below, so changing one tone here
    // moves all three roles at once. Each tone pairs two steps of one ramp; orange alone takes
    // Orange400 with Orange700 rather than a 600 step. The border accents further down repeat the
    // first step of each pair but are written out separately, so they do not follow edits to this
    // value.
    val accent = AccentColors(
        blue = AccentTone(ColorPalette2.Blue400, ColorPalette2.Blue600),
        green = AccentTone(ColorPalette2.Green400, ColorPalette2.Green600),
        red = AccentTone(ColorPalette2.Red400, ColorPalette2.Red600),
        orange = AccentTone(ColorPalette2.Orange400, ColorPalette2.Orange700),
        violet = AccentTone(ColorPalette2.Purple400, ColorPalette2.Purple600),
    )
    // Shared by text and icon only. background.inverse gets its own grey set built inline, so an
    // edit here leaves inverted backgrounds unchanged.
    val inverse = InverseColors(
        primary = ColorPalette2.White,
        secondary = ColorPalette2.WhiteAlpha85,
        pressed = ColorPalette2.Gray200,
    )
    // Serves as both text.neutral and icon.neutral, so text and icons of the same emphasis level
    // always get the same colour. The steps go from Gray700 for primary to Gray300 for disabled.
    val neutralText = NeutralColors(
        primary = ColorPalette2.Gray700,
        secondary = ColorPalette2.Gray500,
        tertiary = ColorPalette2.Gray400,
        disabled = ColorPalette2.Gray300,
    )
    // Named arguments tie each slot to its value whatever order ColorScheme declares them in. The
    // neutral background reuses Gray100 and Gray200, the same steps as surface.secondary and the
    // inverse pressed colour, and its disabled value equals its tertiary one.
    ColorScheme(
        isDark = false,
        text = TextColors(
            neutral = neutralText,
            inverse = inverse,
            accent = accent,
            link = ColorPalette2.Blue400,
            discount = Color(0xFFD93A3A),
            onGradient = OnGradientColors(primary = ColorPalette2.White),
        ),
        background = BackgroundColors(
            primary = ColorPalette2.White,
            overlay = ColorPalette2.BlackAlpha85,
            contentPrimary = ColorPalette2.Gray700,
            specialTextOnOverlay = ColorPalette2.White,
            specialTableContainer = ColorPalette2.Green400,
            specialElementGreenSecond = ColorPalette2.Green600,
            neutral = NeutralColors(
                primary = ColorPalette2.White,
                secondary = ColorPalette2.Gray100,
                tertiary = ColorPalette2.Gray200,
                disabled = ColorPalette2.Gray200,
            ),
            surface = SurfaceColors(
                primary = ColorPalette2.White,
                secondary = ColorPalette2.Gray100,
            ),
            inverse = InverseColors(
                primary = ColorPalette2.Gray700,
                secondary = ColorPalette2.Gray600,
                pressed = ColorPalette2.Gray500,
            ),
            accent = accent,
            accentSubtle = AccentSubtleColors(
                blue = SubtleTone(ColorPalette2.Blue100),
                green = SubtleTone(ColorPalette2.Green100),
                red = SubtleTone(ColorPalette2.Red100),
                orange = SubtleTone(ColorPalette2.Orange100),
                violet = SubtleTone(ColorPalette2.Purple100),
            ),
            control = ControlColors(
                selected = ColorPalette2.Green400,
                unselected = ColorPalette2.Gray300,
                disabled = ColorPalette2.Gray200,
            ),
        ),
        icon = IconColors(
            neutral = neutralText,
            inverse = inverse,
            accent = accent,
        ),
        border = BorderColors(
            neutral = BorderNeutralColors(
                base = ColorPalette2.Gray300,
                dark = ColorPalette2.Gray400,
                tertiary = ColorPalette2.Gray200,
            ),
            accent = BorderAccentColors(
                blue = ColorPalette2.Blue400,
                green = ColorPalette2.Green400,
                red = ColorPalette2.Red400,
                orange = ColorPalette2.Orange400,
                violet = ColorPalette2.Purple400,
            ),
            control = BorderControlColors(regular = ColorPalette2.Gray300),
        ),
        // The card's texts are drawn in the accent grey, so both gradients are dark: the
        // plain discount a deep green, the permanent one a deep blue (with light text for its note).
        vasDiscount = VasDiscountColors(
            palette = VasDiscountPalette(
                gradientStart = ZalrezoColor(Color(0xFF1E4A36)),
                gradientEnd = ZalrezoColor(Color(0xFF2B5E46)),
                permanentGradientStart = ZalrezoColor(Color(0xFF1D2B4A)),
                permanentGradientCenter = ZalrezoColor(Color(0xFF27395F)),
                permanentGradientEnd = ZalrezoColor(Color(0xFF344A75)),
                permanentTextColor = ZalrezoColor(Color(0xFFFFFFFF)),
            ),
        ),
        // Bonus amounts in a warm amber-brown that reads on white and differs from the green accent.
        accent = AccentRoleColors(
            bonus = BonusColors(foreground = BonusForegroundColors(primary = Color(0xFFB35C00))),
        ),
        // Violet to pink to orange, dark enough for white text in both schemes.
        gradient = GradientColors(
            promo = PromoGradient(
                start = ZalrezoColor(Color(0xFF6B3FD4)),
                center = ZalrezoColor(Color(0xFFB0368F)),
                end = ZalrezoColor(Color(0xFFD8562B)),
            ),
        ),
    )
}

/**
 * Dark scheme, built from the dark ramps of ColorPalette (the same values as app.theme's
 * DarkColors: 0xFF111519 background, 0xFFECECEC text, 0xFF45B978 brand green).
 */
val darkColorScheme: ColorScheme = run {
    // Mirrors the light accent group on the ramps of ColorPalette: each tone takes the 300 and 400
    // steps instead of 400 and 600, and orange switches to the Amber ramp at 400 and 500. As in
    // the light scheme, this one instance feeds text, background and icon, while the border
    // accents list the first steps again on their own.
    val accent = AccentColors(
        blue = AccentTone(ColorPalette.Blue300, ColorPalette.Blue400),
        green = AccentTone(ColorPalette.Green300, ColorPalette.Green400),
        red = AccentTone(ColorPalette.Red300, ColorPalette.Red400),
        orange = AccentTone(ColorPalette.Amber400, ColorPalette.Amber500),
        violet = AccentTone(ColorPalette.Purple300, ColorPalette.Purple400),
    )
    // Inverse here uses the steps from Gray900 to Gray700, while background.inverse uses Gray100
    // to Gray300. This reverses the light scheme, where the text inverse starts at white and the
    // background inverse is grey.
    val inverse = InverseColors(
        primary = ColorPalette.Gray900,
        secondary = ColorPalette.Gray800,
        pressed = ColorPalette.Gray700,
    )
    // Shared by text.neutral and icon.neutral. Primary is Gray100, the same step as
    // background.contentPrimary and background.inverse.primary, and the values go through Gray400
    // and Gray500 to Gray600 for disabled.
    val neutralText = NeutralColors(
        primary = ColorPalette.Gray100,
        secondary = ColorPalette.Gray400,
        tertiary = ColorPalette.Gray500,
        disabled = ColorPalette.Gray600,
    )
    // Fills the same slots as the light scheme, with isDark set to true. specialTextOnOverlay and
    // text.onGradient take Compose's Color.White directly rather than a ColorPalette entry. The
    // vasDiscount, bonus and promo gradient values are written inline as hex colours, like their
    // light counterparts.
    ColorScheme(
        isDark = true,
        text = TextColors(
            neutral = neutralText,
            inverse = inverse,
            accent = accent,
            link = ColorPalette.Blue300,
            discount = Color(0xFFFF7A7A),
            onGradient = OnGradientColors(primary = Color.White),
        ),
        background = BackgroundColors(
            primary = ColorPalette.Gray900,
            overlay = ColorPalette.GrayAlpha85,
            contentPrimary = ColorPalette.Gray100,
            specialTextOnOverlay = Color.White,
            specialTableContainer = ColorPalette.Green300,
            specialElementGreenSecond = ColorPalette.Green200,
            neutral = NeutralColors(
                primary = ColorPalette.Gray900,
                secondary = ColorPalette.Gray800,
                tertiary = ColorPalette.Gray700,
                disabled = ColorPalette.Gray700,
            ),
            surface = SurfaceColors(
                primary = ColorPalette.Gray900,
                secondary = ColorPalette.Gray800,
            ),
            inverse = InverseColors(
                primary = ColorPalette.Gray100,
                secondary = ColorPalette.Gray200,
                pressed = ColorPalette.Gray300,
            ),
            accent = accent,
            accentSubtle = AccentSubtleColors(
                blue = SubtleTone(ColorPalette.Blue700),
                green = SubtleTone(ColorPalette.Green700),
                red = SubtleTone(ColorPalette.Red700),
                orange = SubtleTone(ColorPalette.Amber700),
                violet = SubtleTone(ColorPalette.Purple700),
            ),
            control = ControlColors(
                selected = ColorPalette.Green300,
                unselected = ColorPalette.Gray600,
                disabled = ColorPalette.Gray700,
            ),
        ),
        icon = IconColors(
            neutral = neutralText,
            inverse = inverse,
            accent = accent,
        ),
        border = BorderColors(
            neutral = BorderNeutralColors(
                base = ColorPalette.Gray700,
                dark = ColorPalette.Gray600,
                tertiary = ColorPalette.Gray800,
            ),
            accent = BorderAccentColors(
                blue = ColorPalette.Blue300,
                green = ColorPalette.Green300,
                red = ColorPalette.Red300,
                orange = ColorPalette.Amber400,
                violet = ColorPalette.Purple300,
            ),
            control = BorderControlColors(regular = ColorPalette.Gray700),
        ),
        vasDiscount = VasDiscountColors(
            palette = VasDiscountPalette(
                gradientStart = ZalrezoColor(Color(0xFF173325)),
                gradientEnd = ZalrezoColor(Color(0xFF1C2520)),
                permanentGradientStart = ZalrezoColor(Color(0xFF16213A)),
                permanentGradientCenter = ZalrezoColor(Color(0xFF1F2D4D)),
                permanentGradientEnd = ZalrezoColor(Color(0xFF2A3B60)),
                permanentTextColor = ZalrezoColor(Color(0xFFECECEC)),
            ),
        ),
        accent = AccentRoleColors(
            bonus = BonusColors(foreground = BonusForegroundColors(primary = Color(0xFFFFB347))),
        ),
        gradient = GradientColors(
            promo = PromoGradient(
                start = ZalrezoColor(Color(0xFF5A35B5)),
                center = ZalrezoColor(Color(0xFF972E7A)),
                end = ZalrezoColor(Color(0xFFB84824)),
            ),
        ),
    )
}

/**
 * The scheme ZalrezoTheme provides; read outside any ZalrezoTheme it gives the scheme of the
 * screen's configuration (the dark one in the night mode the app settings choose).
 */
val LocalColorScheme = compositionLocalWithComputedDefaultOf {
    // Masking keeps only the night-mode bits of uiMode and drops the screen-type bits. For
    // example, a uiMode of 0x21 (UI_MODE_TYPE_NORMAL 0x01 plus UI_MODE_NIGHT_YES 0x20) masked with
    // 0x30 gives 0x20. Because LocalConfiguration is read inside the computed default, a
    // configuration change gives a new default to readers that have no provided scheme.
    val uiMode = LocalConfiguration.currentValue.uiMode and Configuration.UI_MODE_NIGHT_MASK
    // Any value other than UI_MODE_NIGHT_YES, including UI_MODE_NIGHT_NO and
    // UI_MODE_NIGHT_UNDEFINED, selects the light scheme. Both results are the shared top-level
    // instances, so computing this default builds no new scheme.
    if (uiMode == Configuration.UI_MODE_NIGHT_YES) darkColorScheme else lightColorScheme
}
