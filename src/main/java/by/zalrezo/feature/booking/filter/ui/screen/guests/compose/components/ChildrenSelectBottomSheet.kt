/*
 * Shows a modal bottom sheet titled with the children-age prompt and lists the given options in
 * it. A picked age goes to onSelect, and dismissing the sheet calls onClose.
 */
package by.zalrezo.feature.booking.filter.ui.screen.guests.compose.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.booking3.ChildrenAge
import by.zalrezo.compose.ui.theme.widgets.ZalrezoModalBottomSheetMaterial3
import by.zalrezo.resources.R

@Composable
fun ChildrenSelectBottomSheet(options: List<ChildrenAge>, onSelect: (ChildrenAge) -> Unit, onClose: () -> Unit) {
    ZalrezoModalBottomSheetMaterial3(
        title = stringResource(id = R.string.booking_children_age_select),
        modifier = Modifier.padding(top = 100.dp),
        onDismissAction = { onClose() }
    ) {
        // Each chosen ChildrenAge is handed to the caller unchanged. The sheet itself does not
        // close here, so the caller must hide it.
        ChildrenSelectWidgetList(options = options, onSelect = { onSelect(it) })
    }
}
