/*
 * Maps a ColorScheme onto grouped design tokens once, at construction: the constructor builds six
 * token groups, and each group's constructor copies roles of the scheme into plain immutable
 * holders. The private hues helper feeds the fill and stroke accents from three scheme groups per
 * hue, while the content and icon accents are written out hue by hue. Nothing is recomputed later,
 * so a different scheme needs a new AppColorScheme. A few tokens are alpha variants of a role
 * rather than the role itself: the overlay steps, the palette shadow and the text ramp's faint
 * tint.
 */
package app.theme2

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The design-token view of the theme's colours that ColorSpec resolution reads: fill, stroke,
 * content, icon, promo and palette groups. It holds no colours of its own; every token is one of
 * the wrapped ColorScheme's roles, so it follows whichever scheme (light or dark) it wraps. Hues
 * the scheme has no ramp for take the nearest one: indigo the violet ramp, amber the orange ramp
 * and teal the green ramp.
 */
@Immutable
class AppColorScheme(val scheme: ColorScheme) {
    /**
     * The six groups are independent, each built from scheme alone, so their order here has no
     * effect on the values.
     */
    val fill: FillTokens = FillTokens(scheme)
    val stroke: StrokeTokens = StrokeTokens(scheme)
    val content: ContentTokens = ContentTokens(scheme)
    val icon: IconTokens = IconTokens(scheme)
    /**
     * Badge and header fills for paid promotions, taken from the background accent ramps and one
     * pale tint.
     */
    val promo: PromoTokens = PromoTokens(scheme)
    val palette: PaletteTokens = PaletteTokens(scheme)

    /** One value per accent hue. */
    class Hues<T>(
        val blue: T,
        val green: T,
        val indigo: T,
        val amber: T,
        val red: T,
        val violet: T,
        val teal: T,
    )

    /** An accent hue from strongest to weakest. */
    class Ramp(val strong: Color, val medium: Color, val weak: Color)

    /** Text accent hue; subtle and faint are the pale tints used behind accent text. */
    class TextRamp(
        val strong: Color,
        val medium: Color,
        val weak: Color,
        val subtle: Color,
        val faint: Color,
    )

    /**
     * Every value here except accentMuted's strong step comes from a background role of the
     * scheme.
     */
    class FillTokens(scheme: ColorScheme) {
        // Strong is the hue's dark background tone, medium its base and weak its pale tint; for
        // blue that is background.accent.blue.dark, background.accent.blue.base and
        // accentSubtle.blue.light.
        val accent: Hues<Ramp> = hues(scheme) { tone, subtle, _ -> Ramp(tone.dark, tone.base, subtle.light) }
        // A quieter ramp: the border colour is strong and the pale tint is medium. Weak is the
        // same neutral secondary background for every hue, so it does not vary by hue.
        val accentMuted: Hues<Ramp> = hues(scheme) { _, subtle, border ->
            Ramp(border, subtle.light, scheme.background.neutral.secondary)
        }
        // brand.primary and surface.base both read scheme.background.primary, so remapping one
        // leaves the other unchanged.
        val brand: Brand = Brand(
            // the base surface (PrimaryBase): screens' bars, the filters' bottom panel, a selected tab's indicator
            primary = scheme.background.primary,
            secondary = scheme.background.specialElementGreenSecond,
            tertiary = scheme.background.accentSubtle.green.light,
        )
        // hovered and pressed share neutral.tertiary, so a control's fill looks the same in both
        // states.
        val control: Control = Control(
            enabled = scheme.background.control.unselected,
            hovered = scheme.background.neutral.tertiary,
            pressed = scheme.background.neutral.tertiary,
            selected = scheme.background.control.selected,
            disabled = scheme.background.control.disabled,
        )

        /** The dimming layer at rising strengths; heavy is the scheme's overlay itself. */
        val overlay: Overlay = Overlay(
            light = scheme.background.overlay.copy(alpha = 0.15f),
            medium = scheme.background.overlay.copy(alpha = 0.35f),
            dark = scheme.background.overlay.copy(alpha = 0.6f),
            heavy = scheme.background.overlay,
        )
        // Four elevation steps from four different background roles; base is the screen
        // background.
        val surface: Surface = Surface(
            base = scheme.background.primary,
            raised = scheme.background.surface.primary,
            sunken = scheme.background.surface.secondary,
            elevated = scheme.background.neutral.primary,
        )

