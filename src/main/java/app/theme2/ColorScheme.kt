package app.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The design system's colour roles, read as ZalrezoTheme.colors: text, background, icon and border
 * groups, each split into neutral, inverse and accent tones. isDark tells which palette the scheme
 * was built from.
 */
@Immutable
data class ColorScheme(
    val isDark: Boolean,
    val text: TextColors,
    val background: BackgroundColors,
    val icon: IconColors,
    val border: BorderColors,
    val vasDiscount: VasDiscountColors,
    val accent: AccentRoleColors,
    val gradient: GradientColors,
) {

    /** Grey ramp from the strongest (primary) to the faintest (disabled) tone. */
    @Immutable
    data class NeutralColors(
        val primary: Color,
        val secondary: Color,
        val tertiary: Color,
        val disabled: Color,
    )

    /** Tones drawn on the opposite of the scheme's surface (light on dark and dark on light). */
    @Immutable
    data class InverseColors(
        val primary: Color,
        val secondary: Color,
        val pressed: Color,
    )

    /** One accent hue: base, and dark for its pressed or stronger state. */
    @Immutable
    data class AccentTone(
        val base: Color,
        val dark: Color,
    )

    @Immutable
    data class AccentColors(
        val blue: AccentTone,
        val green: AccentTone,
        val red: AccentTone,
        val orange: AccentTone,
        val violet: AccentTone,
    )

    /** Pale tint of an accent hue, for the backgrounds of badges and plates. */
    @Immutable
    data class SubtleTone(
        val light: Color,
    )

    @Immutable
    data class AccentSubtleColors(
        val blue: SubtleTone,
        val green: SubtleTone,
        val red: SubtleTone,
        val orange: SubtleTone,
        val violet: SubtleTone,
    )

    @Immutable
    data class SurfaceColors(
        val primary: Color,
        val secondary: Color,
    )

    /** Fills of toggles, checkboxes and segmented controls. */
    @Immutable
    data class ControlColors(
        val selected: Color,
        val unselected: Color,
        val disabled: Color,
    )

    @Immutable
    data class TextColors(
        val neutral: NeutralColors,
        val inverse: InverseColors,
        val accent: AccentColors,
        val link: Color,
        /** Prices and notes of a discount, apart from the brand accent. */
        val discount: Color,
        val onGradient: OnGradientColors,
    )

    /** Text drawn on the promo gradient. */
    @Immutable
    data class OnGradientColors(
        val primary: Color,
    )

    /**
     * primary is the screen background and overlay the dimmed layer under dialogs and system bars;
     * contentPrimary, specialTextOnOverlay, specialTableContainer (the brand colour) and
     * specialElementGreenSecond are the roles ZalrezoTheme hands to the Material theme.
     */
    @Immutable
    data class BackgroundColors(
        val primary: Color,
        val overlay: Color,
        val contentPrimary: Color,
        val specialTextOnOverlay: Color,
        val specialTableContainer: Color,
        val specialElementGreenSecond: Color,
        val neutral: NeutralColors,
        val surface: SurfaceColors,
        val inverse: InverseColors,
        val accent: AccentColors,
        val accentSubtle: AccentSubtleColors,
        val control: ControlColors,
    )

    @Immutable
    data class IconColors(
        val neutral: NeutralColors,
        val inverse: InverseColors,
        val accent: AccentColors,
    )

    @Immutable
    data class BorderNeutralColors(
        val base: Color,
        val dark: Color,
        val tertiary: Color,
    )

    @Immutable
    data class BorderAccentColors(
        val blue: Color,
        val green: Color,
        val red: Color,
        val orange: Color,
        val violet: Color,
    )

    @Immutable
    data class BorderControlColors(
        val regular: Color,
    )

    @Immutable
    data class BorderColors(
        val neutral: BorderNeutralColors,
        val accent: BorderAccentColors,
        val control: BorderControlColors,
    )

    /**
     * Gradient stops and text colour of the discount card on the paid-services screens: a plain
     * discount draws on the two-stop gradient, a permanent one on the three-stop gradient with
     * permanentTextColor for its text.
     */
    @Immutable
    data class VasDiscountPalette(
        val gradientStart: ZalrezoColor,
        val gradientEnd: ZalrezoColor,
        val permanentGradientStart: ZalrezoColor,
        val permanentGradientCenter: ZalrezoColor,
        val permanentGradientEnd: ZalrezoColor,
        val permanentTextColor: ZalrezoColor,
    )

    @Immutable
    data class VasDiscountColors(
        val palette: VasDiscountPalette,
    )

    /** Foreground of the bonus accent: the bonus amounts credited back on purchases. */
    @Immutable
    data class BonusForegroundColors(
        val primary: Color,
    )

    @Immutable
    data class BonusColors(
        val foreground: BonusForegroundColors,
    )

    /** Accents of their own meaning, apart from the hue ramps of text/background/icon. */
    @Immutable
    data class AccentRoleColors(
        val bonus: BonusColors,
    )

    /** Three stops of the promo-code gradient, start to end. */
    @Immutable
    data class PromoGradient(
        val start: ZalrezoColor,
        val center: ZalrezoColor,
        val end: ZalrezoColor,
    )

    @Immutable
    data class GradientColors(
        val promo: PromoGradient,
    )
}
