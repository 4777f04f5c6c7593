/*
 * Shows a card with a checkbox for opting into notifications, beside text made of a settings
 * sentence and, on the next line, a tappable "more info" item. The checkbox keeps its own state so
 * a tap shows at once, and it also reports each new value to the caller. Because remember is keyed
 * on checked, a different value from the caller recreates the local state from that value.
 */
package by.zalrezo.auth.ui.auth.compose.component.registration

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox
import by.zalrezo.compose.ui.theme.widgets.ZalrezoClickableTextItem
import by.zalrezo.compose.ui.theme.widgets.multipleClickTextNew
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import compose.widgets.dividers.ZalrezoWidthSpacer as KufarWidthSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme

@androidx.compose.runtime.Composable
fun RegistrationScreenNotificationsCheckboxBlock(checked: Boolean, onNotificationsRulesCheckedChanged: (Boolean) -> Unit, onNotificationSettingsMoreClick: () -> Unit) {
    // Local checked state, reset whenever the incoming value changes
    var isChecked by remember(checked) { mutableStateOf(checked) }
    // The card and checkbox carry fixed test tags. UI tests that look them up by these strings
    // must change if the tags change.
    ZalrezoCard(
            modifier = Modifier.testTag("registrationNotificationsCheckboxCard"),
            contentPadding = PaddingValues(0.dp),
            verticalAlignment = Alignment.Top,
    ) {
        // Local state is set before the callback fires, so the box toggles even if the caller
        // never feeds the value back. Example: the caller passes false and the user taps.
        // isChecked becomes true and the callback gets true. If the caller then passes true, the
        // key changes and the state is rebuilt as true, so nothing visible changes.
        Checkbox(checked = isChecked, onCheckedChange = {
            isChecked = it
            onNotificationsRulesCheckedChanged(it)
        }, modifier = Modifier.testTag("registrationNotificationsCheckbox"))
        KufarWidthSpacer(width = 12.dp)
        Column {
            // The "\n" appended to the first item pushes the link onto its own line. Only the
            // second item has onTextClicked, so only "more info" calls
            // onNotificationSettingsMoreClick.
            multipleClickTextNew(
                    texts = listOf(
                            ZalrezoClickableTextItem(text = (stringResource(id = R.string.signup_register_notification_settings) + "\n")),
                            ZalrezoClickableTextItem(text = stringResource(id = R.string.more_info), onTextClicked = onNotificationSettingsMoreClick)
                    ), style = KufarTheme.typography.body)
        }
    }
}
