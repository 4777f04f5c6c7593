/*
 * Builds a bordered, tinted disclaimer card from a DisclaimerItem. It stacks a title line, a
 * subtitle, one check-marked line per list entry, optional extra text and a bump button. The only
 * outward event is the button click, which is handed to onBumpClicked unchanged.
 */
package deactivation.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import buttons.ZalrezoVasButtonNew
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.BasicIcons
import icons.VasIcons
import icons.ZalrezoIcon
import app.icons.basic.Check
import app.icons4.Bump
import androidx.compose.ui.graphics.Color
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew
import by.zalrezo.resources.R

@Composable
fun VasDeactivationDisclaimer(
    disclaimerItem: DisclaimerItem,
    onBumpClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and fillMaxWidth is added after it, so callers can add
    // padding or other modifiers but the card still spans the full width.
    KufarCardColumn(
        modifier = modifier.fillMaxWidth(),
        borderColor = ZalrezoTheme.colors.disclaimerCardBorderPositive.color,
        borderWidth = 1.dp,
        backgroundColor = ZalrezoTheme.colors.disclaimerCardPositive.color,
        verticalArrangement = Arrangement.spacedBy(4.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // A fixed character string sits before the title with a 4dp spacer between them.
        Row {
            zalrezoText(text = "\uD83D\uDE80")
            ZalrezoBackgroundSpacer(width = 4.dp)
            zalrezoText(
                text = disclaimerItem.title,
                style = ZalrezoTheme.typography.title
            )
        }
        // The spacer is itself a child of the column, so spacedBy(4.dp) also applies on each side
        // of it. The title-to-subtitle gap is therefore 4 + 4 + 4 = 12dp.
        ZalrezoBackgroundSpacer(height = 4.dp)
        zalrezoText(
            text = disclaimerItem.subTitle,
            style = ZalrezoTheme.typography.subtitle
        )
        // Adds one line per list entry, in list order. An empty list adds no lines.
        disclaimerItem.listText.forEach {
            // Only the check icon is given the green accent color, and the text color is left
            // unspecified.
            ZalrezoTextWithIconNew(
                icon = BasicIcons.Check,
                text = it,
                color = ZalrezoTheme.colors.icon.accent.green.base,
                textStyle = ZalrezoTheme.typography.subtitle,
                textColor = Color.Unspecified
            )
        }
        ZalrezoBackgroundSpacer(height = 4.dp)
        // When additionalText is null, both the text and its trailing spacer are skipped. The
        // button then follows the spacer above.
        disclaimerItem.additionalText?.let {
            zalrezoText(it)
            ZalrezoBackgroundSpacer(height = 4.dp)
        }
        ZalrezoVasButtonNew(
            text = stringResource(id = R.string.myads_action_bump),
            icon = ZalrezoIcon(VasIcons.Bump),
            onClick = onBumpClicked,
        )
    }
}
