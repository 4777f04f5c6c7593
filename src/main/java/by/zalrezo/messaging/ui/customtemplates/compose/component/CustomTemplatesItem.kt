/*
 * Draws one custom template as a full-width row whose text sits in a bubble aligned to the end,
 * with its bottom-end corner squared. A tap sends Send with the template and a long press sends
 * ShowActions with it, both through handleAction. Setting enabled to false turns off both gestures
 * together.
 */
package by.zalrezo.messaging.ui.customtemplates.compose.component

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.templates.actions.TemplateAction
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.entity.customtemplates.CustomTemplate
import shapes.ZalrezoShape

@Composable
fun CustomTemplatesItem(template: CustomTemplate, enabled: Boolean, handleAction: (TemplateAction) -> Unit) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.CenterEnd
    ) {

        // The interaction source is remembered so the same instance survives recomposition and the
        // ripple state stays tied to this item.
        val interactionSource = remember { MutableInteractionSource() }
        // This copies the theme's medium shape with only the bottom-end corner set to 0 dp. The
        // same shape feeds both the background and the clip, so the ripple is confined to the
        // drawn bubble.
        val shape = ZalrezoShape(KufarTheme.shapes.medium.shape.copy(bottomEnd = CornerSize(0.dp)))

        // Modifier order matters here. The 12 dp bottom padding comes before the background, so it
        // leaves uncoloured space below each item, while the final padding insets the text inside
        // the coloured, clickable area.
        zalrezoText(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .zalrezoBackground(
                    color = KufarTheme.colors.background.surface.primary,
                    shape = shape
                )
                .clip(shape.shape)
                .combinedClickable(
                    interactionSource = interactionSource,
                    indication = ripple(color = KufarTheme.colors.background.accent.green.base),
                    enabled = enabled,
                    onLongClick = { onClickAction(handleAction, template) },
                    onClick = { onSecondaryAction(handleAction, template) }
                )
                .padding(horizontal = 12.dp, vertical = 8.dp),
            text = template.text,
            color = KufarTheme.colors.text.neutral.primary,
            style = KufarTheme.typography.body
        )
    }
}

/**
 * Despite its name, this helper serves the long press and requests the actions for the template.
 */
private fun onClickAction(
    handleAction: (TemplateAction) -> Unit,
    template: CustomTemplate
) = handleAction(TemplateAction.ShowActions(template))

/**
 * This helper serves the plain tap, so a single tap sends the template.
 */
private fun onSecondaryAction(
    handleAction: (TemplateAction) -> Unit,
    template: CustomTemplate
) = handleAction(TemplateAction.Send(template))
