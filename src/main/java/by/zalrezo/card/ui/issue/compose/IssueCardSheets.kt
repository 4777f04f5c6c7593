/*
 * Bottom-sheet contents for the card-issuing flow: a progress sheet, a success sheet, failure
 * sheets with and without support phone numbers, and a leave-confirmation sheet. The sheets hold
 * no screen state of their own. Each button tap becomes a ButtonClickEvent carrying the
 * ButtonField the caller passed in, and each phone tap becomes a PhoneClickEvent, all sent through
 * the caller's sendUiEvent. Click lambdas come from small private factories wrapped in remember
 * keyed on their inputs, so one lambda instance survives recompositions until sendUiEvent or the
 * field changes.
 */
package by.zalrezo.card.ui.issue.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import designsystem.widgets.loader.ZalrezoLoader
import app.theme.tokens.ZalrezoTheme
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineAccentGreenButtonColors
import formfield.ButtonField
import events.ButtonClickEvent
import events.PhoneClickEvent
import events.UiEvent
import loader2.LoaderSize
import ui.typography.ZalrezoColors
import ui.typography.toTitleStyle

@Composable
fun IssueCardProgressSheet(
    title: String
) {
    // This is the only sheet that centers its children horizontally; the others keep the Column's
    // default start alignment.
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        zalrezoText(
            text = title,
            style = toTitleStyle(ZalrezoTheme.typography.heading),
            textAlign = TextAlign.Center
        )
        KufarBackgroundSpacer(height = 16.dp)
        ZalrezoLoader(size = LoaderSize.ExtraLarge)
    }
}

@Composable
fun IssueCardSuccessSheet(
    buttonField: ButtonField,
    sendUiEvent: (UiEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        zalrezoText(
            text = stringResource(R.string.kufcard_step_creating_card_success_text),
            style = ZalrezoTheme.typography.textStyle,
        )
        KufarBackgroundSpacer(height = 16.dp)
        // The keys include both inputs, so a new callback or field rebuilds the lambda instead of
        // leaving a stale one that sends the old field.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.kufcard_step_creating_card_success_button),
            onClick = remember(sendUiEvent, buttonField) { onSuccessOkClick(sendUiEvent, buttonField) }
        )
    }
}

/**
 * This returns a lambda rather than handling the click itself, so the composable can remember it;
 * each call of that lambda sends a fresh ButtonClickEvent wrapping the same field.
 */
private fun onSuccessOkClick(sendUiEvent: (UiEvent) -> Unit, buttonField: ButtonField): () -> Unit = {
    sendUiEvent(ButtonClickEvent(buttonField))
}

@Composable
fun IssueCardFailedSheet(
    buttonField: ButtonField,
    sendUiEvent: (UiEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        zalrezoText(
            text = stringResource(R.string.kufcard_issue_card_failed),
            style = ZalrezoTheme.typography.textStyle,
        )
        KufarBackgroundSpacer(height = 16.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.kufcard_issue_card_failed_ok),
            onClick = remember(sendUiEvent, buttonField) { onFailedOkClick(sendUiEvent, buttonField) }
        )
    }
}

private fun onFailedOkClick(sendUiEvent: (UiEvent) -> Unit, buttonField: ButtonField): () -> Unit = {
    sendUiEvent(ButtonClickEvent(buttonField))
}

/**
 * The text is an intro line, three green phone lines and a closing text. It is composable because
 * stringResource needs a composition. Each phone line is annotated with its own phone string as
 * the item, so a tap anywhere on the second number yields the contact_two string under the tag
 * "phone_two".
 */
