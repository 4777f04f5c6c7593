/*
 * Draws the SMS payment card: an order code row, the SMS text split into two parts with a space
 * marker between them, a hint that names the first part, and two buttons. The caller supplies the
 * code, both parts and the action handler, and this composable keeps no state of its own. The
 * first button hands the joined text to ToastHelper with the current Context. The second button
 * forwards PaymentAction.AlreadyPaid to handleSmsAction.
 */
package payments.sms.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import app.util.ToastHelper
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineGreenButtonColors
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage as zalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import card.AppCardColumn as KufarCardColumn
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthLinedDivider
import payment.state2.PaymentAction

@Composable
internal fun PaymentSmsCodeItem(
    code: String,
    smsCodePart1: String,
    smsCodePart2: String,
    handleSmsAction: (PaymentAction) -> Unit
) {

    // Context is read here during composition because the onClick lambdas run outside composition,
    // where LocalContext.current cannot be read.
    val context = LocalContext.current

    // This gap sits outside KufarCardColumn, so it separates the card from whatever comes before
    // it in the parent.
    ZalrezoBackgroundSpacer(height = 12.dp)
    KufarCardColumn(
        shape = ZalrezoTheme.shapes.card,
        borderColor = ZalrezoTheme.colors.border.neutral.base,
    ) {
        // SpaceBetween keeps the label at the left edge and pushes the order code to the right
        // edge.
        Row(modifier = Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            zalrezoText(
                text = stringResource(R.string.vas_order_numbe_whom),
                style = ZalrezoTheme.typography.body,
                color = ZalrezoTheme.colors.text.neutral.secondary,
            )
            zalrezoText(
                text = code,
                style = ZalrezoTheme.typography.body,
            )
        }
        // The spacing around the divider is uneven, with 16 dp above it and 20 dp below it before
        // the message row.
        ZalrezoBackgroundSpacer(height = 16.dp)
        ZalrezoMaxWidthLinedDivider(horizontalPadding = 16.dp)
        ZalrezoBackgroundSpacer(height = 20.dp)

        Row(modifier = Modifier
            .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            zalrezoText(
                text = stringResource(R.string.vas_message),
                style = ZalrezoTheme.typography.body,
                color = ZalrezoTheme.colors.text.neutral.secondary,
            )

            // The inner Row keeps both parts and the space marker together as one group.
            // SpaceBetween therefore splits only the label from that group.
            Row {

                zalrezoText(
                    text = smsCodePart1,
                    style = ZalrezoTheme.typography.body,
                )
                // Marks the space required between the two parts of the code
                zalrezoIcon(
                    R.drawable.payments_ic_sms_space,
                    modifier = Modifier.padding(start = 6.dp, top = 12.dp, end = 6.dp),
                )
                zalrezoText(
                    text = smsCodePart2,
                    style = ZalrezoTheme.typography.body,
                )
            }
        }

        // No spacer comes before this divider, so it sits directly under the message row.
        ZalrezoMaxWidthLinedDivider(horizontalPadding = 16.dp)
        ZalrezoBackgroundSpacer(height = 8.dp)
        // smsCodePart1 is passed as the format argument of the hint string.
        zalrezoText(
            text = stringResource(R.string.vas_space_is_required, smsCodePart1),
            modifier = Modifier.fillMaxWidth(),
            color = ZalrezoTheme.colors.text.neutral.primary,
            style = ZalrezoTheme.typography.caption,
            textAlign = TextAlign.Center,
        )
        ZalrezoBackgroundSpacer(height = 16.dp)

        // Both parts are joined with a single space, so "AB" and "12" give "AB 12". A localized
        // message and a fixed label string are passed along with the joined text.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.vas_paying_by_sms),
            onClick = {
                ToastHelper
                    .showText(context, smsCodePart1 + " " + smsCodePart2, context.getString(R.string.vas_order_number_copied), "номер заказа")
            },
        )
        ZalrezoBackgroundSpacer(height = 8.dp)
        // Outline colours set this button apart from the filled one above it. Its only effect is
        // to report PaymentAction.AlreadyPaid to the caller.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.vas_already_paid),
            onClick = {
                handleSmsAction(PaymentAction.AlreadyPaid)
            },
            colors = zalrezoOutlineGreenButtonColors()
        )
    }
}
