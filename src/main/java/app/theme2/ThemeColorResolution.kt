/*
 * Maps each ColorSpec token to a Color, either from an AppColorScheme or as a fixed Compose color.
 * resolveColor is a plain function that follows the scheme's nested groups (fill, stroke, content,
 * icon, promo, palette) to find the token's value. themeColor is the composable entry point: it
 * first chooses which scheme to read and which light/dark flag to pass, then calls resolveColor.
 * With no override it reads AppTheme.colors and takes the flag from that scheme; with an override
 * it wraps darkColorScheme or lightColorScheme instead. Only the LightDarkColor branch uses the
 * flag, and every other branch ignores it.
 */
package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme as AppTheme

/**
 * Resolves a ColorSpec to its color in the given scheme.
 *
 * @param isDark Selects the dark or light value of a [ColorSpec.LightDarkColor].
 */
fun resolveColor(color: ColorSpec, scheme: AppColorScheme, isDark: Boolean): Color {
    // This when is used as an expression and has no else branch, so it must cover every ColorSpec.
    // Adding a new spec type fails to compile until a branch is added here. Object specs are
    // matched with ==, and the only type check is the LightDarkColor case at the end.
    return when (color) {
        // Each branch only reads a property and never changes alpha. Calling withAlpha on the
        // result replaces the alpha, so withAlpha(0.3f) gives alpha 0.3f whatever the token's own
        // alpha is.
        FillAccentBlueStrong -> scheme.fill.accent.blue.strong
        FillAccentBlueMedium -> scheme.fill.accent.blue.medium
        FillAccentBlueWeak -> scheme.fill.accent.blue.weak
        // Not every spec name mirrors its token path. PrimaryBase reads fill.brand.primary and
        // SecondaryRole reads fill.brand.secondary, so look a spec up in this list rather than
        // inferring its color from its name.
        PrimaryBase -> scheme.fill.brand.primary
        SecondaryRole -> scheme.fill.brand.secondary
        FillBrandTertiary -> scheme.fill.brand.tertiary
        FillControlEnabled -> scheme.fill.control.enabled
        StrokeControlEnabled -> scheme.stroke.control.enabled
        ContentStatusSuccess -> scheme.content.status.success
        // The bump badge specs read promo.badges, a separate group from the accent tokens, so a
        // scheme can change them without affecting any accent color.
        BumpBadgeGreen -> scheme.promo.badges.bumpGreen
        BumpBadgeBlue -> scheme.promo.badges.bumpBlue
        BumpBadgeAmber -> scheme.promo.badges.bumpAmber
        BumpBadgeRed -> scheme.promo.badges.bumpRed
        BumpBadgeTeal -> scheme.promo.badges.bumpTeal
        BumpBadgeIndigo -> scheme.promo.badges.bumpIndigo
        BumpHeader -> scheme.promo.badges.bumpHeader
        FillOverlayLight -> scheme.fill.overlay.light
        StrokeInputEnabled -> scheme.stroke.input.enabled
        ContentTextPrimary -> scheme.content.text.primary
        ContentLinkEnabled -> scheme.content.link.enabled
        ContentInversePrimary -> scheme.content.inverse.primary
        FillAccentGreenStrong -> scheme.fill.accent.green.strong
        FillAccentIndigoStrong -> scheme.fill.accent.indigo.strong
        FillAccentAmberStrong -> scheme.fill.accent.amber.strong
        FillAccentRedStrong -> scheme.fill.accent.red.strong
        FillAccentVioletStrong -> scheme.fill.accent.violet.strong
        FillAccentTealStrong -> scheme.fill.accent.teal.strong
        FillAccentMutedBlueStrong -> scheme.fill.accentMuted.blue.strong
        FillAccentMutedGreenStrong -> scheme.fill.accentMuted.green.strong
        FillAccentMutedIndigoStrong -> scheme.fill.accentMuted.indigo.strong
        FillAccentMutedAmberStrong -> scheme.fill.accentMuted.amber.strong
        FillAccentMutedRedStrong -> scheme.fill.accentMuted.red.strong
        FillAccentMutedVioletStrong -> scheme.fill.accentMuted.violet.strong
        FillAccentMutedTealStrong -> scheme.fill.accentMuted.teal.strong
        StrokeInputFocused -> scheme.stroke.input.focused
        StrokeAccentBlue -> scheme.stroke.accent.blue
        StrokeAccentGreen -> scheme.stroke.accent.green
        StrokeAccentIndigo -> scheme.stroke.accent.indigo
        StrokeAccentAmber -> scheme.stroke.accent.amber
        StrokeAccentRed -> scheme.stroke.accent.red
        StrokeAccentViolet -> scheme.stroke.accent.violet
        StrokeAccentTeal -> scheme.stroke.accent.teal
        ContentAccentBlueStrong -> scheme.content.accent.blue.strong
        ContentAccentGreenStrong -> scheme.content.accent.green.strong
        ContentAccentIndigoStrong -> scheme.content.accent.indigo.strong
        ContentAccentRedStrong -> scheme.content.accent.red.strong
        ContentAccentVioletStrong -> scheme.content.accent.violet.strong
        ContentAccentTealStrong -> scheme.content.accent.teal.strong
        IconAccentBlueStrong -> scheme.icon.accent.blue.strong
        IconAccentGreenStrong -> scheme.icon.accent.green.strong
        IconAccentIndigoStrong -> scheme.icon.accent.indigo.strong
        IconAccentAmberStrong -> scheme.icon.accent.amber.strong
        IconAccentRedStrong -> scheme.icon.accent.red.strong
        IconAccentVioletStrong -> scheme.icon.accent.violet.strong
        IconAccentTealStrong -> scheme.icon.accent.teal.strong
        ContentAccentAmberStrong -> scheme.content.accent.amber.strong
        ContentAccentAmberMedium -> scheme.content.accent.amber.medium
        FillAccentGreenMedium -> scheme.fill.accent.green.medium
        FillAccentIndigoMedium -> scheme.fill.accent.indigo.medium
        FillAccentAmberMedium -> scheme.fill.accent.amber.medium
        FillAccentRedMedium -> scheme.fill.accent.red.medium
        FillAccentVioletMedium -> scheme.fill.accent.violet.medium
        FillAccentTealMedium -> scheme.fill.accent.teal.medium
        FillAccentMutedBlueMedium -> scheme.fill.accentMuted.blue.medium
        FillAccentMutedGreenMedium -> scheme.fill.accentMuted.green.medium
        FillAccentMutedIndigoMedium -> scheme.fill.accentMuted.indigo.medium
        FillAccentMutedAmberMedium -> scheme.fill.accentMuted.amber.medium
        FillAccentMutedRedMedium -> scheme.fill.accentMuted.red.medium
        FillAccentMutedVioletMedium -> scheme.fill.accentMuted.violet.medium
        FillAccentMutedTealMedium -> scheme.fill.accentMuted.teal.medium
        StrokeInputError -> scheme.stroke.input.error
        ContentTextSecondary -> scheme.content.text.secondary
        ContentAccentBlueMedium -> scheme.content.accent.blue.medium
        ContentAccentGreenMedium -> scheme.content.accent.green.medium
        ContentAccentIndigoMedium -> scheme.content.accent.indigo.medium
        ContentAccentRedMedium -> scheme.content.accent.red.medium
        ContentAccentVioletMedium -> scheme.content.accent.violet.medium
        ContentAccentTealMedium -> scheme.content.accent.teal.medium
        IconAccentBlueMedium -> scheme.icon.accent.blue.medium
        IconAccentGreenMedium -> scheme.icon.accent.green.medium
        IconAccentIndigoMedium -> scheme.icon.accent.indigo.medium
        IconAccentAmberMedium -> scheme.icon.accent.amber.medium
        IconAccentRedMedium -> scheme.icon.accent.red.medium
        IconAccentVioletMedium -> scheme.icon.accent.violet.medium
        IconAccentTealMedium -> scheme.icon.accent.teal.medium
        ContentAccentAmberWeak -> scheme.content.accent.amber.weak
        ContentAccentAmberSubtle -> scheme.content.accent.amber.subtle
        // DividerStyle reads stroke.divider.base. Its siblings StrokeDividerStrong,
        // StrokeDividerSubtle and StrokeDividerInverse further down follow the full-path naming.
        DividerStyle -> scheme.stroke.divider.base
        StrokeInputDisabled -> scheme.stroke.input.disabled
        StrokeControlHovered -> scheme.stroke.control.hovered
        FillControlHovered -> scheme.fill.control.hovered
        ContentStatusWarning -> scheme.content.status.warning
        HighlightHeader -> scheme.promo.badges.highlightHeader
        FillOverlayMedium -> scheme.fill.overlay.medium
        StrokeDividerStrong -> scheme.stroke.divider.strong
        // LightStyle and, further down, LighterStyle read the text tokens content.text.light and
        // content.text.lighter, not a fill or stroke group.
        LightStyle -> scheme.content.text.light
        ContentLinkVisited -> scheme.content.link.visited
        ContentInverseSecondary -> scheme.content.inverse.secondary
        StrokeDividerSubtle -> scheme.stroke.divider.subtle
        LighterStyle -> scheme.content.text.lighter
        ContentInverseTertiary -> scheme.content.inverse.tertiary
        StrokeDividerInverse -> scheme.stroke.divider.inverse
        FillAccentGreenWeak -> scheme.fill.accent.green.weak
        FillAccentIndigoWeak -> scheme.fill.accent.indigo.weak
        FillAccentAmberWeak -> scheme.fill.accent.amber.weak
        FillAccentRedWeak -> scheme.fill.accent.red.weak
        FillAccentVioletWeak -> scheme.fill.accent.violet.weak
        FillAccentTealWeak -> scheme.fill.accent.teal.weak
        FillAccentMutedBlueWeak -> scheme.fill.accentMuted.blue.weak
        FillAccentMutedGreenWeak -> scheme.fill.accentMuted.green.weak
        FillAccentMutedIndigoWeak -> scheme.fill.accentMuted.indigo.weak
        FillAccentMutedAmberWeak -> scheme.fill.accentMuted.amber.weak
        FillAccentMutedRedWeak -> scheme.fill.accentMuted.red.weak
        FillAccentMutedVioletWeak -> scheme.fill.accentMuted.violet.weak
        FillAccentMutedTealWeak -> scheme.fill.accentMuted.teal.weak
        // Main, the spec declared as a data object, resolves to the weak blue content accent, so
        // Main.themeColor() gives that token from the chosen scheme.
        Main -> scheme.content.accent.blue.weak
        ContentAccentGreenWeak -> scheme.content.accent.green.weak
        ContentAccentIndigoWeak -> scheme.content.accent.indigo.weak
        // NoTitleBadge reads the amber content accent's faint step, and DeleteIconColor on the
        // next line reads the weak red content accent.
        NoTitleBadge -> scheme.content.accent.amber.faint
        DeleteIconColor -> scheme.content.accent.red.weak
        ContentAccentVioletWeak -> scheme.content.accent.violet.weak
        ContentAccentTealWeak -> scheme.content.accent.teal.weak
        // PackageBadgeX6, PackageBadgeX9 and PackageBadgeX13 take the weak blue, amber and violet
        // icon accents. PackageBadgeX13 shares icon.accent.violet.weak with IconAccentVioletWeak,
        // so changing that token in a scheme changes both.
        PackageBadgeX6 -> scheme.icon.accent.blue.weak
        IconAccentGreenWeak -> scheme.icon.accent.green.weak
        IconAccentIndigoWeak -> scheme.icon.accent.indigo.weak
        PackageBadgeX9 -> scheme.icon.accent.amber.weak
        PackageBadgeX13 -> scheme.icon.accent.violet.weak
        // MainRole reads the weak red icon accent, which is a different spec from Main above.
        MainRole -> scheme.icon.accent.red.weak
        IconAccentVioletWeak -> scheme.icon.accent.violet.weak
        IconAccentTealWeak -> scheme.icon.accent.teal.weak
        StrokeControlPressed -> scheme.stroke.control.pressed
        FillControlPressed -> scheme.fill.control.pressed
        ContentStatusError -> scheme.content.status.error
        // The package header specs each read their own promo.badges entry, independent of the
        // package badge icon tokens above.
        PackageHeaderX13 -> scheme.promo.badges.packageX13Header
        PackageHeaderX6 -> scheme.promo.badges.packageX6Header
        PackageHeaderX9 -> scheme.promo.badges.packageX9Header
        PackagesHeader -> scheme.promo.badges.packagesHeader
        FillOverlayDark -> scheme.fill.overlay.dark
        FillSurfaceBase -> scheme.fill.surface.base
        PrimaryStyle -> scheme.icon.brand.primary
        PrimaryAlt -> scheme.icon.alternate.primary
        FillSurfaceRaised -> scheme.fill.surface.raised
        // RatingStarIconStyle reads a text token, content.text.rating, not one from the icon
        // group.
        RatingStarIconStyle -> scheme.content.text.rating
        StrokeControlSelected -> scheme.stroke.control.selected
        FillControlSelected -> scheme.fill.control.selected
        ContentStatusInfo -> scheme.content.status.info
        RibbonHeader -> scheme.promo.badges.ribbonHeader
        RibbonBadge -> scheme.promo.badges.ribbonBadge
        StrokeControlDisabled -> scheme.stroke.control.disabled
        FillSurfaceSunken -> scheme.fill.surface.sunken
        SecondaryStyle -> scheme.icon.brand.secondary
        IconAlternateSecondary -> scheme.icon.alternate.secondary
        FillSurfaceElevated -> scheme.fill.surface.elevated
        IconBrandTertiary -> scheme.icon.brand.tertiary
        FillOverlayHeavy -> scheme.fill.overlay.heavy
        ComplaintColor -> scheme.content.text.complaint
        ContentInverseDisabled -> scheme.content.inverse.disabled
        StrokeControlFocused -> scheme.stroke.control.focused
        FillControlDisabled -> scheme.fill.control.disabled
        // VipBadgeGold reads content.status.vip, while the other VIP specs below read
        // promo.badges.
        VipBadgeGold -> scheme.content.status.vip
        VipHeaderX10 -> scheme.promo.badges.vipX10Header
        VipHeader -> scheme.promo.badges.vipHeader
        VipAccent -> scheme.promo.badges.vipAccent
        StrokeControlError -> scheme.stroke.control.error

        // Fixed colors, independent of the scheme
        ColorSpec.Transparent -> Color.Transparent
        // Color.Unspecified is the Compose value for "no color set", so callers receive that value
        // itself rather than a replacement color.
        ColorSpec.Unspecified -> Color.Unspecified
        // White is the same in light and dark mode, because neither the scheme nor the flag is
        // consulted.
        ColorSpec.White -> Color.White

        // Unlike the three fixed colors above, the palette specs still come from the scheme, so
        // they change with the chosen light or dark scheme.
        PaletteScrim -> scheme.palette.scrim
        PaletteShadow -> scheme.palette.shadow
        PaletteBackdrop -> scheme.palette.backdrop

        // Explicit light/dark pair
        is ColorSpec.LightDarkColor -> if (isDark) color.dark.color else color.light.color
    }
}

