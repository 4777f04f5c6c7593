/*
 * Draws a help entry with 16 dp of space above and below it. A full-width divider comes before a
 * clickable card whose only content is the help label. Tapping the card calls onHelpButtonClick.
 */
package by.zalrezo.code.ui.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as ThemeText
import by.zalrezo.resources.R
import card.AppCardBox as ZalrezoCardBox
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider as KufarMaxWidthLinedDivider
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme

@Composable
fun SmsVerificationNeedHelpBlock(
    modifier: Modifier = Modifier,
    onHelpButtonClick: () -> Unit,
) {
    Column {
        KufarSpacer(height = 16.dp)
        KufarMaxWidthLinedDivider()
        // The caller's modifier is applied only to the card, not to the surrounding Column, so
        // anything passed in leaves the spacers and divider alone. Because enabled is fixed to
        // true, the card always takes taps.
        ZalrezoCardBox(
            modifier = modifier
                .fillMaxWidth(),
            enabled = true,
            onClick = onHelpButtonClick,
            backgroundColor = ZalrezoTheme.colors.background.surface.primary,
            contentPadding = PaddingValues(vertical = 8.dp),
            content = {
                ThemeText(
                    text = stringResource(R.string.phver_verification_sms_need_help),
                )
            }
        )
        KufarSpacer(height = 16.dp)
    }
}
