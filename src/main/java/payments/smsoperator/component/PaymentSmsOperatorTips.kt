/*
 * Shows two hint paragraphs from string resources, stacked in a column with an 8 dp gap, both in
 * the body style and the secondary neutral text color.
 */
package payments.smsoperator.component

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer

@Composable
fun PaymentSmsOperatorTips() {
    Column {
        zalrezoText(
            text = stringResource(R.string.vas_pay_sms_text1),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            textStyle = ZalrezoTheme.typography.body,
        )
        // Unlike the header, this composable takes no modifier, so callers cannot size or pad it
        // directly.
        ZalrezoBackgroundSpacer(height = 8.dp)
        zalrezoText(
            text = stringResource(R.string.vas_pay_sms_text2),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            textStyle = ZalrezoTheme.typography.body,
        )
    }
}
