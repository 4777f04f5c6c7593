/*
 * Draws a personal recommendations section: a divider, a title with a description, and a row with
 * a label and a switch. The switch has no state of its own; its checked value comes only from the
 * visible parameter. Each toggle is sent to handleAction as ShowingPersonalRecommendationsChanged
 * carrying the new value. So the switch only changes position when the caller passes a new visible
 * value.
 */
package by.zalrezo.settings.ui.personaldata.compose.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.designsystem.modifiers.ignoreParentsPadding
import by.zalrezo.compose.ui.theme.widgets.ZalrezoSwitch as Switch
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.resources.R

import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarMaxWidthDivider

import app.personaldata.settings.PersonalDataEvent

import app.theme.tokens.ZalrezoTheme as KufarTheme

import ui.typography.bold
import ui.typography.medium

@Composable
fun PersonalDataPersonalRecommendationsBlock(
    visible: Boolean,
    handleAction: (PersonalDataEvent) -> Unit
) {
    // The section is given ignoreParentsPadding of 16 dp horizontally. The divider and the text
    // column then each add 16 dp of horizontal padding back themselves.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .ignoreParentsPadding(horizontal = 16.dp)
    ) {
        KufarMaxWidthDivider(
            horizontalPadding = 16.dp,
            color = KufarTheme.colors.border.neutral.tertiary
        )
        Column(
            modifier = Modifier
                .padding(top = 24.dp)
                .padding(horizontal = 16.dp),
            content = {
                zalrezoText(
                    text = stringResource(id = R.string.settings_personal_data_personal_recommendations_title),
                    style = KufarTheme.typography.title.bold()
                )
                zalrezoText(
                    text = stringResource(id = R.string.settings_personal_data_personal_recommendations_description),
                    style = KufarTheme.typography.bodySmall,
                    color = KufarTheme.colors.text.neutral.secondary,
                    modifier = Modifier.padding(top = 4.dp)
                )
            }
        )
        // The row adds only vertical padding; its horizontal placement comes from the enclosing
        // column's modifiers.
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the label take all the width the switch leaves, which keeps the
            // switch at the row's end even when the label is long.
            zalrezoText(
                text = stringResource(id = R.string.settings_personal_data_personal_recommendations_switchers_description),
                style = KufarTheme.typography.label.medium(),
                modifier = Modifier.weight(1f)
            )
            // Example: visible is false and the user taps the switch. The callback sends the event
            // with true, but the switch stays off until the caller recomposes with visible set to
            // true. remember keyed on handleAction keeps one callback instance until handleAction
            // changes.
            Switch(
                checked = visible,
                onCheckedChange = remember(handleAction) {
                    { checked: Boolean ->
                        handleAction(PersonalDataEvent.ShowingPersonalRecommendationsChanged(checked))
                    }
                }
            )
        }
    }
}
