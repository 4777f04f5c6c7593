/*
 * Shared base for form-field holders that sets helper text and error text on a SelectView or
 * InputView and adjusts the item's bottom margin. Both helpers end by calling addOffset, so
 * whichever one runs last decides the margin.
 */
package by.zalrezo.solranor.ui.adinsertion.adapter.viewholder

import android.view.View
import android.view.ViewGroup

import by.zalrezo.solranor.R
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.select.SelectView

abstract class BaseAdvertItemViewHolder : BaseEpoxyHolder() {

    protected fun showRequiredText(view: View, isRequired: Boolean) {
        val helperText = if (isRequired) {
            context.getString(R.string.solranor_required_field)
        } else {
            null
        }
        // For any other view type no text is set, and the margin is forced to zero.
        val viewRequired = when (view) {
            is SelectView -> {
                view.setHelperText(helperText)
                true
            }
            is InputView -> {
                // An InputView's helper text is replaced only when it differs. For example, a
                // required field that already shows the required string is left untouched.
                if (view.inputLayout.helperText != helperText) {
                    view.setHelperText(helperText)
                }
                true
            }
            else -> false
        }
        addOffset(viewRequired && isRequired)
    }

    protected fun showError(view: View, error: String?) {
        val viewSpecified = when (view) {
            is SelectView -> {
                view.setError(error)
                true
            }
            is InputView -> {
                view.setError(error)
                true
            }
            else -> {
                false
            }
        }
        addOffset(viewSpecified)
    }

    private fun addOffset(isAdd: Boolean) {
        // itemView must carry MarginLayoutParams; any other layout params, or null, make this cast
        // throw.
        val marginParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.bottomMargin = if (isAdd) {
            Android.dp(4)
        } else {
            Android.dp(0)
        }
        // Assigning the params back makes the view apply the changed margin.
        itemView.layoutParams = marginParams
    }
}
