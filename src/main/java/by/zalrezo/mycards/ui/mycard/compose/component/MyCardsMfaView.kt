/*
 * Renders the MFA prompt on the my-cards screen as a small blue disclaimer with a brand icon and a
 * title. The body holds an explanatory text and a text-styled action. The two caller callbacks are
 * kept apart: tapping the explanatory text calls onMfaInfoClick, while tapping the action below it
 * calls onNavigateToMfa.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.textWithInlineIcon
import by.zalrezo.resources.R
import brand.SafeDeal
import card.AppCardBox as ZalrezoButton
import disclaimer2.ZalrezoDisclaimerSmall
import disclaimer2.zalrezoDisclaimerBlueColors as blueColors
import icons4.Question
import icons.BrandIconHolder
import icons.IconHolderB
import app.theme.tokens.ZalrezoTheme

@Composable
fun MfaView(
    modifier: Modifier = Modifier,
    onNavigateToMfa: () -> Unit,
    onMfaInfoClick: () -> Unit,
) {
    // description is null because the body is supplied through content instead; the caller's
    // modifier gets 16 dp padding on every side appended after it.
    ZalrezoDisclaimerSmall(
        title = stringResource(R.string.mycards_mfa_turn_on_widget_title),
        colors = blueColors(),
        icon = BrandIconHolder.SafeDeal,
        modifier = modifier.padding(16.dp),
        description = null,
        content = {
            Column(
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // A trailing space is concatenated to the resource text, separating it from what
                // the helper renders next, and suffix is left empty. The clickable modifier is on
                // the whole text element, so tapping anywhere on it, not just the question-mark
                // icon, calls onMfaInfoClick.
                textWithInlineIcon(
                    text = stringResource(R.string.mycards_mfa_turn_on_widget_text) + " ",
                    typography = ZalrezoTheme.typography.body,
                    color = ZalrezoTheme.colors.text.neutral.primary,
                    textIcon = IconHolderB.Twotone.Question,
                    textIconTint = ZalrezoTheme.colors.icon.accent.blue.base,
                    iconSize = 16.dp,
                    modifier = Modifier.clickable(onClick = onMfaInfoClick),
                    suffix = "",
                )
                // The action is a card box with a transparent background and a zero border, so
                // only the blue label shows. Its modifier takes the same two values, 6 dp and 2
                // dp, that are passed as content padding.
                ZalrezoButton(
                    modifier = Modifier.ignoreParentsPadding(6.dp, 2.dp),
                    contentPadding = PaddingValues(
                        6.dp,
                        2.dp
                    ),
                    shape = ZalrezoTheme.shapes.medium,
                    contentAlignment = Alignment.Center,
                    borderWidth = 0.dp,
                    backgroundColor = Color.Transparent,
                    enabled = true,
                    onClick = { onNavigateToMfa() },
                ) {
                    // The label uses the blue accent text color, which sets it apart from the
                    // neutral primary body text above.
                    zalrezoText(
                        stringResource(R.string.mycards_mfa_turn_on_widget_action),
                        color = ZalrezoTheme.colors.text.accent.blue.base,
                    )
                }
            }
        }
    )
}
