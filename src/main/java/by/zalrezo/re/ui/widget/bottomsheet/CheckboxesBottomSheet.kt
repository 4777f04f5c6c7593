/*
 * Shows a bottom sheet of checkable values whose title, values and optional theme are packed into
 * arguments by newInstance. onViewCreated builds a CheckBoxesController, attaches its adapter to
 * the recycler and loads values from saved state or arguments. onActivityCreated, which runs
 * later, wires the reset and apply buttons. Checkbox changes come in through onValueChanged, go
 * back to the controller and refresh the reset button's visibility. Apply passes the controller's
 * selected values to the listener set through setOnSelectedValuesListener, then dismisses the
 * sheet.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.adapter.CheckBoxesController
import by.zalrezo.re.ui.data.CheckedValue

class CheckboxesBottomSheet : BaseBottomSheetDialogFragment(),
    CheckBoxesController.CheckedValueListener {

    companion object Factory {

        fun newInstance(
            title: String,
            values: List<CheckedValue<*>>,
            theme: Int? = null
        ): CheckboxesBottomSheet =
            CheckboxesBottomSheet().apply {
                arguments = Bundle().apply {
                    // The same KEY_VALUES key is written in onSaveInstanceState, so onViewCreated
                    // reads either bundle with one key.
                    putParcelableArrayList("KEY_VALUES", ArrayList(values))
                    putString("KEY_TITLE", title)
                    if (theme != null) {
                        putInt("KEY_THEME", theme)
                    }
                }
            }
    }

    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private lateinit var checkboxesButtonsController: CheckBoxesController

    private var onSelectedValuesListener: ((List<CheckedValue<*>>) -> Unit)? = null

    private fun onResetClicked(view: View) {
        checkboxesButtonsController.reset()
    }

    private fun onApplyClicked(view: View) {
        onSelectedValuesListener?.invoke(checkboxesButtonsController.selectedValues())
        dismiss()
    }

    /**
     * Returns this so it can be chained after newInstance; the listener lives only in this field
     * and is not put into arguments or saved state.
     */
    fun setOnSelectedValuesListener(onSelectedValuesListener: (List<CheckedValue<*>>) -> Unit): CheckboxesBottomSheet {
        this.onSelectedValuesListener = onSelectedValuesListener
        return this
    }

    private fun updateResetVisibility() {
        resetButton?.isVisible = checkboxesButtonsController.isCanReset
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resetButton?.setOnClickListener(::onResetClicked)
        applyButton?.setOnClickListener(::onApplyClicked)
        // Runs after onViewCreated in the fragment lifecycle, so the controller already exists
        // when isCanReset is read.
        updateResetVisibility()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkboxesButtonsController = CheckBoxesController(view.context, this).also {
            recycler.adapter = it.adapter
        }
        // Saved state is checked first, so after recreation the user's current checks are restored
        // instead of the initial arguments.
        if (savedInstanceState != null) {
            val checkedValues: ArrayList<CheckedValue<*>> =
                savedInstanceState.getParcelableArrayList("KEY_VALUES") ?: arrayListOf()
            checkboxesButtonsController.values = checkedValues
        } else {
            val checkedValues: ArrayList<CheckedValue<*>> =
                arguments?.getParcelableArrayList("KEY_VALUES") ?: arrayListOf()
            checkboxesButtonsController.values = checkedValues
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saving can happen before onViewCreated has created the controller, and reading the
        // lateinit field then would throw.
        if (::checkboxesButtonsController.isInitialized) {
            outState.putParcelableArrayList("KEY_VALUES", ArrayList(checkboxesButtonsController.values))
        }
    }

    /**
     * The controller received this fragment as its listener when it was constructed, and it calls
     * back here.
     */
    override fun onValueChanged(checkedValue: CheckedValue<*>, isChecked: Boolean) {
        checkboxesButtonsController.changedValue(checkedValue, isChecked)
        updateResetVisibility()
    }

    override fun hasButtons(): Boolean = true

    override fun getLayoutResId() = R.layout.view_bottomsheet_checkboxes

    override fun getTitleText(): String = arguments?.getString("KEY_TITLE") ?: ""
}