        // These holders are plain classes, not data classes, so two instances with equal colours
        // still compare unequal.
        class Brand(val primary: Color, val secondary: Color, val tertiary: Color)
        class Control(
            val enabled: Color,
            val hovered: Color,
            val pressed: Color,
            val selected: Color,
            val disabled: Color,
        )
        class Overlay(val light: Color, val medium: Color, val dark: Color, val heavy: Color)
        class Surface(val base: Color, val raised: Color, val sunken: Color, val elevated: Color)
    }

    /**
     * Outline colours, mostly from border roles; control.selected and divider.inverse are the only
     * ones read from other groups.
     */
    class StrokeTokens(scheme: ColorScheme) {
        /**
         * selected reads the background control role, the same one fill.control.selected uses, so
         * a selected control's outline matches its fill.
         */
        val control: Control = Control(
            enabled = scheme.border.control.regular,
            hovered = scheme.border.neutral.dark,
            pressed = scheme.border.neutral.dark,
            selected = scheme.background.control.selected,
            disabled = scheme.border.neutral.tertiary,
            focused = scheme.border.accent.blue,
            error = scheme.border.accent.red,
        )
        /**
         * focused, error and disabled use the same roles as the control tokens above; only enabled
         * differs.
         */
        val input: Input = Input(
            enabled = scheme.border.neutral.base,
            focused = scheme.border.accent.blue,
            error = scheme.border.accent.red,
            disabled = scheme.border.neutral.tertiary,
        )
        /**
         * Only the border part of each hue is kept, so indigo gives the same colour as violet and
         * teal the same as green.
         */
        val accent: Hues<Color> = hues(scheme) { _, _, border -> border }
        /**
         * inverse is taken from the inverse secondary text colour, the only divider not read from
         * border.neutral.
         */
        val divider: Divider = Divider(
            base = scheme.border.neutral.base,
            strong = scheme.border.neutral.dark,
            subtle = scheme.border.neutral.tertiary,
            inverse = scheme.text.inverse.secondary,
        )

        class Control(
            val enabled: Color,
            val hovered: Color,
            val pressed: Color,
            val selected: Color,
            val disabled: Color,
            val focused: Color,
            val error: Color,
        )
        class Input(val enabled: Color, val focused: Color, val error: Color, val disabled: Color)
        class Divider(val base: Color, val strong: Color, val subtle: Color, val inverse: Color)
    }

