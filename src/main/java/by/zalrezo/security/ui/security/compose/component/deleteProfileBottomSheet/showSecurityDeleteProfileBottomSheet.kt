package by.zalrezo.security.ui.security.compose.component.deleteProfileBottomSheet

import by.zalrezo.compose.designsystem.widgets.bottomsheet.internal.BottomSheetState
import by.zalrezo.compose.designsystem.widgets.bottomsheet.showZalrezoBottomSheet
import kotlinx.coroutines.CoroutineScope

/**
 * Suspends until showZalrezoBottomSheet returns, using the caller's scope; the sheet's content and
 * visibility come from the given state.
 */
suspend fun CoroutineScope.showSecurityDeleteProfileBottomSheet(state: BottomSheetState) {
    showZalrezoBottomSheet(this, state)
}
