/*
 * Draws a footer block: a full-width divider, then a lock icon beside a safety notice with a
 * tappable details line, then the add-card button. It holds no state of its own. The two lambdas
 * passed in are its only outputs: one fires from the details box and the other from
 * AddNewCardButtonView.
 */
package by.zalrezo.mycards.ui.mycard.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground as appBackground
import by.zalrezo.compose.designsystem.modifiers.bottomInsetPadding
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImageNew as AppImage
import by.zalrezo.resources.R
import card.AppCardBox as ClickableCardBox
import icons.IconHolderB
import app.icons3.Lock
import compose.widgets.dividers.ZalrezoSpacer as AppSpacer
import compose.widgets.dividers.ZalrezoHeightSpacer as AppVerticalSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import ui.typography.toKufarTextStyle as asTextStyle
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun FooterView(
    modifier: Modifier = Modifier,
    onCardInfoClick: () -> Unit,
    onAddNewCardClick: () -> Unit,
) {
    // The caller's modifier is extended, not replaced, so whatever it carries comes first, before
    // full width, the primary background and bottomInsetPadding are added.
    Column(
        modifier = modifier.fillMaxWidth()
            .appBackground(color = AppTheme.colors.background.primary)
            .bottomInsetPadding()
    ) {
        // The vertical rhythm is 24dp above the divider and 12dp below it, matching the 12dp gap
        // left before the button further down.
        AppSpacer(height = 24.dp)
        ZalrezoMaxWidthDivider()
        AppSpacer(height = 12.dp)
        // Top alignment keeps the 16dp lock icon level with the first line of text when the safety
        // notice wraps onto several lines.
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.Top
        ) {
            AppImage(
                IconHolderB.Sharp.Lock,
                Modifier.size(16.dp),
                tint = AppTheme.colors.icon.neutral.primary,
            )
            // The 8dp start padding is the only gap between the icon and both text lines.
            Column(
                modifier = Modifier.padding(start = 8.dp),
            ) {
                AppText(
                    text = stringResource(R.string.mycards_safety),
                    color = AppTheme.colors.text.neutral.primary,
                    style = AppTheme.typography.body.asTextStyle()
                )
                AppVerticalSpacer(2.dp)
                // ignoreParentsPadding and contentPadding get equal values here, 6dp horizontal
                // and 2dp vertical, so change them together if either one moves. The box is always
                // enabled, so each tap reaches onCardInfoClick.
                ClickableCardBox(
                    modifier = Modifier.ignoreParentsPadding(horizontal = 6.dp, vertical = 2.dp),
                    contentPadding = PaddingValues(horizontal = 6.dp, vertical = 2.dp),
                    enabled = true,
                    onClick = {
                        onCardInfoClick.invoke()
                    },
                ) {
                    AppText(
                        text = stringResource(R.string.mycards_safety_details),
                        color = AppTheme.colors.text.neutral.primary,
                        style = AppTheme.typography.body.asTextStyle()
                    )
                }
            }
        }
        AppSpacer(height = 12.dp)
        // The lambda wraps the parameter instead of passing it through, but each click still ends
        // in exactly one call of onAddNewCardClick.
        AddNewCardButtonView(
            onAddNewCardClick = {
                onAddNewCardClick.invoke()
            },
        )
    }
}
