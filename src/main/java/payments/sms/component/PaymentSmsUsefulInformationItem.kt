/*
 * Renders a "useful information" block: a headline followed by four tips from string resources,
 * each drawn as a bulleted line by the private UsefulInformationRow helper. Only the second tip
 * uses the caller's smsCodeTo. Spacing is 8dp under the headline, 6dp between tips and 16dp after
 * the last one.
 */
package payments.sms.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as zalrezoBackgroundSpacer
import ui.typography.toTitleStyle

@Composable
fun PaymentSmsUsefulInformationItem(
    smsCodeTo: String,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first and fillMaxWidth is appended, so the block always takes
    // the full width whatever the caller passes.
    Column(modifier = modifier.fillMaxWidth()) {
        zalrezoText(
            text = stringResource(id = R.string.payments_sms_useful_iformation),
            style = ZalrezoTheme.typography.headline.toTitleStyle()
        )
        zalrezoBackgroundSpacer(height = 8.dp)
        UsefulInformationRow(
            text = stringResource(id = R.string.vas_useful_tip1)
        )
        zalrezoBackgroundSpacer(height = 6.dp)
        UsefulInformationRow(
            text = stringResource(id = R.string.vas_useful_tip2, smsCodeTo)
        )
        zalrezoBackgroundSpacer(height = 6.dp)
        UsefulInformationRow(
            text = stringResource(id = R.string.vas_useful_tip3)
        )
        zalrezoBackgroundSpacer(height = 6.dp)
        UsefulInformationRow(text = stringResource(id = R.string.vas_useful_tip4))
        // The trailing 16dp separates this block from whatever is placed after it.
        zalrezoBackgroundSpacer(height = 16.dp)
    }
}

/**
 * Draws one tip: a small green circular dot, a 6dp gap, then start-aligned small body text.
 */
@Composable
private fun UsefulInformationRow(text: String) {
    // The 7dp top padding is applied before size, so the box is 14dp tall with the coloured 7dp
    // circle in its lower half; the Row centers that whole 14dp box against the text.
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Bullet dot in front of the tip text
        Box(
            modifier = Modifier
                .padding(top = 7.dp)
                .size(7.dp)
                .zalrezoBackground(
                    color = ZalrezoTheme.colors.background.accent.green.base,
                    shape = ZalrezoTheme.shapes.circle
                )
        )
        // The 6dp gap keeps the tip text apart from its dot.
        zalrezoBackgroundSpacer(width = 6.dp)
        zalrezoText(
            text = text,
            style = ZalrezoTheme.typography.bodySmall,
            textAlign = TextAlign.Start
        )
    }
}
