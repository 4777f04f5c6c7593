package by.zalrezo.card.ui.card.compose

import androidx.compose.runtime.MutableState
import events.TimerCountedDown
import events.UiEvent
import java.util.concurrent.TimeUnit
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

// Ticks once per second, shows the time left as mm:ss and reports when it runs out.
internal suspend fun smsInputCountdown(
    sendUiEvent: (UiEvent) -> Unit,
    secondsLeft: MutableState<Long>,
    secondsText: MutableState<String>
) {
    // The body runs at least once, so a start of zero still shows 00:00 for one second before the
    // event fires.
    do {
        val minutes = TimeUnit.SECONDS.toMinutes(secondsLeft.value)
        val seconds = secondsLeft.value % 60

        // For example, 90 seconds left shows "01:30".
        secondsText.value = String.format("%02d:%02d", minutes, seconds)

        delay(1.toDuration(DurationUnit.SECONDS))
        secondsLeft.value--
    } while (secondsLeft.value >= 0)
    // Reached one second after 00:00 was shown, once the count has dropped below zero.
    sendUiEvent(TimerCountedDown)
}
