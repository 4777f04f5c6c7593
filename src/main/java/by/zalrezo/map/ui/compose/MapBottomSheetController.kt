/*
 * Holds the scope and SheetState passed to show, so hide can later launch a hide of that sheet.
 * reset clears them.
 */
package by.zalrezo.map.ui.compose

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class MapBottomSheetController {

    private var sheetState: SheetState? = null
    private var scope: CoroutineScope? = null
    private var job: Job? = null

    fun show(scope: CoroutineScope, sheetState: SheetState) {
        this.scope = scope
        this.sheetState = sheetState
    }

    fun reset() {
        this.job = null
        this.scope = null
        this.sheetState = null
    }

    fun hide() {
        // Only reset clears job, so after a launch, later hide calls do nothing. Without a scope,
        // nothing is launched.
        if (job != null) return
        job = scope?.launch {
            sheetState?.hide()
        }
    }
}
