/*
 * Builds the Epoxy models for the deactivation reasons list from `items`, producing one row per
 * entry according to its `DeactivationItem` subtype. Reason rows are Compose views shown through
 * an interop model, and titles use view holders. Rows hold no state of their own: selection and
 * comment edits go to the `Listener`, which is expected to supply a fresh list back through
 * `items`.
 */
package by.zalrezo.deactivation.ui.reasons.adapter

import android.content.Context
import by.zalrezo.deactivation.ui.reasons.adapter.viewholder.subjectTitleViewHolder
import by.zalrezo.deactivation.ui.reasons.adapter.viewholder.titleViewHolder
import by.zalrezo.core.android.ktx.asAppCompatActivity
import by.zalrezo.core.android.utils.Android
import deactivation.compose.ReasonItemView
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController

class DeactivationController(
    private val context: Context,
    private val listener: Listener
) : EpoxyController() {

    /**
     * Only assigning a new list calls `requestModelBuild`, so changing the current list in place
     * does not redraw anything.
     */
    var items: List<DeactivationItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // The index only controls dividers: with 4 items, indices 0 to 2 get a divider and the
        // last row at index 3 does not.
        items.forEachIndexed { index, item ->
            when (item) {
                is DeactivationItem.Reason -> zalrezoComposableInterop(item.reason.toString(), item.isChecked) {
                    // The callbacks capture this `item` instance, so the listener receives the row
                    // as it was at the last model build, not any later copy.
                    ReasonItemView(
                        titleRes = item.reason.str,
                        commentedText = item.text,
                        isSelected = item.isChecked,
                        showOtherInput = item.reason.hasComment,
                        showDivider = index != items.size - 1,
                        onReasonSelected = { listener.onReasonSelected(item) },
                        onReasonCommented = { value: String -> listener.onTextChanged(item, value) },
                        onDone = {
                            val activity = context.asAppCompatActivity()
                            Android.hideKeyboard(activity)
                        }
                    )
                }

                is DeactivationItem.Title -> titleViewHolder {
                    // Title and SubjectTitle rows use the item's own `id` as their Epoxy model id.
                    id(item.id)
                    title(item)
                }

                is DeactivationItem.SubjectTitle -> subjectTitleViewHolder {
                    id(item.id)
                    title(item)
                }
            }
        }
    }

    /**
     * Receives user actions on reason rows; the listener owns the state update and the rebuild
     * that follows.
     */
    interface Listener {

        fun onTextChanged(reason: DeactivationItem.Reason, newValue: String)

        fun onReasonSelected(reason: DeactivationItem.Reason)
    }
}
