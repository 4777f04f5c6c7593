/*
 * Renders one history list item with 8dp top spacing and forwards its actions to onEvent; as a
 * LazyItemScope extension it can be called only inside a lazy list item, which animateItem needs
 * for its placement animation.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.fenvatia.ui.screen.history.compose.component.FenvaTiaListItem
import app.vas.bump.VasAction
import model.VasHistoryItem

@Composable
internal fun LazyItemScope.ServiceListItemContent(
    item: VasHistoryItem,
    onEvent: (VasAction) -> Unit
) {
    FenvaTiaListItem(
        item = item,
        modifier = Modifier
            .padding(top = 8.dp)
            .animateItem(),
        onEvent = onEvent,
    )
}
