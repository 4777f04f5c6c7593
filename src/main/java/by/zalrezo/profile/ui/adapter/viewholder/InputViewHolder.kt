/*
 * Epoxy model for a single-line text field in the profile form. bind sets up the holder's
 * InputView from the Input item, covering its value, hint, helper text, error and focus. It also
 * attaches a TextWatcher that reports each text change, together with the item, to the listener.
 * unbind detaches that watcher. The holder keeps the watcher so that it can be removed exactly,
 * and a recycled view does not keep reporting for an item it no longer shows.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo

import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import textwatcher.SimpleTextWatcher as TextWatcherAdapter
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.widget.InputView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.profile_view_input)
abstract class InputViewHolder : EpoxyModelWithHolder<InputViewHolder.ViewHolder>() {

    interface Listener {
        fun onInputChanged(input: ProfileFormItem.Input, newValue: String?)
    }

    @EpoxyAttribute
    lateinit var input: ProfileFormItem.Input

    @EpoxyAttribute
    lateinit var listener: Listener

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        with(holder) {
            bind(input, listener)
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        with(holder) {
            unbind()
        }
    }

    override fun getDefaultLayout(): Int = R.layout.profile_view_input

    class ViewHolder : BaseEpoxyHolder() {

        private val input by bindView<InputView>(R.id.input)

        /**
         * The watcher currently attached to editText; it is null after unbind until the next bind.
         */
        private var textChangeListener: TextWatcher? = null

        fun bind(inputItem: ProfileFormItem.Input, listener: Listener) {
            setupInput(listener, inputItem)
            showDescription(inputItem.description)
            input.setError(inputItem.error)
        }

        fun unbind() {
            input.editText.removeTextChangedListener(textChangeListener)
            textChangeListener = null
        }

        private fun setupInput(listener: Listener, inputItem: ProfileFormItem.Input) {
            with(input) {
                setSingleLine(true)
                editText.imeOptions = EditorInfo.IME_ACTION_DONE

                // Drops any earlier watcher before adding the new one, so that rebinding without
                // an unbind does not leave two watchers reporting for different items.
                editText.removeTextChangedListener(textChangeListener)
                textChangeListener = object : TextWatcherAdapter() {
                    override fun afterTextChanged(s: Editable?) {
                        // Passes null when Editable is null, which is why the listener's value is
                        // nullable.
                        listener.onInputChanged(inputItem, s?.toString())
                    }
                }
                editText.addTextChangedListener(textChangeListener)
                setText(inputItem.value)
                // hint is a string resource id, resolved through the holder's context rather than
                // the InputView's receiver scope.
                setHint(this@ViewHolder.context.getString(inputItem.hint))
                // Focus follows the item on every bind, so the form's state decides which field
                // holds focus after a rebuild.
                if (inputItem.isInFocus) {
                    editText.requestFocus()
                } else {
                    editText.clearFocus()
                }
            }
        }

        /**
         * descriptionText is a string resource id; null clears the helper text so that no stale
         * description survives recycling.
         */
        private fun showDescription(descriptionText: Int?) {
            if (descriptionText == null) {
                input.setHelperText(null)
            } else {
                input.setHelperText(context.getString(descriptionText))
            }
        }
    }
}
