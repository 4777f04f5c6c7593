/*
 * Base holder for form rows that show an error or a required-field note under a SelectView or
 * InputView, with extra spacing when a note is shown. Both setters work out whether to show the
 * note, then call updateBottomMargin to switch the row's bottom margin between 4 dp and 0. Other
 * view types set no text and get a zero margin.
 */
package app.models2

import android.view.View
import android.view.ViewGroup
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.resources.R.string as StringRes

abstract class FieldValidationBase : EditTextEpoxyHolder() {
    /**
     * Requires the item view's layoutParams to be MarginLayoutParams, because the cast throws
     * otherwise. For example, isAdd true gives dpToPxInt(4) pixels and false gives 0.
     */
    fun updateBottomMargin(isAdd: Boolean) {
        itemView.run {
            val lp = layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = if (isAdd) Android.dpToPxInt(DEFAULT_MARGIN) else Android.dpToPxInt(0)
            layoutParams = lp
        }
    }

    /**
     * The margin depends on the view type and not on whether error is null. Any other view makes
     * the when yield null, so the elvis branch removes the margin.
     */
    fun setFieldError(view: View, error: String?) {
        when (view) {
            is SelectView -> view.setError(error)
            is InputView -> view.setError(error)
            else -> null
        }?.apply {
            updateBottomMargin(true)
        } ?: updateBottomMargin(false)

    }

    fun setRequiredIndicator(view: View, isRequired: Boolean) {
        // A null text clears the helper, so a field that is no longer required loses its note.
        val text = if (isRequired) context!!.getString(StringRes.solranor_required_field) else null
        when (view) {
            is SelectView -> view.setHelperText(text)
            is InputView -> {
                // Skips setHelperText when the text is already shown, so an unchanged field is not
                // updated again on rebind.
                if (view.inputLayout.helperText != text) {
                    view.setHelperText(text)
                }
                // Gives this branch a non-null result so the check below treats InputView like
                // SelectView.
                Unit
            }
            else -> null
        }.let {
            // Adds the margin only for a recognised view that is required. Unknown views and
            // optional fields both get 0 dp.
            if (it != null && isRequired) {
                updateBottomMargin(true)
            } else {
                updateBottomMargin(false)
            }
        }
    }

    companion object {
        private const val DEFAULT_MARGIN = 4
    }
}