    /**
     * Foreground text colours; accent is the only group here that also reads border and background
     * roles.
     */
    class ContentTokens(scheme: ColorScheme) {
        /**
         * warning is orange's base text tone and vip is its dark tone, so both are orange, with
         * vip the darker.
         */
        val status: Status = Status(
            success = scheme.text.accent.green.base,
            warning = scheme.text.accent.orange.base,
            error = scheme.text.accent.red.base,
            info = scheme.text.accent.blue.base,
            vip = scheme.text.accent.orange.dark,
        )
        /**
         * rating reuses warning's colour and complaint reuses error's; light and lighter are the
         * tertiary and disabled greys.
         */
        val text: Text = Text(
            primary = scheme.text.neutral.primary,
            secondary = scheme.text.neutral.secondary,
            light = scheme.text.neutral.tertiary,
            lighter = scheme.text.neutral.disabled,
            rating = scheme.text.accent.orange.base,
            complaint = scheme.text.accent.red.base,
        )
        /**
         * Visited links take the violet accent text base.
         */
        val link: Link = Link(enabled = scheme.text.link, visited = scheme.text.accent.violet.base)
        /**
         * tertiary maps to the scheme's pressed inverse tone. disabled falls back to the neutral
         * disabled grey, because scheme.text.inverse has no disabled role.
         */
        val inverse: Inverse = Inverse(
            primary = scheme.text.inverse.primary,
            secondary = scheme.text.inverse.secondary,
            tertiary = scheme.text.inverse.pressed,
            disabled = scheme.text.neutral.disabled,
        )
        /**
         * Built by hand instead of with hues, because a text ramp mixes three sources. For blue,
         * strong is text.accent.blue.dark, medium is text.accent.blue.base, weak is
         * border.accent.blue and subtle is accentSubtle.blue.light.
         */
        val accent: Hues<TextRamp> = Hues(
            blue = textRamp(scheme.text.accent.blue, scheme.border.accent.blue, scheme.background.accentSubtle.blue),
            green = textRamp(scheme.text.accent.green, scheme.border.accent.green, scheme.background.accentSubtle.green),
            indigo = textRamp(scheme.text.accent.violet, scheme.border.accent.violet, scheme.background.accentSubtle.violet),
            amber = textRamp(scheme.text.accent.orange, scheme.border.accent.orange, scheme.background.accentSubtle.orange),
            red = textRamp(scheme.text.accent.red, scheme.border.accent.red, scheme.background.accentSubtle.red),
            violet = textRamp(scheme.text.accent.violet, scheme.border.accent.violet, scheme.background.accentSubtle.violet),
            teal = textRamp(scheme.text.accent.green, scheme.border.accent.green, scheme.background.accentSubtle.green),
        )

        class Status(val success: Color, val warning: Color, val error: Color, val info: Color, val vip: Color)
        class Text(
            val primary: Color,
            val secondary: Color,
            val light: Color,
            val lighter: Color,
            val rating: Color,
            val complaint: Color,
        )
        class Link(val enabled: Color, val visited: Color)
        class Inverse(val primary: Color, val secondary: Color, val tertiary: Color, val disabled: Color)

        /**
         * faint is subtle at alpha 0.5; copy sets the alpha rather than multiplying it, so a tint
         * already at alpha 0.8 ends at 0.5.
         */
        private fun textRamp(tone: ColorScheme.AccentTone, border: Color, tint: ColorScheme.SubtleTone) =
            TextRamp(
                strong = tone.dark,
                medium = tone.base,
                weak = border,
                subtle = tint.light,
                faint = tint.light.copy(alpha = 0.5f),
            )
    }

    /**
     * Icon colours; accent.weak reads border roles, and brand primary and secondary read
     * background roles.
     */
    class IconTokens(scheme: ColorScheme) {
        /**
         * Strong and medium come from the icon accent tones, and weak comes from the border accent
         * of the same hue, as in the text ramp.
         */
        val accent: Hues<Ramp> = Hues(
            blue = Ramp(scheme.icon.accent.blue.dark, scheme.icon.accent.blue.base, scheme.border.accent.blue),
            green = Ramp(scheme.icon.accent.green.dark, scheme.icon.accent.green.base, scheme.border.accent.green),
            indigo = Ramp(scheme.icon.accent.violet.dark, scheme.icon.accent.violet.base, scheme.border.accent.violet),
            amber = Ramp(scheme.icon.accent.orange.dark, scheme.icon.accent.orange.base, scheme.border.accent.orange),
            red = Ramp(scheme.icon.accent.red.dark, scheme.icon.accent.red.base, scheme.border.accent.red),
            violet = Ramp(scheme.icon.accent.violet.dark, scheme.icon.accent.violet.base, scheme.border.accent.violet),
            teal = Ramp(scheme.icon.accent.green.dark, scheme.icon.accent.green.base, scheme.border.accent.green),
        )
        /**
         * primary is specialTableContainer, the brand colour, not fill.brand.primary, which is the
         * screen background.
         */
        val brand: Brand = Brand(
            primary = scheme.background.specialTableContainer,
            secondary = scheme.background.specialElementGreenSecond,
            tertiary = scheme.icon.neutral.tertiary,
        )
        /**
         * Icons on inverse surfaces; the inverse pressed tone is not used here.
         */
        val alternate: Alternate = Alternate(
            primary = scheme.icon.inverse.primary,
            secondary = scheme.icon.inverse.secondary,
        )

