/*
 * Shows the given sheet state by handing the receiver coroutine scope and the state to the
 * design-system show function.
 */
package by.zalrezo.security.ui.common.compose.finishSessionsBottomSheet

import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.showZalrezoBottomSheet
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showFinishSessionsSheet(state: BottomSheetState) =
    showZalrezoBottomSheet(this, state)
