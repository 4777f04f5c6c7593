/*
 * Shows two scrollable pickers for a from/to pair of CheckedValue choices and hands the picked
 * pair to a listener on apply. newInstance copies the lists and defaults into the arguments, and
 * lazy properties read them back once. In onViewCreated, bindPickers creates one PickerController
 * per RecyclerView, and each controller's change callback refreshes the reset button.
 * onActivityCreated runs after onViewCreated, so the controllers already exist when it wires the
 * buttons and sets the first reset visibility.
 */
package by.zalrezo.re.ui.widget.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.adapter.PickerController
import by.zalrezo.re.ui.data.CheckedValue

class PickerBottomSheetFragment : BaseBottomSheetDialogFragment() {
    private val pickerFrom: RecyclerView by bindView(R.id.pickerFrom)
    private val pickerTo: RecyclerView by bindView(R.id.pickerTo)
    /**
     * An empty list when there are no arguments or the key is missing.
     */
    private val valuesFrom: List<CheckedValue<*>> by lazy { readValuesFrom() }
    private val valuesTo: List<CheckedValue<*>> by lazy { readValuesTo() }
    /**
     * Required: the read casts to a non-null type and throws when the default is absent.
     */
    private val defaultValueFrom by lazy { readDefaultValueFrom() }
    private val defaultValueTo by lazy { readDefaultValueTo() }

    /**
     * Receives each controller's pickedValue at the moment apply is pressed.
     */
    private var onPickedValuesListener: ((from: CheckedValue<*>, to: CheckedValue<*>) -> Unit)? = null

    /**
     * Assigned only in bindPickers; reading them before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pickerFromController: PickerController
    lateinit var pickerToController: PickerController

    override fun hasButtons(): Boolean = true
    override fun getLayoutResId(): Int = R.layout.view_bottomsheet_pickers
    override fun getTitleText(): String = arguments?.getString(KEY_TITLE) ?: ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        resetButton?.setOnClickListener(this::onResetClick)
        applyButton?.setOnClickListener(this::onApplyClick)
        setDraggable(true)
        // Sets the first visibility before the user changes anything, because the change callbacks
        // fire only on later changes.
        updateResetVisibility()
    }

    /**
     * Resets both pickers through their controllers; the listener is not called.
     */
    private fun onResetClick(view: View) {
        pickerFromController.reset()
        pickerToController.reset()
    }

    private fun onApplyClick(view: View) {
        onPickedValuesListener?.invoke(
            pickerFromController.pickedValue,
            pickerToController.pickedValue
        )

        // Dismisses after the listener, and also when none is set.
        dismiss()
    }

    private fun onPickerFromChanged() {
        updateResetVisibility()
    }

    private fun onPickerToChanged() {
        updateResetVisibility()
    }

    private fun updateResetVisibility() {
        // Returns early when the base class has no reset button.
        val resetView = resetButton ?: return
        // Shown if either picker can reset: from resettable and to not gives VISIBLE, neither
        // gives GONE, which takes no layout space.
        val isVisible = (pickerFromController.isCanReset || pickerToController.isCanReset)
        resetView.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun readValuesFrom(): ArrayList<CheckedValue<*>> {
        return arguments?.getParcelableArrayList(KEY_VALUES_FROM) ?: arrayListOf()
    }

    private fun readValuesTo(): ArrayList<CheckedValue<*>> {
        return arguments?.getParcelableArrayList(KEY_VALUES_TO) ?: arrayListOf()
    }

    private fun readDefaultValueFrom(): CheckedValue<*> {
        // getParcelable may return null, and the cast to the non-null type then throws.
        return arguments?.getParcelable<CheckedValue<*>>(KEY_DEFAULT_VALUE_FROM) as CheckedValue<*>
    }

    private fun readDefaultValueTo(): CheckedValue<*> {
        return arguments?.getParcelable<CheckedValue<*>>(KEY_DEFAULT_VALUE_TO) as CheckedValue<*>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindPickers()
    }

    fun setOnPickedValuesListener(onPickedValuesListener: (from: CheckedValue<*>, to: CheckedValue<*>) -> Unit): PickerBottomSheetFragment {
        this.onPickedValuesListener = onPickedValuesListener
        return this
    }

    /**
     * Each controller gets its own RecyclerView, list, default and change callback, so the two
     * sides stay independent.
     */
    private fun bindPickers() {
        pickerFromController = PickerController().apply {
            bindToRecyclerView(pickerFrom, valuesFrom, defaultValueFrom) {
                onPickerFromChanged()
            }
        }
        pickerToController = PickerController().apply {
            bindToRecyclerView(pickerTo, valuesTo, defaultValueTo) {
                onPickerToChanged()
            }
        }
    }

    companion object Factory {
        private const val KEY_VALUES_FROM = "KEY_VALUES_FROM"
        private const val KEY_VALUES_TO = "KEY_VALUES_TO"
        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_DEFAULT_VALUE_FROM = "KEY_DEFAULT_VALUE_FROM"
        private const val KEY_DEFAULT_VALUE_TO = "KEY_DEFAULT_VALUE_TO"
        private const val KEY_THEME = "KEY_THEME"

        fun newInstance(
            title: String,
            valuesFrom: List<CheckedValue<*>>,
            valuesTo: List<CheckedValue<*>>,
            defaultValueFrom: CheckedValue<*>,
            defaultValueTo: CheckedValue<*>,
            @StyleRes theme: Int?
        ): PickerBottomSheetFragment {

            val bundle = Bundle().apply {
                // putParcelableArrayList needs an ArrayList, so the List is copied into one.
                putParcelableArrayList(KEY_VALUES_FROM, ArrayList(valuesFrom))
                putParcelableArrayList(KEY_VALUES_TO, ArrayList(valuesTo))
                putString(KEY_TITLE, title)
                putParcelable(KEY_DEFAULT_VALUE_FROM, defaultValueFrom)
                putParcelable(KEY_DEFAULT_VALUE_TO, defaultValueTo)
                // The theme key is written only when a theme is given.
                theme?.let { putInt(KEY_THEME, it) }
            }

            return PickerBottomSheetFragment().apply {
                arguments = bundle
            }
        }
    }
}