        class Brand(val primary: Color, val secondary: Color, val tertiary: Color)
        class Alternate(val primary: Color, val secondary: Color)
    }

    class PromoTokens(scheme: ColorScheme) {
        /**
         * Several badges share a colour. bumpTeal and bumpHeader are both green dark, and
         * bumpIndigo matches packageX13Header. bumpAmber, highlightHeader and vipHeader are orange
         * base, while packageX9Header and vipX10Header are orange dark.
         */
        val badges: Badges = Badges(
            bumpGreen = scheme.background.accent.green.base,
            bumpBlue = scheme.background.accent.blue.base,
            bumpAmber = scheme.background.accent.orange.base,
            bumpRed = scheme.background.accent.red.base,
            bumpTeal = scheme.background.accent.green.dark,
            bumpIndigo = scheme.background.accent.violet.dark,
            bumpHeader = scheme.background.accent.green.dark,
            highlightHeader = scheme.background.accent.orange.base,
            packageX13Header = scheme.background.accent.violet.dark,
            packageX6Header = scheme.background.accent.blue.dark,
            packageX9Header = scheme.background.accent.orange.dark,
            packagesHeader = scheme.background.accent.violet.base,
            ribbonHeader = scheme.background.accent.red.dark,
            ribbonBadge = scheme.background.accent.red.base,
            vipX10Header = scheme.background.accent.orange.dark,
            vipHeader = scheme.background.accent.orange.base,
            vipAccent = scheme.background.accentSubtle.orange.light,
        )

        /**
         * Seventeen fields, one per badge token, all filled from background roles.
         */
        class Badges(
            val bumpGreen: Color,
            val bumpBlue: Color,
            val bumpAmber: Color,
            val bumpRed: Color,
            val bumpTeal: Color,
            val bumpIndigo: Color,
            val bumpHeader: Color,
            val highlightHeader: Color,
            val packageX13Header: Color,
            val packageX6Header: Color,
            val packageX9Header: Color,
            val packagesHeader: Color,
            val ribbonHeader: Color,
            val ribbonBadge: Color,
            val vipX10Header: Color,
            val vipHeader: Color,
            val vipAccent: Color,
        )
    }

    /** Layers drawn around content: scrim under dialogs, shadow under raised parts, backdrop. */
    class PaletteTokens(scheme: ColorScheme) {
        /**
         * scrim is the same colour as fill.overlay.heavy.
         */
        val scrim: Color = scheme.background.overlay
        /**
         * shadow matches fill.overlay.light, since both are the overlay colour at alpha 0.15.
         */
        val shadow: Color = scheme.background.overlay.copy(alpha = 0.15f)
        /**
         * backdrop is the same role as the weak step of fill.accentMuted.
         */
        val backdrop: Color = scheme.background.neutral.secondary
    }

    /**
     * Private, so hues can be called only from AppColorScheme and the token classes nested in it.
     */
    private companion object {
        /**
         * Builds one value per hue from the scheme's background accent, its pale tint and its
         * border colour.
         */
        fun <T> hues(
            scheme: ColorScheme,
            build: (ColorScheme.AccentTone, ColorScheme.SubtleTone, Color) -> T,
        ): Hues<T> {
            // The three accent groups are read once and shared by all seven calls of build.
            val tone = scheme.background.accent
            val tint = scheme.background.accentSubtle
            val border = scheme.border.accent
            // build runs seven times from five scheme hues. indigo reuses violet's arguments and
            // teal reuses green's, so each pair gets equal values whenever build depends only on
            // its arguments, as every lambda in this class does.
            return Hues(
                blue = build(tone.blue, tint.blue, border.blue),
                green = build(tone.green, tint.green, border.green),
                indigo = build(tone.violet, tint.violet, border.violet),
                amber = build(tone.orange, tint.orange, border.orange),
                red = build(tone.red, tint.red, border.red),
                violet = build(tone.violet, tint.violet, border.violet),
                teal = build(tone.green, tint.green, border.green),
            )
        }
    }
}
