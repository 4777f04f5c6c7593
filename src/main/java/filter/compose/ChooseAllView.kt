/*
 * Draws a full-width row with a "choose all" label and a checkbox at its end, where a tap anywhere
 * reports a click but no new value. The caller owns the checked state and must flip it inside
 * onClick.
 */
package filter.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.widgets.checkbox.Checkbox as ZalrezoCheckbox
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.resources.R
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.regular

@Composable
fun ChooseAllView(
    checked: Boolean,
    onClick: () -> Unit,
) {
    // The clickable row and the checkbox both call the same onClick, so a tap on either one gives
    // one call.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .clickable(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ZalrezoTextNew(
            text = stringResource(R.string.filter_choose_all),
            modifier = Modifier
                .padding(start = 16.dp)
                .weight(1f),
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.body.regular(),
        )
        // The checkbox's proposed new value is dropped, so checked only shows the state that was
        // passed in.
        ZalrezoCheckbox(
            checked = checked,
            onCheckedChange = { onClick() },
            modifier = Modifier.padding(end = 16.dp),
        )
    }
}
