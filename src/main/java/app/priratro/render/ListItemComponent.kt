/*
 * Draws a list item as a row for the component's own text, followed by one row per child that
 * carries text. Each row is an optional top-aligned icon, a 16 dp spacer, then the texts in body
 * style and the primary neutral color; ListItem emits these rows without wrapping them in a
 * container of its own.
 */
package app.priratro.render

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.adview.sdui.data.Icon
import by.zalrezo.adview.sdui.data.UiComponent
import by.zalrezo.adview.sdui.data.UiComponentText
import compose.widgets.dividers.ZalrezoSpacer as BackgroundSpacer

@Composable
fun ListItem(component: UiComponent) {
    // When params or text is null, the parent row is skipped but the children are still drawn.
    component.params?.text?.let {
        ListItemRow(
            icon = component.icon,
            titles = it,
        )
    }
    component.children?.takeIf { it.isNotEmpty() }?.let {
        it.forEach { child ->
            child.params?.text?.let { text ->
                // Child rows are drawn with the child's own icon.
                ListItemRow(
                    icon = child.icon,
                    titles = text,
                )
            }
        }
    }
}

@Composable
fun ListItemRow(
    icon: Icon? = null,
    titles: List<UiComponentText> = emptyList(),
) = Row(
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        if (icon != null) icon.renderIcon()
    }

    // The spacer is added even when there is no icon, so the texts still start after a 16 dp gap.
    BackgroundSpacer(width = 16.dp)

    renderTexts(
        texts = titles,
        textStyle = AppTheme.typography.body,
        textColor = AppTheme.colors.text.neutral.primary,
    )
}