@Composable
fun getFailedPhoneSheetText(): AnnotatedString = buildAnnotatedString {
    append(stringResource(R.string.kufcard_issue_card_failed_phones_text_part_one) + "\n")
    withStyle(style = SpanStyle(color = ZalrezoTheme.colors.text.accent.green.base)) {
        // Every push is popped before the next one, so the three ranges never overlap. Each range
        // also covers its trailing newline.
        pushStringAnnotation(
            tag = "phone_one",
            annotation = stringResource(R.string.kufcard_issue_card_failed_phones_contact_one)
        )
        append(stringResource(R.string.kufcard_issue_card_failed_phones_contact_one) + "\n")
        pop()
        pushStringAnnotation(
            tag = "phone_two",
            annotation = stringResource(R.string.kufcard_issue_card_failed_phones_contact_two)
        )
        append(stringResource(R.string.kufcard_issue_card_failed_phones_contact_two) + "\n")
        pop()
        pushStringAnnotation(
            tag = "phone_three",
            annotation = stringResource(R.string.kufcard_issue_card_failed_phones_contact_three)
        )
        append(stringResource(R.string.kufcard_issue_card_failed_phones_contact_three) + "\n")
        pop()
    }
    // This part is outside the style block and carries no annotation, so a tap on it finds nothing
    // and sends no event.
    append(stringResource(R.string.kufcard_issue_card_failed_phones_text_part_two))
}

@Composable
fun IssueCardFailedWithPhonesSheet(
    buttonField: ButtonField,
    sendUiEvent: (UiEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        // The text is rebuilt on each recomposition, and onClick captures this same instance, so
        // tap offsets always match the rendered string.
        val text = getFailedPhoneSheetText()
        clickableText(
            text = text,
            style = ZalrezoColors.toLinkStyle(ZalrezoTheme.typography.textStyle),
            onClick = { index ->
                text.getStringAnnotations(index, index)
                    .firstOrNull()
                    ?.item
                    ?.let { phone -> sendUiEvent(PhoneClickEvent(phone)) }
            }
        )
        KufarBackgroundSpacer(height = 16.dp)
        // Only this sheet's button fills the available width.
        ZalrezoButtonNewWithText(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.kufcard_issue_card_failed_ok),
            onClick = remember(sendUiEvent, buttonField) { onFailedWithPhonesOkClick(sendUiEvent, buttonField) }
        )
    }
}

private fun onFailedWithPhonesOkClick(
    sendUiEvent: (UiEvent) -> Unit,
    buttonField: ButtonField
): () -> Unit {
    return {
        sendUiEvent(ButtonClickEvent(buttonField))
    }
}

/**
 * The exit button uses default colors and the cancel button uses outline green. Each button gets
 * its own field, so the caller can tell them apart by the event's field.
 */
@Composable
fun IssueCardLeaveSheet(
    leaveButton: ButtonField,
    cancelButton: ButtonField,
    sendUiEvent: (UiEvent) -> Unit
) {
    Column(
        modifier = Modifier.padding(16.dp)
    ) {
        zalrezoText(
            text = stringResource(R.string.kufcard_leave_issue_card_screen_title),
            style = ZalrezoTheme.typography.textStyle,
        )
        KufarBackgroundSpacer(height = 16.dp)
        // Each button's lambda is keyed on its own field, so a change to cancelButton does not
        // rebuild this lambda.
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.kufcard_leave_issue_card_screen_button_exit),
            onClick = remember(leaveButton, sendUiEvent) { onLeaveClick(sendUiEvent, leaveButton) }
        )
        KufarBackgroundSpacer(height = 8.dp)
        ZalrezoButtonNewWithText(
            text = stringResource(R.string.kufcard_leave_issue_card_screen_button_cancel),
            colors = zalrezoOutlineAccentGreenButtonColors(),
            onClick = remember(cancelButton, sendUiEvent) { onCancelClick(sendUiEvent, cancelButton) }
        )
    }
}

/**
 * The leave and cancel factories have identical bodies; the only difference is which field each
 * sheet passes in.
 */
private fun onLeaveClick(sendUiEvent: (UiEvent) -> Unit, buttonField: ButtonField): () -> Unit = {
    sendUiEvent(ButtonClickEvent(buttonField))
}

private fun onCancelClick(sendUiEvent: (UiEvent) -> Unit, buttonField: ButtonField): () -> Unit = {
    sendUiEvent(ButtonClickEvent(buttonField))
}
