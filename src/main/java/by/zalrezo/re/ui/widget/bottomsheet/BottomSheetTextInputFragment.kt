/*
 * Shows a bottom sheet with two numeric fields for a "from" and "to" range. The fields are
 * prefilled and hinted from two Value<Float?> arguments that newInstance stores. Reset clears both
 * fields. Apply parses both, passes them to the listener set with onInputNumbers and dismisses.
 * Signed input is enabled only when the arguments allow negative values.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.Value

class BottomSheetTextInputFragment : BaseBottomSheetFragment() {

    var onInputListener: ((Float?, Float?) -> Unit)? = null

    private val inputFrom: EditText by bindView(R.id.inputFrom)
    private val inputTo: EditText by bindView(R.id.inputTo)

    /**
     * Arguments must hold this value, as newInstance stores it; otherwise the cast to the non-null
     * Value type fails on first access.
     */
    private val valueFrom: Value<Float?> by lazy {
        arguments?.get(KEY_VALUE_FROM)
                as Value<Float?>
    }
    private val valueTo: Value<Float?>
            by lazy { arguments?.get(KEY_VALUE_TO) as Value<Float?> }

    private val allowNegativeValues: Boolean by lazy {
        arguments?.getBoolean(KEY_ALLOW_NEGATIVE_VALUES) ?: false
    }

    override fun addButtons() = true

    override val layout get() = R.layout.view_bottomsheet_inputs

    override val title get() =
            arguments?.getString(KEY_TITLE) ?: ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The buttons exist because addButtons returns true; the safe calls skip wiring if the
        // base did not create them.
        resetButton?.setOnClickListener {
            inputFrom.setText(null)
            inputTo.setText(null)
        }

        applyButton?.setOnClickListener {
            // Each field parses on its own: "12.5" gives 12.5, while "", "-" or "." give null. So
            // the listener can receive one bound, both or neither.
            onInputListener?.invoke(inputFrom.text.toString().toFloatOrNull(),
                    inputTo.text.toString().toFloatOrNull())
            dismiss()
        }
    }

    fun onInputNumbers(onInputListener: (Float?, Float?) -> Unit)
            : BottomSheetTextInputFragment {
        this.onInputListener = onInputListener
        return this
    }

    override fun onResume() {
        super.onResume()
        inputFrom.requestFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (allowNegativeValues) {
            // The signed flag is ORed into the layout's existing input type, keeping its number
            // settings.
            inputFrom.inputType = inputFrom.inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
            inputTo.inputType = inputTo.inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
        // A null value leaves the field empty; 5.0f is shown as "5.0".
        inputFrom.setText(valueFrom.value?.toString())
        inputFrom.hint = valueFrom.title
        inputTo.setText(valueTo.value?.toString())
        inputTo.hint = valueTo.title
    }

    companion object Factory {
        private const val KEY_VALUE_FROM = "KEY_VALUE_FROM"
        private const val KEY_VALUE_TO = "KEY_VALUE_TO"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_ALLOW_NEGATIVE_VALUES =
                "KEY_ALLOW_NEGATIVE_VALUES"

        fun newInstance(
                title: String,
                valueFrom: Value<Float?>,
                valueTo: Value<Float?>,
                allowNegativeValues: Boolean,
                theme: Int?): BottomSheetTextInputFragment =
                BottomSheetTextInputFragment()
                        .apply {
                            arguments = Bundle().apply {
                                putParcelable(KEY_VALUE_FROM, valueFrom)
                                putParcelable(KEY_VALUE_TO, valueTo)
                                putString(KEY_TITLE, title)
                                putBoolean(KEY_ALLOW_NEGATIVE_VALUES,
                                        allowNegativeValues)
                                theme?.let { putInt("KEY_THEME", it) }
                            }
                        }

    }
}
