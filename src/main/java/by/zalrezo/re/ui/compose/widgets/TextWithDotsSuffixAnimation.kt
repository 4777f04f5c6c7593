/*
 * Writes the resource text with one, two or three trailing dots into animText every 500 ms, until
 * the calling coroutine is cancelled.
 */
package by.zalrezo.re.ui.compose.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun animateDots(resource: String, animText: MutableState<String>) {
    var dotsCount = 0.toByte()
    while (true) {
        animText.value = when (dotsCount % 3) {
            1 -> "$resource.."
            2 -> "$resource..."
            else -> "$resource."
        }
        delay(500)

        // Resetting at Byte.MAX_VALUE keeps the byte counter from overflowing.
        if (dotsCount == Byte.MAX_VALUE) {
            dotsCount = 0
        }
        dotsCount++
    }
}
