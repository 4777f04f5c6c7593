/*
 * Shows a card with a checkbox for accepting the registration rules, beside text that ends in a
 * tappable privacy policy item. A tap on the checkbox flips the local isChecked and passes the new
 * value to onPrivacyCheckedChanged. A tap on the policy text only calls onLinkClick and leaves the
 * checkbox alone. Layout, padding and spacing match the notifications block.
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
fun RegistrationScreenPrivacyCheckboxBlock(checked: Boolean, onPrivacyCheckedChanged: (Boolean) -> Unit, onLinkClick: () -> Unit) {
    // Initialised once from the incoming value, then kept locally
    var isChecked by remember { mutableStateOf(checked) }
    // The card and checkbox test tags are fixed strings. UI tests that find these nodes by tag
    // depend on them staying the same.
    ZalrezoCard(
            modifier = Modifier.testTag("registrationRulesCheckboxCard"),
            contentPadding = PaddingValues(0.dp),
            verticalAlignment = Alignment.Top,
    ) {
        // The checkbox shows isChecked, not the checked parameter. The lambda updates isChecked
        // first, so the new state shows on the next recomposition, and then reports it upward.
        Checkbox(checked = isChecked, onCheckedChange = {
            isChecked = it
            onPrivacyCheckedChanged(it)
        }, modifier = Modifier.testTag("registrationRulesCheckbox"))
        KufarWidthSpacer(width = 12.dp)
        Column {
            // The " " appended to the first item joins the sentence and the policy link on one
            // line, unlike the "\n" used in the notifications block. Only the second item has a
            // click handler.
            multipleClickTextNew(
                    texts = listOf(
                            ZalrezoClickableTextItem(text = (stringResource(id = R.string.signup_register_rules_accept) + " ")),
                            ZalrezoClickableTextItem(text = stringResource(id = R.string.signup_register_privacy_policy), onTextClicked = onLinkClick)
                    ), style = KufarTheme.typography.body)
        }
    }
}
