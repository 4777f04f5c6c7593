/*
 * Draws a checkbox beside rich agreement text, with an optional red error caption underneath, and
 * keeps no state of its own. Toggling the checkbox sends a CheckboxChangeEvent holding a copy of
 * the field with the new checked value. A tap on the text's "url" span sends a UrlClickEvent. Both
 * go out through sendUiEvent, so the checkbox only changes if the caller passes an updated field
 * back in.
 */
package by.zalrezo.card.ui.issue.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.compose.ui.theme.widgets.clickableText
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import events.CheckboxChangeEvent
import events.UiEvent
import events.UrlClickEvent
import formfield.CheckboxField
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
internal fun CheckboxAgreement(
    checkboxField: CheckboxField,
    url: String,
    annotatedString: AnnotatedString,
    sendUiEvent: (UiEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val isChecked = checkboxField.checked
    val isEnabled = checkboxField.enabled
    val errorText = checkboxField.error
    // Null and an empty string both count as no error, so the checkbox's error look and the
    // caption below always agree.
    val hasError = !errorText.isNullOrEmpty()
    Column(
        modifier = modifier,
    ) {
        Row(
            verticalAlignment = Alignment.Top,
        ) {
            Checkbox(
                checked = isChecked,
                onCheckedChange = { checked ->
                    sendUiEvent.invoke(
                        CheckboxChangeEvent(
                            checkboxField = checkboxField.copy(checked = checked),
                        )
                    )
                },
                enabled = isEnabled,
                isError = hasError,
                modifier = Modifier.padding(end = 8.dp),
            )
            // Taps are ignored while the field is disabled. Otherwise getStringAnnotations, with
            // start and end both at the tapped offset, finds the spans that cover that one
            // character.
            clickableText(
                annotatedString = annotatedString,
                style = KufarTheme.typography.body,
                onClick = { offset ->
                    if (!checkboxField.enabled) return@clickableText

                    // Only taps on the "url" annotated span open the link
                    annotatedString.getStringAnnotations("url", offset, offset)
                        .firstOrNull()
                        ?.let {
                            // The link sent is the url parameter, not the annotation's own value,
                            // so the span only marks where a tap counts.
                            sendUiEvent(
                                UrlClickEvent(url = url)
                            )
                        }
                }
            )
        }
        if (!errorText.isNullOrEmpty()) {
            zalrezoText(
                text = errorText,
                color = KufarTheme.colors.text.accent.red.base,
                style = KufarTheme.typography.caption
            )
        }
    }
}
