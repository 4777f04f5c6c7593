/*
 * Shows text clipped to maxLines and, when the first layout reports an ellipsized last line, adds
 * a toggle that switches between the clipped and an unlimited line count. Remembered state drives
 * it: an overflow flag measured from the layout, an expanded flag flipped by the toggle, and a
 * line limit recomputed from both.
 */
package peldato

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText as AppText

/*
    Text limited to maxLines while collapsed; once the first layout shows the last
    line is ellipsized, a toggle is shown to expand or collapse it.
 */
@Composable
public fun ExpandableText(
    modifier: Modifier = Modifier,
    text: String,
    maxLines: Int,
    isExpandable: Boolean,
    analyticsEvent: (() -> Unit)? = null
) {
    // Null means not yet measured; onTextLayout sets it only while null, so later layouts at an
    // unlimited line count cannot overwrite it.
    var isVisualOverflow: Boolean? by remember { mutableStateOf<Boolean?>(null) }
    var expanded by remember { mutableStateOf(false) }
    // With isExpandable true and maxLines 3, an unmeasured state gives 3, so the first layout is
    // clipped; overflow while collapsed gives 3; expanded gives Int.MAX_VALUE. Text that fit, or
    // isExpandable false, gives the unlimited limit.
    val currentMaxLines by remember(isVisualOverflow, expanded) {
        mutableIntStateOf(
            if (isExpandable && (isVisualOverflow == null || (!expanded && isVisualOverflow == true))) {
                maxLines
            } else {
                Int.MAX_VALUE
            }
        )
    }
    Column(modifier = modifier) {
        AppText(
            text = text,
            maxLines = currentMaxLines,
            overflow = TextOverflow.Ellipsis,
            onTextLayout = {
                if (isVisualOverflow == null) isVisualOverflow = it.isLineEllipsized(it.lineCount - 1)
            }
        )
        if (isExpandable && isVisualOverflow == true) {
            ExpandCollapseText(expanded) {
                expanded = !expanded
                // The analytics callback runs after every toggle, in both directions.
                analyticsEvent?.invoke()
            }
        }
    }
}
