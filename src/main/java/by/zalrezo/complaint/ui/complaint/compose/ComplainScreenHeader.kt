/*
 * Renders the complaint screen's intro text. It shows a plain string, or, for bookings, a sentence
 * with one tappable link span. headerText builds the annotated string and ComplainScreenHeader
 * resolves taps against the "TAG_URL" annotation it attaches, so the tag literal must match in
 * both functions.
 */
package by.zalrezo.complaint.ui.complaint.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

@Composable
fun ComplainScreenHeader(
    isBooking: Boolean,
    onUrlClick: (url: String) -> Unit
) {
    // The same tag string must be used here as in headerText, or taps will never find the link
    // annotation.
    if (isBooking) {
        val text = headerText()
        clickableText(
            text = text,
            style = KufarTheme.typography.textStyle,
            color = KufarTheme.colors.text.neutral.primary,
            onClick = { offset ->
                text.getStringAnnotations(
                    tag = "TAG_URL",
                    start = offset,
                    end = offset
                ).firstOrNull()
                    ?.let {
                        // Querying with start and end both equal to the tapped offset returns only
                        // annotations covering that character. A tap outside the link yields an
                        // empty list, so nothing fires.
                        onUrlClick.invoke(it.item)
                    }
            }
        )
    } else {
        zalrezoText(
            text = stringResource(id = R.string.complaint_header),
            style = KufarTheme.typography.textStyle,
            color = KufarTheme.colors.text.neutral.primary,
        )
    }
}

@Composable
fun headerText(): AnnotatedString {
    return buildAnnotatedString {
        append(stringResource(R.string.complaint_booking_header_start))
        append(" ")
        // The annotation spans only the middle fragment: everything appended before pop() is
        // tagged, and its item is the string handed to onUrlClick.
        pushStringAnnotation("TAG_URL", "https://www.marketplace.example/rules.htm")
        withStyle(SpanStyle(color = KufarTheme.colors.text.link)) {
            append(stringResource(R.string.complaint_booking_header_middle))
        }
        // Without this pop the link annotation would also cover the trailing space and the end
        // text.
        pop()
        append(" ")
        append(stringResource(R.string.complaint_booking_header_end))
    }
}
