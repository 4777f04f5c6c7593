/*
 * Walks the ComplaintReason tree one level at a time: each step replaces ReasonsState with a
 * level's items, their parent and a highlighted entry, and outcomes go out as ReasonsEvent. A
 * stored reason chain pre-checks each level along it, and a reason without children emits Select.
 */
package by.zalrezo.complaint.ui.reasons

import by.zalrezo.complaint.ui.reasons.data.ComplaintReason
import by.zalrezo.core.android.arch.BaseViewModel
import complaint.reasons.ReasonsEvent
import complaint.reasons.ReasonsState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import javax.inject.Inject

internal class ReasonVM @Inject constructor() : BaseViewModel() {

    private val mutableState = MutableStateFlow(ReasonsState())
    /**
     * Unbuffered, so send suspends until the screen collects, and each event reaches one
     * collector.
     */
    private val eventChannel = Channel<ReasonsEvent>()
    /**
     * Chosen reason first, then its ancestors; cleared once a shown level holds none of them, so
     * deeper levels open unchecked.
     */
    private var reasonPath: List<ComplaintReason>? = null

    val state = mutableState.asStateFlow()
    val events = eventChannel.receiveAsFlow()

    fun selectReasonByName(reason: String?) {

        val reasons = mutableListOf<ComplaintReason>()
        // Unknown names make valueOf throw, which is caught here as null, so the top level opens
        // with nothing checked.
        val complaintReason = runCatching { reason?.let { ComplaintReason.valueOf(it) } }.getOrNull()

        var current = complaintReason

        // Collect the selected reason and all of its ancestors
        while (current != null) {
            reasons += current
            current = current.parent
        }

        reasonPath = reasons
        // E.g. FRAUD_DELIVERY gives [FRAUD_DELIVERY, FRAUD], so the top level opens with FRAUD
        // checked.
        onReasonSelected(null)
    }

    fun onBackPressed() {
        viewModelScope.launch {
            // Back with a checked item reopens the level above it, with its parent checked; at the
            // root or with none checked the screen finishes.
            val checked = mutableState.value.checked?.parent
            if (checked != null) {
                mutableState.update {
                    ReasonsState(
                        ComplaintReason.values().filter { it.parent == checked.parent },
                        checked.parent,
                        checked
                    )
                }
            } else
                eventChannel.send(ReasonsEvent.Finish)
        }
    }

    fun onReasonSelected(selected: ComplaintReason?) {
        // Launched so the suspending send does not block the caller.
        viewModelScope.launch {

            val items = ComplaintReason.values().filter { it.parent == selected }
            if (items.isNotEmpty()) {
                val item = items.find { reasonPath?.contains(it) == true }
                if (item == null) reasonPath = null

                mutableState.update { ReasonsState(items, selected, item) }
            } else selected?.let { eventChannel.send(ReasonsEvent.Select(it)) }
        }
    }
}
