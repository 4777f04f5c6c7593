/*
 * Consumes every pointer change with vertical movement during the Initial pass, before descendants
 * and scrollables see it. Vertical drags therefore cannot scroll, while taps and purely horizontal
 * moves pass through.
 */
package by.zalrezo.compose.designsystem.modifiers

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

fun Modifier.verticalScrollDisabled(): Modifier {
    return pointerInput(Unit) {
        awaitPointerEventScope {
            while (true) {
                awaitPointerEvent(PointerEventPass.Initial).changes.forEach { change ->
                    if (abs(change.positionChange().y) > 0) {
                        change.consume()
                    }
                }
            }
        }
    }
}
