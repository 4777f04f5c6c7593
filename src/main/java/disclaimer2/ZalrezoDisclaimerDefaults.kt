/*
 * Builds the disclaimer colour schemes, one composable function per variant, each reading the
 * current ZalrezoTheme colour tokens and wrapping every token in ZalrezoColor. Because they read
 * ZalrezoTheme.colors, they are marked @Composable and must be called from composition, and each
 * call constructs a new ZalrezoDisclaimerColors. The variants differ in their background, link,
 * icon and border tokens. All but the black variant keep the title and description on the neutral
 * primary text colour.
 */
package disclaimer2

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor

/**
 * The grey scheme stays neutral except for the clickable text, which takes the green accent text
 * colour; icons use tertiary for the tint and secondary when selected.
 */
@Composable
fun zalrezoDisclaimerGreyColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    descriptionColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    backgroundColor = ZalrezoColor(ZalrezoTheme.colors.background.neutral.secondary),
    clickableTextColor = ZalrezoColor(ZalrezoTheme.colors.text.accent.green.base),
    iconTintColor = ZalrezoColor(ZalrezoTheme.colors.icon.neutral.tertiary),
    iconListSelectedColor = ZalrezoColor(ZalrezoTheme.colors.icon.neutral.secondary),
    cardStrokeColor = ZalrezoColor(ZalrezoTheme.colors.border.neutral.base)
)

/**
 * The green scheme uses a light subtle-green background, green base for the link text and icon
 * tint, dark green for selected icons, and the green accent border.
 */
@Composable
fun zalrezoDisclaimerGreenColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    descriptionColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    backgroundColor = ZalrezoColor(ZalrezoTheme.colors.background.accentSubtle.green.light),
    clickableTextColor = ZalrezoColor(ZalrezoTheme.colors.text.accent.green.base),
    iconTintColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.green.base),
    iconListSelectedColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.green.dark),
    cardStrokeColor = ZalrezoColor(ZalrezoTheme.colors.border.accent.green)
)

/**
 * The blue scheme follows the green one token for token, with blue in place of green for the
 * background, link, icon and border colours.
 */
@Composable
fun zalrezoDisclaimerBlueColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    descriptionColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    backgroundColor = ZalrezoColor(ZalrezoTheme.colors.background.accentSubtle.blue.light),
    clickableTextColor = ZalrezoColor(ZalrezoTheme.colors.text.accent.blue.base),
    iconTintColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.blue.base),
    iconListSelectedColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.blue.dark),
    cardStrokeColor = ZalrezoColor(ZalrezoTheme.colors.border.accent.blue)
)

/**
 * The orange scheme follows the same pattern with orange tokens: a light subtle background, base
 * link and tint colours, a dark selected icon, and the orange border.
 */
@Composable
fun zalrezoDisclaimerOrangeColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    descriptionColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    backgroundColor = ZalrezoColor(ZalrezoTheme.colors.background.accentSubtle.orange.light),
    clickableTextColor = ZalrezoColor(ZalrezoTheme.colors.text.accent.orange.base),
    iconTintColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.orange.base),
    iconListSelectedColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.orange.dark),
    cardStrokeColor = ZalrezoColor(ZalrezoTheme.colors.border.accent.orange)
)

/**
 * The violet scheme uses a light subtle-violet background and violet accent tokens for the link
 * text, icons and card border.
 */
@Composable
fun zalrezoDisclaimerVioletColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    descriptionColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    backgroundColor = ZalrezoColor(ZalrezoTheme.colors.background.accentSubtle.violet.light),
    clickableTextColor = ZalrezoColor(ZalrezoTheme.colors.text.accent.violet.base),
    iconTintColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.violet.base),
    iconListSelectedColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.violet.base),
    cardStrokeColor = ZalrezoColor(ZalrezoTheme.colors.border.accent.violet)
)

/**
 * The red scheme uses a light subtle-red background and red accent tokens for the link text, icons
 * and card border.
 */
@Composable
fun zalrezoDisclaimerRedColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    descriptionColor = ZalrezoColor(ZalrezoTheme.colors.text.neutral.primary),
    backgroundColor = ZalrezoColor(ZalrezoTheme.colors.background.accentSubtle.red.light),
    clickableTextColor = ZalrezoColor(ZalrezoTheme.colors.text.accent.red.base),
    iconTintColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.red.base),
    iconListSelectedColor = ZalrezoColor(ZalrezoTheme.colors.icon.accent.red.base),
    cardStrokeColor = ZalrezoColor(ZalrezoTheme.colors.border.accent.red)
)

/**
 * The black scheme inverts the palette: title, description, background and both icon colours come
 * from inverse tokens. Links keep the green accent and the stroke stays neutral base, matching the
 * grey scheme.
 */
@Composable
fun zalrezoDisclaimerBlackColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoColor(ZalrezoTheme.colors.text.inverse.primary),
    descriptionColor = ZalrezoColor(ZalrezoTheme.colors.text.inverse.primary),
    backgroundColor = ZalrezoColor(ZalrezoTheme.colors.background.inverse.primary),
    clickableTextColor = ZalrezoColor(ZalrezoTheme.colors.text.accent.green.base),
    iconTintColor = ZalrezoColor(ZalrezoTheme.colors.icon.inverse.primary),
    iconListSelectedColor = ZalrezoColor(ZalrezoTheme.colors.icon.inverse.primary),
    cardStrokeColor = ZalrezoColor(ZalrezoTheme.colors.border.neutral.base)
)
