/*
 * Keeps the reasons screen's state: a draft of the user's answers, the current list of rows, and a
 * `StateFlow` of `ViewState` for the UI to collect. `loadItems` must run first because `items` is
 * lateinit. After that, `selectReason` and `updateReasonText` change `items` and `draft`, then
 * emit a new `ViewState` with the button state they derive. Choosing a reason that has children
 * replaces the list with the next level instead of checking a final answer.
 */
package by.zalrezo.deactivation.ui.reasons.data

import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.deactivation.data.DeactivationForm as DeactivationDraft
import by.zalrezo.deactivation.data.DeactivationReason
import by.zalrezo.resources.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DeactivationFormUI {

    enum class DeactivateButtonState {
        INVISIBLE,
        ENABLED,
        DISABLED
    }

    class ViewState(
        val items: List<DeactivationItem>,
        val deactivationButtonState: DeactivateButtonState
    )

    /**
     * Collects the ad id, the chosen reason and its comment as the user goes through the steps.
     */
    val draft = DeactivationDraft()

    val state: StateFlow<ViewState>
        get() = mutableState

    /**
     * Reading this before `loadItems` throws `UninitializedPropertyAccessException`.
     */
    lateinit var items: MutableList<DeactivationItem>

    /**
     * Starts with an empty list and a disabled button until `loadItems` emits.
     */
    private val mutableState: MutableStateFlow<ViewState> =
        MutableStateFlow(
            ViewState(
                emptyList(),
                DeactivateButtonState.DISABLED
            )
        )

    /**
     * The button starts INVISIBLE here, so it is hidden until the user picks a reason.
     */
    suspend fun loadItems(adId: Long, subject: String) {
        draft.adId = adId
        items = buildItems(subject)
        // Each emitted `ViewState` holds a reference to the same mutable `items` list, so later
        // in-place edits are also visible through earlier states.
        mutableState.emit(
            ViewState(items, DeactivateButtonState.INVISIBLE)
        )
    }

    /**
     * Whitespace-only input such as "  " counts as blank, so it disables the button while still
     * being stored in the draft.
     */
    suspend fun updateReasonText(item: DeactivationItem.Reason, newValue: String) {
        items.replaceElement(item, item.copy(text = newValue))
        draft.comment = newValue
        val buttonState =
            if (newValue.isNotBlank()) DeactivateButtonState.ENABLED else DeactivateButtonState.DISABLED
        mutableState.emit(ViewState(items, buttonState))
    }

    suspend fun selectReason(item: DeactivationItem.Reason) {
        // Marking the item checked comes first, so that `draft.reason` is updated before the list
        // can be swapped for the children.
        markChecked(item)
        draft.comment = item.text
        val children = childReasonsOf(item)
        val buttonState: DeactivateButtonState
        when {
            // reason needs a comment: enabled only once the text is filled
            item.reason.hasComment -> buttonState =
                if (item.text.isNotBlank()) DeactivateButtonState.ENABLED else DeactivateButtonState.DISABLED

            // can't navigate deeper
            children.isEmpty() -> buttonState = DeactivateButtonState.ENABLED

            // replace items with next level options
            else -> {
                // The parent level is dropped with no back-stack, and the button stays disabled
                // until a child reason is chosen.
                items = children
                buttonState = DeactivateButtonState.DISABLED
            }
        }
        mutableState.emit(ViewState(items, buttonState))
    }

    private fun buildItems(subject: String): MutableList<DeactivationItem> {
        // The list has the subject header first, then the top-level reasons in enum declaration
        // order.
        val reasons = mutableListOf<DeactivationItem>(DeactivationItem.SubjectTitle("title", subject))
        DeactivationReason.values().forEach {
            if (it.parent == null) {
                reasons += DeactivationItem.Reason(it)
            }
        }
        return reasons
    }

    private fun childReasonsOf(item: DeactivationItem.Reason): MutableList<DeactivationItem> {
        val options = DeactivationReason.values().filter { it.parent == item.reason }
        val result = mutableListOf<DeactivationItem>()
        // Only SOLD_ON_SITE gets a heading above its child options.
        if (item.reason == DeactivationReason.SOLD_ON_SITE) {
            result.add(DeactivationItem.Title("title", R.string.deactivation_title_sold_time))
        }
        result += options.map {
            DeactivationItem.Reason(it)
        }

        return result
    }

    private fun markChecked(item: DeactivationItem.Reason) {
        // Picking the reason that is already chosen again leaves the check marks as they are.
        if (draft.reason == item.reason) return // do nothing if selected has not changed

        // Unchecks every reason row before checking the new one, so at most one row is checked.
        val iterator = items.listIterator()
        while (iterator.hasNext()) {
            val current = iterator.next()
            if (current is DeactivationItem.Reason) {
                iterator.set(current.copy(isChecked = false))
            }
        }
        items.replaceElement(item, item.copy(isChecked = true))
        draft.reason = item.reason
    }

    companion object
}
