/*
 * Error screen for non-residents. It places its description in the shared card error layout with
 * one substring in bold, and reuses the legal-not-permitted button text.
 */
package app.card.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import events.MoveToMainScreen
import events.UiEvent
import by.zalrezo.resources.R

@Composable
fun NonResidentErrorScreen(sendUiEvent: (uiEvent: UiEvent) -> Unit) {
    ZalrezoCardErrorScreen(
        title = R.string.kufcard_non_resident_error_title,
        description = annotateWithBoldPart(
            text = stringResource(R.string.kufcard_non_resident_error_description),
            partToBold = stringResource(R.string.kufcard_non_resident_error_description_bold_part)
        ),
        buttonText = R.string.kufcard_legal_not_permitted_button
    ) {
        // Runs when the layout's button is tapped, sending MoveToMainScreen.
        sendUiEvent(MoveToMainScreen)
    }
}

/**
 * Bolds only the first occurrence of partToBold. For example, in "Only residents apply" with
 * "residents", the bold span covers indices 5 to 14.
 */
@Composable
private fun annotateWithBoldPart(text: String, partToBold: String): AnnotatedString {
    return buildAnnotatedString {
        val startIndex = text.indexOf(partToBold)
        val endIndex = startIndex + partToBold.length

        append(text)

        // indexOf returns -1 when the part is absent, and the text is then shown with no bold
        // span.
        if (startIndex >= 0) {
            addStyle(SpanStyle(fontWeight = FontWeight.Bold), start = startIndex, end = endIndex)
        }
    }
}
