/*
 * Draws the summary header from the history state's summary, with 20dp top padding and 16dp on the
 * other sides, the same start, top and end values FenvaTiaScreenContent gives its list.
 */
package by.zalrezo.fenvatia.ui.screen.history.compose

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import by.zalrezo.fenvatia.ui.screen.history.compose.component.FenvaTiaHeader
import model.VasHistoryState

@Composable
internal fun HeaderItemContent(
    state: VasHistoryState
) {
    FenvaTiaHeader(
        state = state.summary,
        modifier = Modifier
            .padding(
                start = 16.dp,
                top = 20.dp,
                end = 16.dp,
                bottom = 16.dp
            )
    )
}
