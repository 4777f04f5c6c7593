/*
 * Renders a promotional card offering banner placements. It shows a title, body text and an
 * outline button, then a phone entry on its own line, email and Viber entries side by side, and an
 * illustration at the bottom. It keeps no screen state of its own: each of the four tappable
 * elements only forwards a DraroLiaAction through onAction. The card's gradient depends on the
 * system dark theme. The background and border share the large shape so their outlines match.
 */
package drarolia.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.designsystem.modifiers.zalrezoClip
import by.zalrezo.compose.designsystem.modifiers.zalrezoHorizontalGradientBackground
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew as TextWithIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage as ResourceImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as themedText
import by.zalrezo.resources.R
import button.ButtonSize
import button.zalrezoOutlineAccentGreenButtonColors as outlineAccentGreenButtonColors
import buttons.ZalrezoButtonNew as ButtonWithText
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import icons.IconDefaults
import app.detail.Phone
import app.icons.Email
import app.partner.ui.DraroLiaAction
import app.partner.ui.ContactOption
import app.theme.tokens.ZalrezoTheme as AppTheme
import icons.ZalrezoIcons
import icons3.Viber

/**
 * The caller handles navigation and contact actions, receiving OnBannerInfoClicked or
 * OnContactClicked through onAction. The caller's modifier comes first in the chain, ahead of the
 * card's own width, background and border.
 */
@Composable
fun DraroLiaBannersView(
    onAction: (DraroLiaAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Dark theme blends promo start into promo end, while light theme blends start into promo
    // center. The check runs during composition, so a change in system theme picks the other pair.
    val gradient = if (isSystemInDarkTheme()) {
        listOf(
            AppTheme.colors.gradient.promo.start,
            AppTheme.colors.gradient.promo.end
        )
    } else {
        listOf(
            AppTheme.colors.gradient.promo.start,
            AppTheme.colors.gradient.promo.center
        )
    }

    // The gradient background and the 4.dp green border both use the large shape, so the fill
    // follows the same rounded outline as the border. Padding is uneven, with 32.dp on top and
    // 40.dp at the bottom.
    KufarCardColumn(
        modifier = modifier
            .fillMaxWidth()
            .zalrezoHorizontalGradientBackground(gradient, AppTheme.shapes.large)
            .zalrezoBorder(
                borderColor = AppTheme.colors.border.accent.green,
                borderWidth = 4.dp,
                zalrezoShape = AppTheme.shapes.large
            ),
        horizontalAlignment = Alignment.Start,
        contentPadding = PaddingValues(
            start = 24.dp,
            top = 32.dp,
            end = 24.dp,
            bottom = 40.dp,
        )
    ) {
        themedText(
            text = stringResource(R.string.become_partner_show_millions),
            style = AppTheme.typography.title
        )
        BackgroundSpacer(height = 16.dp)
        themedText(
            text = stringResource(R.string.become_partner_try_banners),
            style = AppTheme.typography.body
        )
        BackgroundSpacer(height = 24.dp)
        // The button holds no state; a tap only sends OnBannerInfoClicked.
        ButtonWithText(
            text = stringResource(R.string.become_partner_know_more),
            size = ButtonSize.Medium,
            onClick = { onAction(DraroLiaAction.OnBannerInfoClicked) },
            colors = outlineAccentGreenButtonColors()
        )
        BackgroundSpacer(height = 24.dp)
        // Modifier order matters here. Clip comes before clickable so the ripple stays inside the
        // medium shape, and padding(4.dp) comes after so the 4.dp ring around the icon and text is
        // part of the touch and ripple area. The 4.dp passed to ignoreParentsPadding matches that
        // inner padding.
        TextWithIcon(
            modifier = Modifier
                .ignoreParentsPadding(4.dp, 4.dp)
                .zalrezoClip(AppTheme.shapes.medium)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(
                        color = AppTheme.colors.background.inverse.pressed
                    ),
                    onClick = {
                        onAction(DraroLiaAction.OnContactClicked(ContactOption.Phone()))
                    }
                )
                .padding(4.dp),
            icon = ZalrezoIcons.Sharp.Phone,
            text = stringResource(R.string.become_partner_phone),
            textStyle = AppTheme.typography.body,
            textColor = AppTheme.colors.text.neutral.primary,
            color = AppTheme.colors.icon.accent.green.base,
            iconSize = DpSize(24.dp, 24.dp),
            spacing = 6.dp,
        )
        BackgroundSpacer(height = 16.dp)
        // Email and Viber share one row, with a 16.dp horizontal spacer between them, using the
        // same clip, clickable and padding order as the phone entry.
        Row {
            TextWithIcon(
                modifier = Modifier
                    .ignoreParentsPadding(4.dp, 4.dp)
                    .zalrezoClip(AppTheme.shapes.medium)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = AppTheme.colors.background.inverse.pressed
                        ),
                        onClick = { onAction(DraroLiaAction.OnContactClicked(ContactOption.Email())) }
                    )
                    .padding(4.dp),
                icon = IconDefaults.Email,
                text = stringResource(R.string.become_partner_mail),
                textStyle = AppTheme.typography.body,
                textColor = AppTheme.colors.text.neutral.primary,
                color = AppTheme.colors.icon.accent.green.base,
                iconSize = DpSize(24.dp, 24.dp),
                spacing = 6.dp
            )
            BackgroundSpacer(width = 16.dp)
            TextWithIcon(
                modifier = Modifier
                    .ignoreParentsPadding(4.dp, 4.dp)
                    .zalrezoClip(AppTheme.shapes.medium)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(
                            color = AppTheme.colors.background.inverse.pressed
                        ),
                        onClick = { onAction(DraroLiaAction.OnContactClicked(ContactOption.Viber())) }
                    )
                    .padding(4.dp),
                icon = IconDefaults.Rounded.Viber,
                text = stringResource(R.string.become_partner_viber),
                textStyle = AppTheme.typography.body,
                color = AppTheme.colors.icon.accent.green.base,
                iconSize = DpSize(24.dp, 24.dp),
                spacing = 6.dp
            )
        }
        BackgroundSpacer(height = 32.dp)
        // The illustration closes the card, with 32.dp above it and the 40.dp bottom content
        // padding below.
        ResourceImage(resId = R.drawable.ic_become_partner_banners)
    }
}
