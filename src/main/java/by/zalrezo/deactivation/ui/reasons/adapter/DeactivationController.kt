package by.zalrezo.deactivation.ui.reasons.adapter

import android.content.Context
import app.deactivation.epoxy.subjectTitleModel
import app.deactivation.epoxy.titleModel
import by.zalrezo.core.android.ktx.asAppCompatActivity
import by.zalrezo.core.android.utils.Android
import deactivation.compose.ReasonItemView
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController

/**
 * Turns the item list into Epoxy models, one model per item, and passes taps and text edits to the
 * listener.
 */
class DeactivationController(
    private val context: Context,
    private val listener: Listener
) : EpoxyController() {

    /**
     * Assigning a new list triggers a model rebuild, so callers must assign a new list, since
     * mutating the old one shows nothing.
     */
    var items: List<DeactivationItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEachIndexed { index, item ->
            when (item) {
                is DeactivationItem.Reason -> zalrezoComposableInterop(id = item.reason.toString()) {
                    ReasonItemView(
                        stringRes = item.reason.str,
                        text = item.text,
                        isChecked = item.isChecked,
                        hasCommentField = item.reason.hasComment,
                        showDivider = index != items.size - 1,
                        onClick = { listener.onReasonSelected(item) },
                        onTextChanged = { value: String -> listener.onTextChanged(item, value) },
                        onAction = {
                            val activity = context.asAppCompatActivity()
                            Android.hideKeyboard(activity)
                        }
                    )
                }

                is DeactivationItem.Title -> titleModel {
                    id(item.id)
                    reason(item)
                }

                is DeactivationItem.SubjectTitle -> subjectTitleModel {
                    id(item.id)
                    reason(item)
                }
            }
        }
    }

    interface Listener {

        fun onTextChanged(reason: DeactivationItem.Reason, newValue: String)

        fun onReasonSelected(reason: DeactivationItem.Reason)
    }
}
