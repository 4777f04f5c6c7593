/*
 * Shows a list of checkable values in the bottom sheet with reset and apply buttons, and on apply
 * hands the checked values to a listener set by the caller. Values come from the arguments written
 * by newInstance, or from saved state after recreation, and are loaded into a CheckBoxesController
 * whose adapter feeds the recycler. Checkbox changes come back through onValueChanged, which
 * updates the controller and decides again whether reset is shown. The button listeners use the
 * lateinit controller, so they rely on the fragment lifecycle calling onViewCreated before
 * onActivityCreated.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.adapter.CheckBoxesController
import by.zalrezo.re.ui.data.CheckedValue

open class BottomSheetCheckboxesButtonsFragment : BaseBottomSheetFragment(),
    CheckBoxesController.CheckedValueListener {

    override val title get() = arguments?.getString(KEY_TITLE) ?: ""
    override val layout get() = R.layout.q
    private val recycler: RecyclerView by bindView(R.id.R)
    override fun addButtons() = true

    private lateinit var checkboxesButtonsController: CheckBoxesController
    private var onSelectedValuesListener: ((List<CheckedValue<*>>) -> Unit)? = null

    companion object {
        private const val KEY_VALUES = "KEY_VALUES"
        private const val KEY_TITLE = "KEY_TITLE"

        /**
         * The theme is stored only when given, so a null theme leaves the base class on its
         * default style.
         */
        fun newInstance(title: String, values: List<CheckedValue<*>>, theme: Int? = null): BottomSheetCheckboxesButtonsFragment {
            val bundle = Bundle()
            bundle.putParcelableArrayList(KEY_VALUES, ArrayList(values))
            bundle.putString(KEY_TITLE, title)
            theme?.let {
                bundle.putInt(KEY_THEME, it)
            }
            return BottomSheetCheckboxesButtonsFragment().apply { arguments = bundle }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resetButton?.setOnClickListener {
            checkboxesButtonsController.reset()
        }
        applyButton?.setOnClickListener {
            // If no listener was set, apply only dismisses the sheet.
            onSelectedValuesListener?.invoke(checkboxesButtonsController.selectedValues())
            dismiss()
        }
        setUpResetButton()
    }

    override fun onValueChanged(checkedValue: CheckedValue<*>, isChecked: Boolean) {
        checkboxesButtonsController.changedValue(checkedValue, isChecked)
        setUpResetButton()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkboxesButtonsController = CheckBoxesController(view.context, this)
        recycler.adapter = checkboxesButtonsController.adapter

        // Saved state wins over the arguments so checks made before recreation survive, and a
        // missing list gives an empty controller.
        if (savedInstanceState != null) {
            val values = savedInstanceState.getParcelableArrayList<CheckedValue<*>>(KEY_VALUES)
            checkboxesButtonsController.values = values ?: ArrayList()
        } else {
            val values = arguments?.getParcelableArrayList<CheckedValue<*>>(KEY_VALUES)
            checkboxesButtonsController.values = values ?: ArrayList()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Guarded because state can be saved before onViewCreated has created the controller.
        if (::checkboxesButtonsController.isInitialized) {
            outState.putParcelableArrayList(KEY_VALUES, ArrayList(checkboxesButtonsController.values))
        }
    }

    /**
     * Reset is shown only while the controller reports that something can be reset.
     */
    private fun setUpResetButton() {
        resetButton?.apply {
            isVisible = checkboxesButtonsController.isCanReset
        }
    }


    /**
     * The listener lives only in this field and not in the arguments, so after recreation it is
     * null until set again.
     */
    fun onSelectedValues(onSelectedValuesListener: (List<CheckedValue<*>>) -> Unit): BottomSheetCheckboxesButtonsFragment {
        this.onSelectedValuesListener = onSelectedValuesListener
        return this
    }


}
