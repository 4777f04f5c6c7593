package disclaimer2

import androidx.compose.runtime.Composable
import app.theme.tokens.ZalrezoTheme

/**
 * The grey and black palettes share the same border token, unlike the coloured palettes, which
 * take theirs from the quaternary border group.
 */
@Composable
fun zalrezoDisclaimerGreyColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoTheme.colors.text.secondary.primary,
    descriptionColor = ZalrezoTheme.colors.text.secondary.primary,
    backgroundColor = ZalrezoTheme.colors.background.secondary.secondary,
    clickableTextColor = ZalrezoTheme.colors.text.primary.secondary.tertiary,
    iconTintColor = ZalrezoTheme.colors.icon.secondary.tertiary,
    iconListSelectedColor = ZalrezoTheme.colors.icon.secondary.senary,
    cardStrokeColor = ZalrezoTheme.colors.border.secondary.primary
)

/**
 * The green, blue, orange, violet and red palettes differ only in which colour group they pick;
 * title and description stay on the same secondary text token throughout.
 */
@Composable
fun zalrezoDisclaimerGreenColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoTheme.colors.text.secondary.primary,
    descriptionColor = ZalrezoTheme.colors.text.secondary.primary,
    backgroundColor = ZalrezoTheme.colors.background.quinary.secondary.tertiary,
    clickableTextColor = ZalrezoTheme.colors.text.primary.secondary.tertiary,
    iconTintColor = ZalrezoTheme.colors.icon.primary.secondary.tertiary,
    iconListSelectedColor = ZalrezoTheme.colors.icon.primary.secondary.primary,
    cardStrokeColor = ZalrezoTheme.colors.border.quaternary.secondary
)

@Composable
fun zalrezoDisclaimerBlueColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoTheme.colors.text.secondary.primary,
    descriptionColor = ZalrezoTheme.colors.text.secondary.primary,
    backgroundColor = ZalrezoTheme.colors.background.quinary.primary.tertiary,
    clickableTextColor = ZalrezoTheme.colors.text.primary.primary.tertiary,
    iconTintColor = ZalrezoTheme.colors.icon.primary.primary.tertiary,
    iconListSelectedColor = ZalrezoTheme.colors.icon.primary.primary.primary,
    cardStrokeColor = ZalrezoTheme.colors.border.quaternary.primary
)

/**
 * Orange takes its icon tint from the quinary shade rather than tertiary, unlike the other
 * coloured palettes.
 */
@Composable
fun zalrezoDisclaimerOrangeColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoTheme.colors.text.secondary.primary,
    descriptionColor = ZalrezoTheme.colors.text.secondary.primary,
    backgroundColor = ZalrezoTheme.colors.background.quinary.tertiary.tertiary,
    clickableTextColor = ZalrezoTheme.colors.text.primary.tertiary.tertiary,
    iconTintColor = ZalrezoTheme.colors.icon.primary.tertiary.quinary,
    iconListSelectedColor = ZalrezoTheme.colors.icon.primary.tertiary.secondary,
    cardStrokeColor = ZalrezoTheme.colors.border.quaternary.tertiary
)

/**
 * Here, as in the red palette, the selected list icon uses the same token as the icon tint, so
 * selection shows no colour change.
 */
@Composable
fun zalrezoDisclaimerVioletColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoTheme.colors.text.secondary.primary,
    descriptionColor = ZalrezoTheme.colors.text.secondary.primary,
    backgroundColor = ZalrezoTheme.colors.background.quinary.senary.tertiary,
    clickableTextColor = ZalrezoTheme.colors.text.primary.senary.tertiary,
    iconTintColor = ZalrezoTheme.colors.icon.primary.senary.tertiary,
    iconListSelectedColor = ZalrezoTheme.colors.icon.primary.senary.tertiary,
    cardStrokeColor = ZalrezoTheme.colors.border.quaternary.senary
)

/**
 * The fourth colour group across background, text, icon and border keeps this palette consistent;
 * changing one token alone breaks the match.
 */
@Composable
fun zalrezoDisclaimerRedColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoTheme.colors.text.secondary.primary,
    descriptionColor = ZalrezoTheme.colors.text.secondary.primary,
    backgroundColor = ZalrezoTheme.colors.background.quinary.quaternary.tertiary,
    clickableTextColor = ZalrezoTheme.colors.text.primary.quaternary.tertiary,
    iconTintColor = ZalrezoTheme.colors.icon.primary.quaternary.tertiary,
    iconListSelectedColor = ZalrezoTheme.colors.icon.primary.quaternary.tertiary,
    cardStrokeColor = ZalrezoTheme.colors.border.quaternary.quaternary
)

/**
 * The black variant is the only one whose title and description use the tertiary text group
 * instead of secondary, and its clickable text reuses the grey palette's token.
 */
@Composable
fun zalrezoDisclaimerBlackColors(): ZalrezoDisclaimerColors = ZalrezoDisclaimerColors(
    titleColor = ZalrezoTheme.colors.text.tertiary.primary,
    descriptionColor = ZalrezoTheme.colors.text.tertiary.primary,
    backgroundColor = ZalrezoTheme.colors.background.quaternary.primary,
    clickableTextColor = ZalrezoTheme.colors.text.primary.secondary.tertiary,
    iconTintColor = ZalrezoTheme.colors.icon.tertiary.primary,
    iconListSelectedColor = ZalrezoTheme.colors.icon.tertiary.primary,
    cardStrokeColor = ZalrezoTheme.colors.border.secondary.primary
)
