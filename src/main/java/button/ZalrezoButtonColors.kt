package button

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import by.zalrezo.compose.designsystem.widgets.loader.model.ZalrezoLoaderColorToken

/**
 * The parameter names here do not match the fields they fill. borderColorDefault becomes
 * ZalrezoButtonColors.disabledBorderColor, and the parameter called disabledBorderColor becomes
 * rippleColor. A caller passing disabledBorderColor = x therefore changes the ripple, not the
 * disabled border. Renaming either parameter changes which field named-argument callers reach. The
 * mainColor and accentColor defaults are both transparent. The loader defaults to INVERSE, as it
 * does in every accent variant.
 */
@Composable
public fun zalrezoAccentBlackButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.inverse.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.inverse.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = ZalrezoTheme.colors.background.inverse.primary,
    borderColorDefault: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.inverse.pressed,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.INVERSE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(borderColorDefault),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(disabledBorderColor),
    loaderColorToken
)

/**
 * Same name-to-field remapping as zalrezoAccentBlackButtonColors: borderColorDefault fills
 * disabledBorderColor, and disabledBorderColor fills rippleColor. The blue variant differs from
 * black only in two defaults, blue base for disabledBackgroundColor and blue dark for the ripple
 * slot. All other defaults match the black variant.
 */
@Composable
public fun zalrezoAccentBlueButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.inverse.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.inverse.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = ZalrezoTheme.colors.background.accent.blue.base,
    borderColorDefault: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.accent.blue.dark,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.INVERSE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(borderColorDefault),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(disabledBorderColor),
    loaderColorToken
)

/**
 * Same name-to-field remapping as the other accent builders: borderColorDefault goes to
 * disabledBorderColor, and disabledBorderColor goes to rippleColor. Only the green base and green
 * dark defaults set this variant apart from the black one.
 */
@Composable
public fun zalrezoAccentGreenButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.inverse.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.inverse.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = ZalrezoTheme.colors.background.accent.green.base,
    borderColorDefault: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.accent.green.dark,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.INVERSE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(borderColorDefault),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(disabledBorderColor),
    loaderColorToken
)

/**
 * Same name-to-field remapping as the other accent builders: borderColorDefault goes to
 * disabledBorderColor, and disabledBorderColor goes to rippleColor. Only the orange base and
 * orange dark defaults set this variant apart from the black one.
 */
@Composable
public fun zalrezoAccentOrangeButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.inverse.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.inverse.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = ZalrezoTheme.colors.background.accent.orange.base,
    borderColorDefault: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.accent.orange.dark,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.INVERSE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(borderColorDefault),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(disabledBorderColor),
    loaderColorToken
)

/**
 * Same name-to-field remapping as the other accent builders: borderColorDefault goes to
 * disabledBorderColor, and disabledBorderColor goes to rippleColor. Only the red base and red dark
 * defaults set this variant apart from the black one.
 */
@Composable
public fun zalrezoAccentRedButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.inverse.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.inverse.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = ZalrezoTheme.colors.background.accent.red.base,
    borderColorDefault: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.accent.red.dark,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.INVERSE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(borderColorDefault),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(disabledBorderColor),
    loaderColorToken
)

/**
 * Same name-to-field remapping as the other accent builders: borderColorDefault goes to
 * disabledBorderColor, and disabledBorderColor goes to rippleColor. Only the violet base and
 * violet dark defaults set this variant apart from the black one.
 */
@Composable
public fun zalrezoAccentVioletButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.inverse.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.inverse.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = ZalrezoTheme.colors.background.accent.violet.base,
    borderColorDefault: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.accent.violet.dark,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.INVERSE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(borderColorDefault),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(disabledBorderColor),
    loaderColorToken
)

/**
 * Unlike the accent builders, every parameter here passes straight to the field of the same name.
 * The disabled background and mainColor default to transparent, and accentColor does too. The
 * ripple uses the light subtle green, and the loader token is GREEN, matching the other green
 * variants. Each default is read from ZalrezoTheme during composition, so it follows the active
 * theme unless the caller overrides it.
 */
@Composable
public fun zalrezoGhostGreenButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.green.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.green.base,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.green.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.GREEN,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping, as in zalrezoGhostGreenButtonColors. borderColor defaults to the dark
 * orange icon token rather than the base one. The outline orange variant uses the same dark token,
 * so changing one of them without the other makes the two orange styles diverge.
 */
