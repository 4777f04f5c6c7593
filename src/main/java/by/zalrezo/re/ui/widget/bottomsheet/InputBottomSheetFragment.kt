/*
 * Shows a bottom sheet with two numeric fields for a from/to range, fills them from the Value
 * arguments, and hands the typed bounds to a listener on apply. newInstance packs the title, both
 * Values, the sign flag and an optional theme into the arguments Bundle, and lazy properties read
 * them back on first use. onViewCreated prepares the fields, onActivityCreated wires the reset and
 * apply buttons from the base class, and apply parses both fields and then dismisses. The listener
 * lives in a plain field, so it is set through setOnInputListener after the fragment is created.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.EditText
import androidx.annotation.StyleRes
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.Value

class InputBottomSheetFragment : BaseBottomSheetDialogFragment() {
    private val inputFrom: EditText by bindView(R.id.inputFrom)
    private val inputTo: EditText by bindView(R.id.inputTo)
    /**
     * Read lazily on first use in onViewCreated; readValueFrom throws if the argument is missing,
     * so the fragment must come from newInstance.
     */
    private val valueFrom by lazy { readValueFrom() }
    private val valueTo by lazy { readValueTo() }
    /**
     * False when the fragment has no arguments.
     */
    private val allowNegativeValues: Boolean by lazy { readAllowNegativeValues() }

    /**
     * Each bound is null when its field is empty or does not parse as a number.
     */
    private var onInputListener: ((from: Float?, to: Float?) -> Unit)? = null

    override fun hasButtons(): Boolean = true

    override fun getLayoutResId(): Int = R.layout.view_bottomsheet_inputs
    override fun getTitleText(): String = arguments?.getString(KEY_TITLE) ?: ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the base class provides no button, the safe call leaves it unwired.
        resetButton?.setOnClickListener(this::onClearClick)
        applyButton?.setOnClickListener(this::onApplyClick)
    }

    override fun onResume() {
        super.onResume()
        inputFrom.requestFocus()
    }

    private fun readAllowNegativeValues(): Boolean {
        return arguments?.getBoolean(KEY_ALLOW_NEGATIVE_VALUES) ?: false
    }

    private fun onClearClick(view: View) {
        // Clears only the text and does not call the listener; the hints from the Value titles
        // show again.
        inputFrom.text = null
        inputTo.text = null
    }

    private fun onApplyClick(view: View) {
        // toFloatOrNull gives "12.5" → 12.5, "1e3" → 1000.0, and "" or "-" → null; nothing checks
        // that from is not above to.
        onInputListener?.invoke(
            inputFrom.text.toString().toFloatOrNull(),
            inputTo.text.toString().toFloatOrNull()
        )

        // Dismisses after the listener runs, and also when no listener is set.
        dismiss()
    }

    private fun readValueFrom(): Value<Float?> {
        // A null result from the Bundle fails this cast to a non-null type and throws.
        return arguments?.get(KEY_VALUE_FROM) as Value<Float?>
    }

    private fun readValueTo(): Value<Float?> {
        return arguments?.get(KEY_VALUE_TO) as Value<Float?>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (allowNegativeValues) {
            // OR keeps the number flags already set on the field and only adds the sign, so "-3"
            // can be typed.
            inputFrom.inputType = inputFrom.inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
            inputTo.inputType = inputTo.inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
        }

        // A null value sets no text, so the hint shows; a stored 5f appears as "5.0".
        inputFrom.setText(valueFrom.value?.toString())
        inputFrom.hint = valueFrom.title

        inputTo.setText(valueTo.value?.toString())
        inputTo.hint = valueTo.title
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun setOnInputListener(onInputListener: (from: Float?, to: Float?) -> Unit): InputBottomSheetFragment {
        this.onInputListener = onInputListener
        return this
    }

    companion object Factory {
        private const val KEY_VALUE_FROM = "KEY_VALUE_FROM"
        private const val KEY_VALUE_TO = "KEY_VALUE_TO"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_ALLOW_NEGATIVE_VALUES = "KEY_ALLOW_NEGATIVE_VALUES"
        private const val KEY_THEME = "KEY_THEME"

        /**
         * The values are stored and read back as Value<Float?>; an empty bound is null. The generic
         * type is not checked at runtime.
         */
        fun newInstance(
            title: String,
            valueFrom: Value<Float?>,
            valueTo: Value<Float?>,
            allowNegativeValues: Boolean,
            @StyleRes theme: Int?,
        ): InputBottomSheetFragment {

            val bundle = Bundle().apply {
                putParcelable(KEY_VALUE_FROM, valueFrom)
                putParcelable(KEY_VALUE_TO, valueTo)
                putString(KEY_TITLE, title)
                putBoolean(KEY_ALLOW_NEGATIVE_VALUES, allowNegativeValues)
                // The theme key is written only when a theme is given.
                theme?.let { putInt(KEY_THEME, it) }
            }

            return InputBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }
}
