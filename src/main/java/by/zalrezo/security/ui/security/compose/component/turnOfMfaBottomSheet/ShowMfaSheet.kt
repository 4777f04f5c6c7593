/*
 * Passes its own CoroutineScope receiver and the given sheet state to showZalrezoBottomSheet, so
 * callers need both a scope and a suspend context.
 */
package by.zalrezo.security.ui.security.compose.component.turnOfMfaBottomSheet

import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.showZalrezoBottomSheet
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showMfaSheet(state: BottomSheetState) {
    showZalrezoBottomSheet(this, state)
}