/**
 * Resolves ColorSpec to the actual color.
 *
 * Usage in components:
 * ```
 * Text(
 *     text = title,
 *     color = titleColor.themeColor(),
 * )
 *
 * Text(
 *     text = label,
 *     color = labelColor.themeColor(isDark = true),  // force dark mode values
 * )
 * ```
 *
 * @param isDark Override dark mode detection. If null, uses the theme's colors and its mode.
 * @return the resolved color
 */
@Composable
fun ColorSpec.themeColor(isDark: Boolean? = null): Color {
    // An explicit isDark picks one of the fixed schemes and ignores the current AppTheme. Only a
    // null value reads the scheme provided by the surrounding theme.
    val scheme = when (isDark) {
        // An explicit true wraps darkColorScheme even inside a light AppTheme, so
        // FillSurfaceBase.themeColor(isDark = true) gives the dark surface value.
        true -> AppColorScheme(darkColorScheme)
        false -> AppColorScheme(lightColorScheme)
        // With null, the flag below is read from this wrapped scheme, so a theme whose colors
        // report dark makes LightDarkColor specs pick their dark value.
        null -> AppColorScheme(AppTheme.colors)
    }
    // The flag passed on to resolveColor only affects LightDarkColor specs. With null it follows
    // the scheme AppTheme supplied, so a LightDarkColor and a scheme token reflect the same mode.
    val actualDark = isDark ?: scheme.scheme.isDark

    // Trace: take a LightDarkColor whose light and dark values are A and B, used inside a dark
    // AppTheme. With isDark = false, the light scheme is built, actualDark is false, and the
    // result is A.color. With no argument, AppTheme.colors is used, actualDark becomes true, and
    // the result is B.color.
    return resolveColor(this, scheme, actualDark)
}
