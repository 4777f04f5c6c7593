/*
 * Renders a sort-by filter section as a titled single-choice radio group between two thick
 * background-coloured strips. Each FilterItem value becomes a RadioButton that carries only its
 * title and icon. The checked value is located by title, and a chosen option is mapped back to its
 * value by title before it is reported together with the filter's parameterValue. Labels therefore
 * act as identifiers: with repeated titles, the first matching value wins. The selection only
 * moves when the caller supplies an updated FilterItem.
 */
package filter.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.icons.NewIcon
import app.theme.tokens.ZalrezoTheme
import app.theme2.ZalrezoColor
import app.ui.labeled.IconItem
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.re.ui.widget.bottomsheet.RadioButton
import by.zalrezo.taxonomy.ParameterValue
import compose.radiobutton.ZalrezoExtendedRadioButtonGroup
import compose.widgets.dividers.ZalrezoSpacer as ZalrezoBackgroundSpacer
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import icons.IconDefaults
import ui.typography.ZalrezoColors

@Composable
internal fun FilterSortByView(
    filterItem: FilterItem.SortBy,
    onOptionSelected: (ParameterValue.SingleValue, ParamCheckedValue) -> Unit
) {
    // Highlighted values get the "new" icon tinted with the brand (green accent) color; all others get no icon
    // and a null tint.
    val items = filterItem.values.map {
        // Only the title, icon and tint are carried over, so isChecked and the value itself must
        // later be recovered by matching the label.
        RadioButton(
            label = it.title,
            icon = if (it.isNew) {
                IconDefaults.NewIcon
            } else {
                null
            },
            iconColor = if (it.isNew) ZalrezoColor(ZalrezoTheme.colors.icon.accent.green.base) else null,
            singleLine = true,
        )
    }

    // The option whose label matches the title of the currently checked value
    val checkedItem = items.firstOrNull { item ->
        item.label == filterItem.values.firstOrNull { it.isChecked }?.title
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // 16dp strips in the secondary background colour frame the section above the title and
        // below the last option.
        ZalrezoMaxWidthDivider(
            height = 16.dp,
            color = ZalrezoTheme.colors.background.neutral.secondary
        )

        zalrezoText(
            text = filterItem.name,
            modifier = Modifier.padding(
                start = 16.dp,
                top = 16.dp,
                bottom = 8.dp
            ),
            style = ZalrezoColors.titleStyle(ZalrezoTheme.typography.titleMedium),
            color = ZalrezoTheme.colors.text.neutral.primary
        )

        // selectedItem is null when no value is checked, and the group then shows nothing
        // selected. For example, with values titled Newest and Cheapest and Cheapest checked, the
        // second option is selected.
        ZalrezoExtendedRadioButtonGroup(
            items = items,
            content = { option ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.weight(1f)
                ) {
                    // weight(1f, false) lets the label shrink and ellipsize to leave room for the
                    // icon without stretching across the row, so the icon sits directly after the
                    // text.
                    zalrezoText(
                        text = option.label,
                        color = ZalrezoTheme.colors.text.neutral.primary,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        style = ZalrezoColors.bodyStyle(ZalrezoTheme.typography.bodyMedium),
                        modifier = Modifier.weight(1f, false)
                    )

                    (option as? IconItem)?.let { iconItem ->
                        iconItem.icon?.let { icon ->
                            ZalrezoBackgroundSpacer(width = 8.dp)
                            // A null iconColor falls back to ZalrezoColor.mainColor.
                            ZalrezoImage(
                                zalrezoIcon = icon,
                                tint = (iconItem.iconColor ?: ZalrezoColor.mainColor).color
                            )
                        }
                    }
                }
            },
            onSelected = { selectValue ->
                val value = filterItem.values
                    .firstOrNull { it.title == selectValue.label }
                if (value != null) {
                    // An option whose label matches no value title is ignored. Otherwise the first
                    // value with that title is passed on with the filter's parameterValue.
                    onOptionSelected(
                        filterItem.parameterValue,
                        value
                    )
                }
            },
            selectedItem = checkedItem,
            isDividerVisible = true
        )

        ZalrezoMaxWidthDivider(
            height = 16.dp,
            color = ZalrezoTheme.colors.background.neutral.secondary
        )
    }
}
