/*
 * Renders the personal-data step: a header, last-name and first-name fields, a phone field and two
 * agreement checkboxes, all read from the step state passed in. The composable keeps no state of
 * its own. Every edit and focus change goes out through sendUiEvent as an event carrying the
 * affected field, so the caller must update the state and recompose with the new values for any
 * input to show. Text changes send a copy of the field with only its value replaced. The agreement
 * texts are annotated strings whose link-coloured middle part is tagged "url".
 */
package by.zalrezo.card.ui.issue.compose.steps

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import by.zalrezo.card.ui.issue.compose.ZalrezoCardIssueScreenUiState
import by.zalrezo.card.ui.issue.compose.CheckboxAgreement
import by.zalrezo.compose.ui.theme.widgets.ZalrezoPhoneInput
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as appText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoTextInputSimple
import by.zalrezo.resources.R
import app.network2.UrlConfig
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer
import events.FocusChangeEvent
import events.TextChangeEvent
import events.UiEvent
import ui.typography.regular
import ui.typography.toTitleStyle
import app.theme.tokens.ZalrezoTheme as AppTheme

@Composable
fun StepInputData(
    step: ZalrezoCardIssueScreenUiState.Step.InputPersonalData,
    sendUiEvent: (uiEvent: UiEvent) -> Unit,
) {
    Column {
        // Holds the theme typography once so both header texts read their styles from the same
        // source.
        val textStyle = AppTheme.typography

        appText(
            text = stringResource(id = R.string.kufcard_step_input_data_header_title),
            modifier = Modifier.padding(bottom = 2.dp),
            color = AppTheme.colors.text.neutral.primary,
            style = textStyle.headline.toTitleStyle()
        )

        appText(
            text = stringResource(id = R.string.kufcard_step_input_data_header_subtitle),
            modifier = Modifier.padding(bottom = 12.dp),
            color = AppTheme.colors.text.neutral.tertiary,
            style = textStyle.body.regular()
        )

        // Focus events carry the field object itself, so the receiver can tell which input gained
        // or lost focus. Input is capped at 255 characters. The capitalization is display-only, so
        // the value sent on keeps the letters as typed.
        ZalrezoTextInputSimple(
            value = step.lastName.value,
            modifier = Modifier
                .onFocusChanged { sendUiEvent(FocusChangeEvent(it.hasFocus, step.lastName)) },
            placeholder = stringResource(id = R.string.kufcard_step_input_data_last_name_hint),
            errorText = step.lastName.error,
            maxLength = 255,
            onValueChange = { onLastNameChanged(sendUiEvent, step, it) },
            visualTransformation = CapitalizeFirstLetterTransformation,
        )

        BackgroundSpacer(height = 16.dp)

        // Configured the same way as the last-name field: 255-character cap, display-only
        // capitalization, and focus and text events tied to firstName.
        ZalrezoTextInputSimple(
            value = step.firstName.value,
            modifier = Modifier
                .onFocusChanged { sendUiEvent(FocusChangeEvent(it.hasFocus, step.firstName)) },
            placeholder = stringResource(id = R.string.kufcard_step_input_data_first_name_hint),
            errorText = step.firstName.error,
            maxLength = 255,
            onValueChange = { onFirstNameChanged(sendUiEvent, step, it) },
            visualTransformation = CapitalizeFirstLetterTransformation,
        )

        BackgroundSpacer(height = 16.dp)

        // No length cap or visual transformation is set here; any phone formatting is left to
        // ZalrezoPhoneInput.
        ZalrezoPhoneInput(
            modifier = Modifier
                .onFocusChanged { sendUiEvent(FocusChangeEvent(it.hasFocus, step.phoneNumber)) },
            value = step.phoneNumber.value,
            label = stringResource(id = R.string.kufcard_step_input_data_phone_number_hint),
            errorText = step.phoneNumber.error,
            onValueChange = {
                onPhoneNumberChanged(sendUiEvent, step, it)
            },
        )

        BackgroundSpacer(height = 16.dp)

        // The consent checkbox receives the base URL together with the text whose middle segment
        // carries the "url" annotation; the checkbox field and event sender are passed straight
        // through.
        CheckboxAgreement(
            checkboxField = step.isAgreed,
            url = UrlConfig.baseUrl,
            annotatedString = getAgreementText(),
            sendUiEvent = sendUiEvent,
            modifier = Modifier.padding(bottom = 24.dp)
        )
        // The SMS consent uses its own URL and text, but it reports through the same sendUiEvent
        // as every other input.
        CheckboxAgreement(
            checkboxField = step.isSmsAgreed,
            url = UrlConfig.mtbankSmsOfferUrl,
            annotatedString = getSmsText(),
            sendUiEvent = sendUiEvent,
            modifier = Modifier.padding(bottom = 24.dp)
        )
    }
}

/**
 * Each of these handlers copies the field from the step captured at composition, replaces only its
 * value and wraps it in a TextChangeEvent, so the field's other properties, such as error, are
 * sent unchanged.
 */
private fun onLastNameChanged(
    sendUiEvent: (uiEvent: UiEvent) -> Unit,
    step: ZalrezoCardIssueScreenUiState.Step.InputPersonalData,
    it: String
) {
    sendUiEvent(TextChangeEvent(step.lastName.copy(value = it)))
}

private fun onFirstNameChanged(
    sendUiEvent: (uiEvent: UiEvent) -> Unit,
    step: ZalrezoCardIssueScreenUiState.Step.InputPersonalData,
    it: String
) {
    sendUiEvent(TextChangeEvent(step.firstName.copy(value = it)))
}

private fun onPhoneNumberChanged(
    sendUiEvent: (uiEvent: UiEvent) -> Unit,
    step: ZalrezoCardIssueScreenUiState.Step.InputPersonalData,
    it: String
) {
    sendUiEvent(TextChangeEvent(step.phoneNumber.copy(value = it)))
}

/**
 * Composable because stringResource and the theme colours can only be read during composition.
 */
@Composable
private fun getAgreementText(): AnnotatedString {
    val part1 = stringResource(R.string.kufcard_step_input_data_agreement_part_one)
    val contract = stringResource(R.string.kufcard_step_input_data_agreement)
    val part2 = stringResource(R.string.kufcard_step_input_data_agreement_part_two)

    return buildAnnotatedString {
        withStyle(SpanStyle(color = AppTheme.colors.text.neutral.primary)) {
            append(part1)
        }
        // The annotation is opened before the link segment and closed by pop() right after it, so
        // only the contract text is tagged and part two is not.
        pushStringAnnotation("url", "")
        withStyle(SpanStyle(color = AppTheme.colors.text.link)) {
            append(
                text = " $contract ",
            )
        }
        pop()
        withStyle(SpanStyle(color = AppTheme.colors.text.neutral.primary)) {
            append(part2)
        }
    }
}

/**
 * Builds the same structure as getAgreementText but ends at the link segment, with no trailing
 * plain-text part.
 */
@Composable
fun getSmsText(): AnnotatedString {
    val part1 = stringResource(R.string.kufcard_step_input_data_sms_part_one)
    val contract = stringResource(R.string.kufcard_step_input_data_sms_contract)

    return buildAnnotatedString {
        withStyle(SpanStyle(color = AppTheme.colors.text.neutral.primary)) {
            append(part1)
        }
        pushStringAnnotation("url", "")
        withStyle(SpanStyle(color = AppTheme.colors.text.link)) {
            append(
                text = " $contract ",
            )
        }
        pop()
    }
}
