/*
 * Supplies the composable lambdas that the radio-button bottom sheet uses, as values on an object
 * so callers can pass them around without creating new lambdas. The preview lambda renders
 * RadioButtonsScreen with two fixed sorting entries and no-op callbacks. The item lambda is a
 * RowScope extension that lays out one entry: its label, followed by an optional tinted icon when
 * the item is an IconItem.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import app.theme2.ZalrezoColor
import compose.widgets.dividers.ZalrezoSpacer as KufarBackgroundSpacer
import icons.ZalrezoIcon
import app.ui.labeled.IconItem
import app.ui.labeled.LabeledItem
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.toTextStyle

internal object RadioButtonsScreenSingletons {

    internal object RadioButtonsPreviewComposable {

        @Composable
        fun renderContent() {

            // Two fixed entries, enough to show the list with differing first flags; the search
            // field is switched on so it appears in the preview as well.
            val items = listOf(
                PreviewRadioButtonsScreenModel(true, "", title = "По популярности"),
                PreviewRadioButtonsScreenModel(false, "", title = "По новизне")
            )

            RadioButtonsScreen(
                title = "Сортировка",
                searchPlaceholder = "Введите текст",
                showSearch = true,
                values = items,
                onSelectValue = {},
                onDismiss = {}
            )
        }
    }

    /**
     * Stored once as a value, so each read hands back the same lambda instance.
     */
    internal val previewComposable: @Composable () -> Unit = {
        RadioButtonsPreviewComposable.renderContent()
    }

    internal object RadioButtonItemComposable {

        @Composable
        fun renderItem(
            rowScope: RowScope,
            item: LabeledItem
        ) {

            Row(
                modifier = with(rowScope) { Modifier.weight(1f) },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ZalrezoText(
                    text = item.label,
                    modifier = Modifier
                        .weight(1f, fill = false),
                    color = KufarTheme.colors.text.neutral.primary,
                    textStyle = KufarTheme.typography.body,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )

                // Only IconItem carries an icon; a plain LabeledItem, or an IconItem whose icon is
                // null, shows the label alone and no spacer.
                if (item is IconItem) {
                    item.icon?.let { icon ->
                        val imageVector = ZalrezoIcon(icon).imageVector
                        KufarBackgroundSpacer(8.dp)
                        ZalrezoImage(
                            zalrezoIcon = imageVector,
                            tint = item.iconColor?.color ?: ZalrezoColor.mainColor.color,
                        )
                    }
                }
            }
        }
    }

    /**
     * Adapts renderItem to the RowScope receiver form by passing the receiver explicitly.
     */
    internal val itemComposable: @Composable RowScope.(LabeledItem) -> Unit = { item ->
        RadioButtonItemComposable.renderItem(this, item)
    }
}
