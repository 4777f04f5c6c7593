/*
 * Shows the dialog confirming that a complaint was sent. The body text holds one tappable link.
 * Closing the dialog and pressing the primary button both call onCancel. GetBody builds the body
 * text from three string resources. The click handler looks up the "TAG_URL" annotation at the
 * tapped character offset and passes its URL to onUrlClick.
 */
package by.zalrezo.complaint.ui.complaint.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.ClickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoDialog
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme
import ui.typography.toTextStyle

/**
 * A tap outside the annotated middle phrase finds no annotation, so firstOrNull yields null and
 * nothing is called.
 */
@Composable
internal fun ComplainSuccessDialog(
    onCancel: () -> Unit,
    onUrlClick: (String) -> Unit
) {
    val title = stringResource(id = R.string.complaint_send_title)
    val understand = stringResource(id = R.string.understand)
    ZalrezoDialog(
        onDialogDismiss = onCancel,
        title = title,
        body = {
            val bodyText = GetBody()
            ClickableText(text = GetBody(), modifier = Modifier.padding(top = 16.dp), style = ZalrezoTheme.typography.body.toTextStyle().copy(color = ZalrezoTheme.colors.text.neutral.primary), onClick = { offset ->
                bodyText.getStringAnnotations("TAG_URL", offset, offset).firstOrNull()?.let { onUrlClick(it.item) } })
        },
        primaryText = understand,
        onPrimaryClick = onCancel,
    )
}

@Composable
private fun GetBody() = buildAnnotatedString {
    val part1 = stringResource(id = R.string.complaint_send_description_start)
    val part2 = stringResource(id = R.string.complaint_send_description_middle)
    val part3 = stringResource(id = R.string.complaint_send_description_end)
    val url = "https://support.classifieds.example/hc/ru/articles/4402930419089?utm_source=android&utm_medium=complain_sent"
    val textColor = ZalrezoTheme.colors.text.neutral.secondary

    append(part1)
    append(" ")
    // Only part2 sits between push and pop, so only taps on that middle phrase match the TAG_URL
    // lookup. The spaces on either side are appended outside the annotation and do not react.
    pushStringAnnotation("TAG_URL", url)
    withStyle(style = SpanStyle(color = textColor)) {
        append(part2)
    }
    pop()
    append(" ")
    append(part3)

}
