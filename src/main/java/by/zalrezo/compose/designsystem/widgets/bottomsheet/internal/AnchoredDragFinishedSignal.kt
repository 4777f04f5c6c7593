package by.zalrezo.compose.designsystem.widgets.bottomsheet.internal

import java.util.concurrent.CancellationException

/**
 * Cancellation signal indicating that an anchored drag has finished.
 */
internal class AnchoredDragFinishedSignal : CancellationException() {
    /**
     * Skipping stack capture keeps repeated throwing of this control-flow signal cheap.
     */
    override fun fillInStackTrace(): Throwable {
        // No stack trace is collected for this signal
        stackTrace = emptyArray()
        return this
    }
}
