/*
 * Binds a PelleMex Input to an InputView and reports edits, focus loss and info-icon taps through
 * InputListener2. A full bind sets the hint, icons, enabled state, helper and error text, EditText
 * contents and input type. When Epoxy rebinds the holder after a previous InputModel, only the
 * error, an empty value, the length limit, the enabled state and the helper and error text are
 * refreshed. The holder creates its text, editor-action and focus listeners only while textWatcher
 * is null. unbind clears the watcher, so the next bind builds all of them again.
 */
package app.models2

import pellemex.PelleMexItem.Input
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import by.zalrezo.solranor.R
import by.zalrezo.core.android.ktx.asAppCompatActivity
import by.zalrezo.core.android.ktx.fromHtml2
import by.zalrezo.core.android.ktx.isContentDifferent
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.taxonomy.Parameter
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass(layout = R.layout.solranor_view_input)
abstract class InputModel : EpoxyModelWithHolder<InputModel.InputHolder>() {

    @EpoxyAttribute
    lateinit var input: Input

    @EpoxyAttribute
    lateinit var listener: InputListener2

    class InputHolder : FieldValidationBase() {
        val input: InputView by bindViewById(R.id.input)

        /**
         * Stays null until the first bindEditText, and becomes null again after clearTextWatcher.
         * That null check is what makes bindEditText install its listeners.
         */
        var textWatcher: TextWatcher? = null

        override fun bindView(itemView: View) {
            super.bindView(itemView)
            // Single line with a Done IME action; bindEditText's editor-action listener turns Done
            // into clearing focus and hiding the keyboard.
            input.editText.maxLines = 1
            input.editText.imeOptions = EditorInfo.IME_ACTION_DONE
        }

        fun bindInput(inputItem: Input, listener: InputListener2) {
            // Hint animation is off while the hint, icons and text are filled in and is turned
            // back on at the end, so populating a recycled view does not animate the label.
            input.inputLayout.setHintAnimationEnabled(false)
            input.setHint(inputItem.hint)
            input.setRightIcon(inputItem.rightIcon?.let { AppCompatResources.getDrawable(context, it) })
            input.setLeftIcon(inputItem.leftIcon?.let { AppCompatResources.getDrawable(context, it) })
            input.isEnabled = inputItem.isEnabled

            bindHelperAndError(inputItem)

            bindEditText(inputItem, listener)
            bindInputType(inputItem)

            input.inputLayout.setHintAnimationEnabled(true)

            // The right icon acts as an info button only when helperTextRes is set. The string is
            // converted with fromHtml2 and passed to onInfoClicked together with the hint as
            // title.
            if (inputItem.helperTextRes != null) {
                input.setOnRightIconClickListener {
                    val title = inputItem.hint
                    val text = context.getString(inputItem.helperTextRes)
                    listener.onInfoClicked(title, text.fromHtml2())
                }
            } else {
                input.setOnRightIconClickListener(null)
            }

            // Both branches call setMaxLength, so a recycled view never keeps the previous item's
            // limit.
            if (inputItem.limit != null) {
                input.setMaxLength(inputItem.limit, true)
            } else {
                input.setMaxLength(0, false)
            }
        }

        fun bindEditText(inputItem: Input, listener: InputListener2) {
            // The watcher lambda captures parameterValue from the inputItem of the call that
            // created it, which is the first bind after attachment.
            if (textWatcher == null) {
                textWatcher = object: TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                    override fun afterTextChanged(s: Editable?) {
                        listener.onValueChanged(inputItem.parameterValue, s?.toString())
                    }
                }

                // Returning true consumes Done; any other action returns false and gets default
                // handling.
                input.editText.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        v.clearFocus()
                        Android.hideKeyboard(context.asAppCompatActivity())
                        true
                    } else {
                        false
                    }
                }

                input.editText.setOnFocusChangeListener { v, hasFocus ->
                    if (!hasFocus) {
                        // Loss of focus reports the text currently in the field, not
                        // inputItem.value.
                        listener.onFocusLost(inputItem.parameterValue, input.editText.text?.toString())
                    }
                }