@Composable
public fun zalrezoGhostOrangeButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.orange.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.orange.dark,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = Color.Transparent,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.orange.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.ORANGE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. This differs from zalrezoOutlineBlackButtonColors only in mainColor,
 * which here defaults to border.neutral.dark instead of border.neutral.base. The ripple reuses the
 * neutral disabled background token, so the press feedback and the disabled border share one color
 * by default.
 */
@Composable
public fun zalrezoOutlineAccentBlackButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.neutral.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.neutral.dark,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.BLACK,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. mainColor takes the blue accent border, while the background, border,
 * ripple and loader defaults all follow the blue accent family. The disabled values are the same
 * as in every outline variant: neutral disabled text, a transparent background and the neutral
 * disabled border.
 */
@Composable
public fun zalrezoOutlineAccentBlueButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.blue.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.blue.base,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.accent.blue,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.blue.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.BLUE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. Green counterpart of zalrezoOutlineAccentBlueButtonColors. mainColor
 * uses the green accent border, where zalrezoOutlineGreenButtonColors uses the neutral base border.
 * Apart from that, the two green builders have the same defaults.
 */
@Composable
public fun zalrezoOutlineAccentGreenButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.green.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.green.base,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.accent.green,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.green.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.GREEN,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. borderColor defaults to the dark orange icon token, matching
 * zalrezoGhostOrangeButtonColors. mainColor uses the orange accent border, where the other
 * orange-family text and ripple tokens use base or light.
 */
@Composable
public fun zalrezoOutlineAccentOrangeButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.orange.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.orange.dark,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.accent.orange,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.orange.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.ORANGE,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. The red accent border fills mainColor. This is the only difference
 * from zalrezoOutlineRedButtonColors, which uses the neutral base border.
 */
@Composable
public fun zalrezoOutlineAccentRedButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.red.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.red.base,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.accent.red,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.red.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.RED,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. Violet has no non-accent outline builder here, so this is the only
 * outline style whose defaults use the violet family.
 */
@Composable
public fun zalrezoOutlineAccentVioletButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.violet.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.violet.base,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.accent.violet,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.violet.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.VIOLET,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. mainColor defaults to the neutral base border, in contrast to the
 * dark border in zalrezoOutlineAccentBlackButtonColors. The ripple shares its token with
 * disabledBorderColor.
 */
@Composable
public fun zalrezoOutlineBlackButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.neutral.primary,
    borderColor: Color = ZalrezoTheme.colors.icon.neutral.secondary,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.neutral.base,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.BLACK,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. The text, icon, ripple and loader defaults are green, but mainColor
 * stays on the neutral base border. That neutral border is the only default separating this
 * builder from zalrezoOutlineAccentGreenButtonColors.
 */
@Composable
public fun zalrezoOutlineGreenButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.green.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.green.base,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.neutral.base,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.green.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.GREEN,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)

/**
 * Direct one-to-one mapping. Red content on the neutral base border. Only mainColor differs from
 * zalrezoOutlineAccentRedButtonColors.
 */
@Composable
public fun zalrezoOutlineRedButtonColors(

    backgroundColor: Color = ZalrezoTheme.colors.text.accent.red.base,
    borderColor: Color = ZalrezoTheme.colors.icon.accent.red.base,
    disabledContentColor: Color = ZalrezoTheme.colors.text.neutral.disabled,
    disabledBackgroundColor: Color = Color.Transparent,
    disabledBorderColor: Color = ZalrezoTheme.colors.background.neutral.disabled,
    mainColor: Color = ZalrezoTheme.colors.border.neutral.base,
    accentColor: Color = Color.Transparent,
    rippleColor: Color = ZalrezoTheme.colors.background.accentSubtle.red.light,
    loaderColorToken: ZalrezoLoaderColorToken = ZalrezoLoaderColorToken.RED,

    ): ZalrezoButtonColorDefaults = ZalrezoButtonColorDefaults(
    ZalrezoColor(backgroundColor),
    ZalrezoColor(borderColor),
    ZalrezoColor(disabledContentColor),
    ZalrezoColor(disabledBackgroundColor),
    ZalrezoColor(disabledBorderColor),
    ZalrezoColor(mainColor),
    ZalrezoColor(accentColor),
    ZalrezoColor(rippleColor),
    loaderColorToken
)
