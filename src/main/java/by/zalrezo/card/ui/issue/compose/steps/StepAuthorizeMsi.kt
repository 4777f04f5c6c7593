/*
 * Shows the MSI authorization step as a full-width column: a title, a first description paragraph,
 * a second paragraph built as an AnnotatedString with a bold identifier, and a passport image
 * centred below. Strings come from the shared resources module through ResourcesR, while the image
 * comes from this module's own R.
 */
package by.zalrezo.card.ui.issue.compose.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.stringResource

import app.theme.tokens.ZalrezoTheme
import by.zalrezo.card.R
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.compose.ui.theme.widgets.annotatedText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R as ResourcesR
import events.UiEvent
import ui.typography.emphasized

@Composable
internal fun StepAuthorizeMsi(step: ZalrezoCardIssueScreenUiState.Step.AuthorizeMsi, sendUiEvent: (UiEvent) -> Unit) {
    // fillMaxWidth gives the column the full width, which the image needs in order to centre
    // across the screen with CenterHorizontally.
    Column(modifier = Modifier.fillMaxWidth()) {
        zalrezoText(
            text = stringResource(id = ResourcesR.string.kufcard_step_authorize_msi_title),
            modifier = Modifier.padding(bottom = 8.dp),
            style = ZalrezoTheme.typography.title.emphasized(),
        )

        zalrezoText(
            text = stringResource(id = ResourcesR.string.kufcard_step_authorize_msi_description_part_one),
            modifier = Modifier.padding(bottom = 4.dp),
            color = ZalrezoTheme.colors.text.neutral.secondary,
            style = ZalrezoTheme.typography.body,
        )

        // The outer secondary-colour span covers all three parts. The bold span is nested inside
        // it, so the identifier keeps that colour and also gets bold weight.
        val description = buildAnnotatedString {
            withStyle(style = SpanStyle(color = ZalrezoTheme.colors.text.neutral.secondary)) {
                append(stringResource(id = ResourcesR.string.kufcard_step_authorize_msi_description_part_two))
                withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                    // Spaces are added on both sides, inside the bold span, so the identifier does
                    // not run into parts two and three.
                    append(" " + stringResource(id = ResourcesR.string.kufcard_step_authorize_msi_identificator) + " ")
                }
                append(stringResource(id = ResourcesR.string.kufcard_step_authorize_msi_description_part_three))
            }
        }
        // Receives the AnnotatedString built above, keeping its spans; the 16dp bottom padding
        // separates it from the image.
        annotatedText(
            text = description,
            modifier = Modifier.padding(bottom = 16.dp),
            style = ZalrezoTheme.typography.body,
        )

        // Padding comes after align, so the padded box is what gets centred. With 34dp on the end
        // side, the image itself sits 17dp toward the start from the centre.
        ZalrezoResourceImage(
            resId = R.drawable.kufcard_pasport,
            modifier = Modifier.align(Alignment.CenterHorizontally).padding(end = 34.dp),
        )
    }
}
