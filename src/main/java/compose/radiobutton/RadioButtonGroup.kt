/*
 * Draws a vertical list of single-choice rows, each showing either the item's label or
 * caller-supplied content, with a radio dot before or after it depending on orientation. The
 * selection lives in remembered state seeded from selectedItem. Clicking a row writes that state
 * and reports the item through onSelected. Items are compared by equality both for selection and
 * for finding the last row, so equal items are selected together.
 */
package compose.radiobutton

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import by.zalrezo.compose.designsystem.modifiers.ignoreParentsHorizontalPadding
import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonOrientation
import by.zalrezo.compose.designsystem.widgets.radiobuttons.ZalrezoRadioButtonTextStyle
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as zalrezoText
import compose.widgets.dividers.ZalrezoMaxWidthDivider
import compose.widgets.dividers.ZalrezoWidthSpacer
import kotlin.collections.emptyList
import kotlin.collections.last
import app.ui.labeled.LabeledItem
import app.theme.tokens.ZalrezoTheme as KufarTheme

@Composable
public fun ZalrezoExtendedRadioButtonGroup(
    modifier: Modifier = Modifier,
    items: List<LabeledItem> = emptyList(),
    contentPadding: PaddingValues = PaddingValues(0.dp, 0.dp),
    itemPadding: PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
    selectedItem: LabeledItem? = null,
    enabled: Boolean = true,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    isDividerVisible: Boolean = false,
    strokeWidth: Dp = RadioButtonSizes.dotPadding,
    textStyle: ZalrezoRadioButtonTextStyle = ZalrezoRadioButtonTextStyle.SMALL,
    orientation: ZalrezoRadioButtonOrientation = ZalrezoRadioButtonOrientation.RIGHT,
    content: @Composable (RowScope.(LabeledItem) -> Unit)? = null,
    onSelected: (LabeledItem) -> Unit,
) {
    // selectedItem only seeds the initial selection; later clicks update the local state
    var (selected, onItemClick) = remember { mutableStateOf(selectedItem) }
    // selectableGroup marks the column as one radio group for accessibility services.
    Column(modifier = modifier.selectableGroup()) {
        items.forEach { element ->
            val last = element == items.last()
            // A single-line item is cut to one line with an ellipsis; otherwise the text wraps
            // freely and clips.
            val maxLines = if (element.singleLine) 1 else Int.MAX_VALUE
            val overflow = if (element.singleLine) TextOverflow.Ellipsis else TextOverflow.Clip
            // The whole row is the click target with the RadioButton role, and selectable comes
            // before padding so the touch area includes itemPadding.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .selectable(selected = (element == selected), enabled = enabled, role = Role.RadioButton) {
                            selected = element
                            // onItemClick is the state's setter from the destructured
                            // MutableState; writing it recomposes the group so the dot moves to
                            // this row.
                            onItemClick(element)
                            onSelected(element)
                        }
                        .padding(itemPadding)
                        .ignoreParentsHorizontalPadding(
                            contentPadding.calculateStartPadding(LocalLayoutDirection.current),
                        ),
                verticalAlignment = verticalAlignment,
            ) {
                if (orientation == ZalrezoRadioButtonOrientation.LEFT) {
                    // onClick is null so the dot does not take clicks of its own; the row's
                    // selectable handles them.
                    ZalrezoRadioButton(selected = element == selected, enabled = enabled, padding = strokeWidth, onClick = null)
                    ZalrezoWidthSpacer(RadioButtonSizes.gapSmall)
                }
                // Weight 1 gives the label all the remaining width, keeping the dot pinned to the
                // row's edge however long the text is.
                Box(Modifier.weight(1f)) {
                    if (content != null) {
                        // The custom content runs with the Row's scope as receiver, so it can use
                        // RowScope modifiers such as weight.
                        content(this@Row, element)
                    } else {
                        zalrezoText(
                            text = element.label,
                            textStyle = textStyle.textStyle,
                            color = KufarTheme.colors.text.neutral.primary,
                            maxLines = maxLines,
                            overflow = overflow,
                        )
                    }
                }
                // With RIGHT orientation the gap and dot come after the label.
                if (orientation == ZalrezoRadioButtonOrientation.RIGHT) {
                    ZalrezoWidthSpacer(RadioButtonSizes.gapSmall)
                    ZalrezoRadioButton(selected = element == selected, enabled = enabled, padding = strokeWidth, onClick = null)
                }
            }
            // Dividers go only between rows, inset on both sides by itemPadding's start amount
            // resolved for the layout direction.
            if (isDividerVisible && !last) {
                ZalrezoMaxWidthDivider(
                    modifier = Modifier.padding(horizontal = itemPadding.calculateStartPadding(LocalLayoutDirection.current)),
                )
            }
        }
    }
}