                input.editText.addTextChangedListener(textWatcher)
            }

            val oldValue = input.editText.text.toString()
            // Rewriting only when isContentDifferent reports a change avoids resetting the cursor
            // while the model echoes back what the user just typed. After a rewrite, the cursor is
            // moved to the end.
            if (oldValue.isContentDifferent(inputItem.value)) {
                // detach the watcher so setting the text is not reported as a change
                input.editText.removeTextChangedListener(textWatcher)

                input.editText.setText(inputItem.value)
                input.editText.setSelection(input.editText.length())

                input.editText.addTextChangedListener(textWatcher)
            }
        }

        /**
         * Called from unbind; leaving textWatcher null makes the next bindEditText create fresh
         * listeners.
         */
        fun clearTextWatcher() {
            input.editText.removeTextChangedListener(textWatcher)
            textWatcher = null
        }

        // Helper text is shown when there is no error;
        // otherwise it is appended to the error message.
        fun bindHelperAndError(inputItem: Input) {
            val helperText = inputItem.footerTextRes
            // Example: footerTextRes set with an empty error shows only the helper text. Footer
            // "Max 5" with error "Too long" shows "Max 5", a blank line, then "Too long" as the
            // field error.
            if (helperText != null && inputItem.error.isNullOrEmpty()) {
                input.setError(null)
                input.setHelperText(context.getString(helperText))
                return
            }

            if (!inputItem.error.isNullOrEmpty()) {
                val helperText = helperText?.let { context.getString(it) }
                val errorMessage =
                    if (helperText != null) {
                        helperText + "\n\n" + inputItem.error
                    } else {
                        inputItem.error
                    }

                setFieldError(input, errorMessage)
            } else if (inputItem.isRequired && inputItem.isEnabled) {
                setRequiredIndicator(input, true)
                setFieldError(input, null)
            } else {
                input.setHelperText(null)
                input.setError(null)
            }
        }

        fun bindInputType(inputItem: Input) {
            // Example: a NUMBER parameter with allowNegativeValues gets the number class plus the
            // decimal and signed flags; without it, the signed part is 0. Every other type becomes
            // text with sentence capitalisation.
            val inputType = when (inputItem.parameterValue.type) {
                Parameter.Type.NUMBER -> {
                    InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or
                        if (inputItem.allowNegativeValues)
                            InputType.TYPE_NUMBER_FLAG_SIGNED
                        else
                            0
                }
                else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
            }

            if (inputType != input.editText.inputType) {
                input.editText.inputType = inputType
            }
        }
    }

    override fun getDefaultLayout() = R.layout.solranor_view_input

    override fun bind(holder: InputHolder) {
        super.bind(holder)
        holder.bindInput(input, listener)
    }

    /**
     * Epoxy calls this when a model is rebound to a holder. For a previous InputModel it refreshes
     * only the parts listed below and does not run bindInput, so the attached listeners and the
     * typed text stay as they are.
     */
    override fun bind(holder: InputHolder, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel is InputModel) {
            if (input.error != previouslyBoundModel.input.error) {
                holder.setFieldError(holder.input, input.error)
            }

            // Only a null value touches the text here, emptying the field. With the watcher still
            // attached, this clearing also reaches onValueChanged.
            if (input.value == null) {
                holder.input.editText.setText(null)
            }

            val limit = input.limit
            if (limit != null) {
                holder.input.setMaxLength(limit, true)
            } else {
                holder.input.setMaxLength(0, false)
            }

            if (input.isEnabled) {
                holder.input.isEnabled = true
            } else {
                holder.input.isEnabled = false
            }

            holder.bindHelperAndError(input)
        } else {
            // For any other previous model, Epoxy's default rebind is used.
            super.bind(holder, previouslyBoundModel)
        }
    }

    override fun unbind(holder: InputHolder) {
        super.unbind(holder)
        // The watcher is detached here so it does not report edits for a model that is no longer
        // bound.
        holder.clearTextWatcher()
    }

    interface InputListener2 {
        fun onValueChanged(parameterValue: ParameterValue.TextValue, value: String?)
        fun onFocusLost(parameterValue: ParameterValue.TextValue, value: String?)
        fun onInfoClicked(title: String, textResource: CharSequence)
    }
}
