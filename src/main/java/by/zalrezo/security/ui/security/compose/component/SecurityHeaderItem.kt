/*
 * Builds the top security card, from top to bottom: a bold title, an orange disclaimer that asks
 * the user to turn on MFA, a tappable MFA row that shows the current status, a divider and a
 * tappable change-password row. Only isMfaEnabled changes what is drawn. It shows or hides the
 * disclaimer with an expand, shrink and fade animation, and it picks the status caption. The
 * composable keeps no state of its own and sends every tap to the caller's callbacks, so the
 * caller must pass a new isMfaEnabled for the card to update.
 */
package by.zalrezo.security.ui.security.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandShrinkFadeAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew
import compose.widgets.dividers.ZalrezoHeightSpacer as KufarHeightSpacer
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider as KufarMaxWidthLinedDivider
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoAccentOrangeButtonColors as kufarAccentOrangeButtonColors
import button.zalrezoGhostOrangeButtonColors as kufarGhostOrangeButtonColors
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardColumn as ZalrezoCardColumn
import disclaimer2.ZalrezoDisclaimerSmall
import disclaimer2.zalrezoDisclaimerOrangeColors as orangeColors
import icons.IconHolderB
import app.icons.basic.ChevronThinRight
import icons.BasicIcons
import ui.typography.bold

@Composable
fun SecurityHeaderItem(
    modifier: Modifier = Modifier,
    isMfaEnabled: Boolean,
    onMfaClicked: () -> Unit,
    onMfaMoreInfoClicked: () -> Unit,
    onChangePasswordClicked: () -> Unit
) {
    ZalrezoCardColumn(
        modifier = modifier,
        shape = KufarTheme.shapes.card,
        backgroundColor = KufarTheme.colors.background.surface.primary,
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The column's own vertical padding is only 8dp, so this spacer puts the title 24dp below
        // the card's top edge.
        KufarHeightSpacer(height = 16.dp)

        ZalrezoTextNew(
            text = stringResource(id = R.string.security_header_title),
            style = bold(KufarTheme.typography.title)
        )

        // The disclaimer is only shown while MFA is off
        ZalrezoExpandShrinkFadeAnimatedVisibility(visible = isMfaEnabled.not()) {
            // The 16dp top padding sits inside the animated block, so it goes away together with
            // the disclaimer instead of leaving an empty gap. The "turn on" button calls the same
            // onMfaClicked as the MFA row below, so the caller gets the same event from both taps.
            ZalrezoDisclaimerSmall(
                modifier = Modifier.padding(top = 16.dp),
                colors = orangeColors(),
                icon = null,
                title = stringResource(id = R.string.security_header_disclaimer_title),
                description = stringResource(id = R.string.security_header_disclaimer_message).toAnnotatedString(),
                content = {
                    ZalrezoButtonNewWithText(
                        text = stringResource(id = R.string.security_header_disclaimer_turn_on),
                        colors = kufarAccentOrangeButtonColors(),
                        fullWidth = false,
                        onClick = onMfaClicked
                    )
                    ZalrezoButtonNewWithText(
                        text = stringResource(id = R.string.security_header_disclaimer_link),
                        colors = kufarGhostOrangeButtonColors(),
                        fullWidth = false,
                        onClick = onMfaMoreInfoClicked
                    )
                }
            )
        }

        KufarHeightSpacer(height = 2.dp)

        // The 16dp passed to ignoreParentsHorizontalPadding matches the column's horizontal
        // contentPadding. Keep the two values the same if either one changes; the password row
        // below uses the same value.
        ZalrezoCard(
            modifier = Modifier.ignoreParentsHorizontalPadding(16.dp),
            shape = KufarTheme.shapes.card,
            enabled = true,
            onClick = onMfaClicked,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        ) {
            // weight(1f) gives the two texts all the width left after the 4dp spacer and the 24dp
            // chevron, which keeps the chevron at the end of the row.
            Column(
                modifier = Modifier.weight(1f)
            ) {
                ZalrezoTextNew(
                    text = stringResource(id = R.string.security_header_mfa_title),
                    style = KufarTheme.typography.body
                )

                KufarHeightSpacer(height = 2.dp)

                // The caption follows isMfaEnabled directly: true shows the turned-on string and
                // false shows the turned-off one.
                ZalrezoTextNew(
                    text = stringResource(
                        id = when (isMfaEnabled) {
                            true -> R.string.security_header_mfa_turned_on
                            else -> R.string.security_header_mfa_turned_off
                        }
                    ),
                    color = KufarTheme.colors.text.neutral.secondary,
                    style = KufarTheme.typography.caption
                )
            }

            KufarWidthSpacer(width = 4.dp)

            ZalrezoImageNew(
                imageVector = BasicIcons.ChevronThinRight,
                modifier = Modifier.size(24.dp),
                tint = KufarTheme.colors.icon.neutral.secondary
            )
        }

        KufarMaxWidthLinedDivider()

        // Unlike the MFA row, this row takes its label and icon from
        // SecurityHeaderItemComposables.headerItemLambda. Here it only sets the shape and padding
        // and connects onChangePasswordClicked.
        ZalrezoCard(
            modifier = Modifier.ignoreParentsHorizontalPadding(16.dp),
            shape = KufarTheme.shapes.card,
            enabled = true,
            onClick = onChangePasswordClicked,
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
            content = SecurityHeaderItemComposables.headerItemLambda
        )
    }
}
