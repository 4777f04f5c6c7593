/*
 * Shows a fixed heading for the SMS-operator payment options: a small green circular badge holding
 * a percent icon next to a title, with a caption below. It takes no data and no callbacks, and all
 * of its text comes from string resources. Only the caller's modifier changes how it is laid out.
 */
package payments.smsoperator.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.icons.PercentIcon
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import icons.IconDefaults

@Composable
fun PaymentSmsOperatorPaymentsHeader(
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 24 dp Box paints a circular light-green background and centers the icon inside
            // it, so the icon appears as a badge.
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .zalrezoBackground(
                        color = ZalrezoTheme.colors.background.accentSubtle.green.light,
                        shape = ZalrezoTheme.shapes.circle,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                ZalrezoImage(
                    zalrezoIcon = IconDefaults.PercentIcon,
                    tint = ZalrezoColor.accentColor.color,
                )
            }
            // This is an 8 dp horizontal gap between the badge and the title, and the row's
            // vertical centering lines the badge up with the title text.
            ZalrezoBackgroundSpacer(width = 8.dp)
            zalrezoText(
                text = stringResource(R.string.vas_want_to_pay_cheaper),
                textStyle = ZalrezoTheme.typography.title,
            )
        }
        // This 8 dp vertical gap separates the title row from the caption.
        ZalrezoBackgroundSpacer(height = 8.dp)
        zalrezoText(
            text = stringResource(R.string.vas_pay_sms_text3),
            textStyle = ZalrezoTheme.typography.caption,
        )
    }
}
