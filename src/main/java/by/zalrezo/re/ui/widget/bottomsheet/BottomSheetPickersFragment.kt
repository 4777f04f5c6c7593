/*
 * Shows a bottom sheet with two list pickers, a "from" and a "to", and reports the pair the user
 * chose. newInstance packs the lists, the two defaults, the title and an optional theme into the
 * fragment arguments, and lazy properties read them back. onViewCreated binds one PickerController
 * to each RecyclerView. onActivityCreated then wires the reset and apply buttons, which use both
 * controllers. The reset button's visibility is recalculated each time either picker reports a
 * change.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.adapter.PickerController
import by.zalrezo.re.ui.data.CheckedValue

class BottomSheetPickersFragment : BaseBottomSheetFragment() {

    companion object {
        private const val KEY_VALUES_FROM = "KEY_VALUES_FROM"
        private const val KEY_VALUES_TO = "KEY_VALUES_TO"
        private const val KEY_DEFAULT_VALUE_FROM = "KEY_DEFAULT_VALUE_FROM"
        private const val KEY_DEFAULT_VALUE_TO = "KEY_DEFAULT_VALUE_TO"
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * Creating new instance of fragment with given params
         *
         * @param title String title of fragment
         * @param valuesFrom List of [CheckedValue] values for the "from" picker.
         * @param valuesTo List of [CheckedValue] values for the "to" picker.
         * @param defaultValueFrom [CheckedValue] is default value for the "from" picker.
         * @param defaultValueTo [CheckedValue] is default value for the "to" picker.
         * @param theme optional theme, stored only when not null
         * @return [BottomSheetPickersFragment] with given arguments
         */
        fun newInstance(
            title: String,
            valuesFrom: List<CheckedValue<*>>,
            valuesTo: List<CheckedValue<*>>,
            defaultValueFrom: CheckedValue<*>,
            defaultValueTo: CheckedValue<*>,
            @StyleRes theme: Int?,
        ): BottomSheetPickersFragment {
            return Bundle().run {
                putParcelableArrayList(KEY_VALUES_FROM, ArrayList(valuesFrom))
                putParcelableArrayList(KEY_VALUES_TO, ArrayList(valuesTo))
                putString(KEY_TITLE, title)
                putParcelable(KEY_DEFAULT_VALUE_FROM, defaultValueFrom)
                putParcelable(KEY_DEFAULT_VALUE_TO, defaultValueTo)
                // The theme is stored under a literal key rather than a companion constant, and
                // only when it is not null.
                theme?.let { putInt("KEY_THEME", it) }
                BottomSheetPickersFragment().apply { arguments = this@run }
            }
        }
    }

    private val pickerFrom by bindView<RecyclerView>(R.id.picker_from)
    private val pickerTo by bindView<RecyclerView>(R.id.picker_to)

    private val valuesFrom by lazy {
        // A missing list argument yields an empty list instead of failing.
        arguments?.getParcelableArrayList<CheckedValue<*>>(KEY_VALUES_FROM) ?: arrayListOf()
    }
    private val valuesTo by lazy {
        arguments?.getParcelableArrayList<CheckedValue<*>>(KEY_VALUES_TO) ?: arrayListOf()
    }
    private val defaultValueFrom by lazy {
        // The cast throws if this argument is absent or null, so the fragment must be created
        // through newInstance.
        arguments?.getParcelable<CheckedValue<*>>(KEY_DEFAULT_VALUE_FROM) as CheckedValue<*>
    }
    private val defaultValueTo by lazy {
        arguments?.getParcelable<CheckedValue<*>>(KEY_DEFAULT_VALUE_TO) as CheckedValue<*>
    }

    /**
     * These are assigned in setUpPickers during onViewCreated. They must exist before
     * onActivityCreated and the button handlers read them, and the fragment lifecycle calls
     * onViewCreated first.
     */
    private lateinit var pickerFromController: PickerController
    private lateinit var pickerToController: PickerController

    /**
     * This is kept only in a field, not in the arguments, and is set through onPickedValues.
     */
    private var onPickedValuesListener: ((CheckedValue<*>, CheckedValue<*>) -> Unit)? = null

    override val layout: Int get() = R.layout.bottom_sheet_pickers

    override val title: String get() = arguments?.getString(KEY_TITLE) ?: ""

    override fun addButtons(): Boolean = true

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resetButton?.setOnClickListener {
            // Both pickers are reset together, so reset is never partial.
            pickerFromController.reset()
            pickerToController.reset()
        }
        applyButton?.setOnClickListener {
            // If no listener was registered, the sheet is still dismissed with no callback.
            onPickedValuesListener?.invoke(
                pickerFromController.pickedValue,
                pickerToController.pickedValue
            )
            dismiss()
        }
        isScrollLocked = true
        // Sets the initial visibility once both controllers exist.
        setUpResetButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpPickers()
    }

    private fun setUpPickers() {
        pickerFromController = PickerController().apply {
            bindToRecyclerView(pickerFrom, valuesFrom, defaultValueFrom) {
                setUpResetButton()
            }
        }
        pickerToController = PickerController().apply {
            bindToRecyclerView(pickerTo, valuesTo, defaultValueTo) {
                setUpResetButton()
            }
        }
    }

    /**
     * The button is hidden only when neither picker can reset. For example, if "from" can reset
     * and "to" cannot, the button stays visible.
     */
    private fun setUpResetButton() {
        resetButton?.visibility =
            if (!pickerFromController.isCanReset && !pickerToController.isCanReset) View.GONE
            else View.VISIBLE
    }

    /**
     * Returns this fragment so the call can be chained after newInstance.
     */
    fun onPickedValues(onPickedValuesListener: (CheckedValue<*>, CheckedValue<*>) -> Unit) =
        apply { this.onPickedValuesListener = onPickedValuesListener }
}
