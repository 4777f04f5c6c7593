/*
 * Draws a full-width card that shows an info icon next to a bold title and a link-coloured line,
 * and calls the caller's onButtonClick when that line is tapped. The card holds no state of its
 * own: the outer Box sets the margin, the Row draws the tinted rounded background and border, and
 * a weighted Column fills the remaining width with the two texts.
 */
package by.zalrezo.solranor.ui.adinsertion.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoBorder
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.compose.ui.theme.widgets.clickableText as ClickableThemeText
import ui.typography.bold
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.resources.R
import app.icons3.Info
import icons.IconHolderB
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
public fun AddNewParamsDisclaimer(onButtonClick: () -> Unit) {
    // The Box adds a 16dp margin on every side, so the card never touches the screen edges.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
    ) {
        // The order of the modifiers matters here: background and border come before
        // padding(16dp), so they cover the padded area and the padding ends up inside the border.
        // If padding came first, the fill and the border would shrink inward by 16dp.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .zalrezoBackground(
                    color = KufarTheme.colors.background.accentSubtle.blue.light,
                    shape = KufarTheme.shapes.medium,
                )
                .zalrezoBorder(
                    borderColor = KufarTheme.colors.border.accent.blue,
                    borderWidth = 1.dp,
                    zalrezoShape = KufarTheme.shapes.medium,
                )
                .padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The icon has a fixed 18x18dp size, and the 4dp top padding moves it down from the
            // Row's top edge, because the Row aligns its children to the top.
            ZalrezoIcon(
                imageVector = IconHolderB.Sharp.Info,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .height(18.dp)
                    .width(18.dp),
                tint = KufarTheme.colors.icon.accent.blue.base,
            )

            // This leaves a fixed 12dp horizontal gap between the icon and the text column.
            KufarSpacer(
                width = 12.dp,
            )

            // weight(1f) gives the Column all the width left after the icon and the spacer, so
            // long strings wrap inside the card. For example, a 360dp screen minus 32dp of margin
            // and 32dp of inner padding leaves 296dp, and minus 18dp for the icon and 12dp for the
            // gap leaves 266dp for text.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                // The title uses the bold subtitle style, and a 4dp bottom gap separates it from
                // the action line.
                ZalrezoText(
                    text = stringResource(R.string.solranor_ad_new_param_disclaimer_title),
                    modifier = Modifier.padding(bottom = 4.dp),
                    color = KufarTheme.colors.text.neutral.primary,
                    style = KufarTheme.typography.subtitle.bold(),
                )
                // The resource text is wrapped in an AnnotatedString that has no spans, so the
                // whole line is one tap target, and each tap calls onButtonClick.
                ClickableThemeText(
                    text = AnnotatedString(stringResource(R.string.solranor_ad_new_param_disclaimer_action)),
                    modifier = Modifier.fillMaxWidth(),
                    style = KufarTheme.typography.body,
                    color = KufarTheme.colors.text.link,
                    onClick = { onButtonClick() },
                )
            }
        }
    }
}
