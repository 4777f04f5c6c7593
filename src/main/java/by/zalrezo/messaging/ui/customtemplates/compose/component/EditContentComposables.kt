/*
 * Shows one template on its own, as a single list row with extra space above and below it. The row
 * is always passed enabled = false, so the template is displayed rather than editable here.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import by.zalrezo.entity.customtemplates.CustomTemplate

import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

import app.templates.actions.TemplateAction

@Composable
fun CustomTemplatesEditContent(
    template: CustomTemplate,
    extraPadding: Dp,
    handleAction: (TemplateAction) -> Unit
) {
    Box {
        Column(
            modifier = Modifier
                .padding(bottom = 4.dp + extraPadding)
        ) {
            BackgroundSpacer(height = 32.dp)
            // The row gets enabled = false in every case.
            CustomTemplatesItem(template, false, handleAction)
            BackgroundSpacer(height = 16.dp)
        }
    }
}
