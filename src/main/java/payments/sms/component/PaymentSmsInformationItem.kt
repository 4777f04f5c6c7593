/*
 * Shows the notes for paying by SMS: a lead sentence whose trailing part is a tappable link,
 * followed by four caption paragraphs separated by 6 dp spacers. SpannedItem builds an
 * AnnotatedString in which only the link part carries the "sms_tag" annotation. clickableText
 * reports the tapped character offset. handleSpanClick then looks up the annotations at that
 * offset and sends PaymentAction.Link when it finds the tag.
 */
package payments.sms.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import payment.state2.PaymentAction
import ui.typography.ZalrezoColors

@Composable
internal fun PaymentSmsInformationItem(
    modifier: Modifier = Modifier,
    handleSmsAction: (PaymentAction) -> Unit
) {
    // The caller's modifier is extended with fillMaxWidth, so callers can add their own modifiers
    // while the column still fills the width.
    Column(modifier = modifier
        .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        SpannedItem(handleSmsAction)

        ZalrezoBackgroundSpacer(height = 6.dp)
        zalrezoText(
            text = stringResource(R.string.vas_pay_sms_pay_attention_zalrezo_does_not_send_sms),
            style = ZalrezoTheme.typography.caption,
            color = ZalrezoTheme.colors.text.neutral.primary,
        )
        ZalrezoBackgroundSpacer(height = 6.dp)

        zalrezoText(
            text = stringResource(R.string.vas_pay_sms_pay_payment_via_sms_is_not_available),
            style = ZalrezoTheme.typography.caption,
            color = ZalrezoTheme.colors.text.neutral.primary,
        )
        ZalrezoBackgroundSpacer(height = 6.dp)

        zalrezoText(
            text = stringResource(R.string.vas_pay_sms_pay_payment_code_is_valid_24_hours),
            style = ZalrezoTheme.typography.caption,
            color = ZalrezoTheme.colors.text.neutral.primary,
        )
        ZalrezoBackgroundSpacer(height = 6.dp)

        zalrezoText(
            text = stringResource(R.string.vas_pay_sms_pay_send_sms_message_to_short_number),
            style = ZalrezoTheme.typography.caption,
            color = ZalrezoTheme.colors.text.neutral.primary,
        )
    }
}

@Composable
internal fun SpannedItem(handleSmsAction: (PaymentAction) -> Unit) {
    val text: AnnotatedString = buildAnnotatedString {
        append(stringResource(R.string.vas_pay_sms_pay_attention_part_1))
        append(" ")
        // The annotation is pushed after part 1 and the space and popped after part 2. As a result
        // only the part 2 text lies inside the "sms_tag" range.
        pushStringAnnotation(
            "sms_tag",
            ""
        )
        // The caption style, recoloured with the link colour, is turned into a SpanStyle. This way
        // only the linked words differ from the base textColor given to clickableText.
        withStyle(ZalrezoColors.withColor(
            style = ZalrezoTheme.typography.caption,
            color = ZalrezoTheme.colors.text.link,
        ).textStyle.toSpanStyle()) {
            append(stringResource(R.string.vas_pay_sms_pay_attention_part_2))
        }
        pop()
    }
    clickableText(
        annotatedString = text,
        textStyle = ZalrezoTheme.typography.caption,
        textColor = ZalrezoTheme.colors.text.neutral.primary,
        onClickText = remember(text, handleSmsAction) {
            { offset -> handleSpanClick(text, handleSmsAction, offset) }
        }
    )
}
/**
 * Asks for annotations over the zero-length range at offset. A tap inside the part 2 text finds
 * the "sms_tag" annotation, and a tap inside part 1 finds none.
 */
private fun handleSpanClick(
    text: AnnotatedString,
    handleSmsAction: (PaymentAction) -> Unit,
    offset: Int
) {
    val span = text.getStringAnnotations(
        start = offset,
        end = offset
    ).firstOrNull()
    // A tap outside any annotation does nothing. Only the first annotation found is checked, and
    // any tag other than "sms_tag" is ignored.
    when {
        span == null -> Unit
        span.tag == "sms_tag" -> handleSmsAction(PaymentAction.Link)
    }
}
