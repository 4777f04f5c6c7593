/*
 * Renders a form field of labelled checkboxes with an optional error line, and reports every
 * checked state to a listener. The model's bind passes the current item and listener to the
 * holder. The holder removes the old checkbox listeners first, then rebuilds the checkbox views
 * only when needed, sets each box's state and title, and attaches new listeners. When any box is
 * toggled, the holder reads all boxes back into ParamCheckedValue copies and sends the full list
 * to the listener.
 */
package app.models2

import android.view.ViewGroup
import android.widget.TextView
import pellemex.PelleMexItem
import androidx.core.view.children
import androidx.core.view.isVisible
import by.zalrezo.solranor.R
import by.zalrezo.solranor.ui.adinsertion.data.entity.ParamCheckedValue
import by.zalrezo.re.ui.widget.select.SelectCheckbox
import by.zalrezo.taxonomy.ParameterValue
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class CheckboxesModel : EpoxyModelWithHolder<CheckboxesModel.CheckboxesHolder>() {

    @EpoxyAttribute
    lateinit var checkboxesItem: PelleMexItem.Checkboxes

    /**
     * DoNotHash leaves the listener out of Epoxy's change check, so a new listener instance alone
     * does not cause a rebind.
     */
    @EpoxyAttribute(DoNotHash)
    lateinit var listener: CheckboxesListener

    override fun getDefaultLayout(): Int {
        return R.layout.solranor_view_checkboxes
    }

    override fun bind(holder: CheckboxesHolder) {
        super.bind(holder)
        holder.bindItem(checkboxesItem, listener)
    }

    interface CheckboxesListener {

        fun onCheckboxesChanged(values: List<ParamCheckedValue>, parameterValue: ParameterValue)
    }

    class CheckboxesHolder : FieldValidationBase() {

        val checkboxes by bindViewById<ViewGroup>(R.id.checkboxes)
        val error by bindViewById<TextView>(R.id.error)
        private val title by bindViewById<TextView>(R.id.title)

        fun bindItem(
            checkboxesItem: PelleMexItem.Checkboxes,
            listener: CheckboxesListener
        ) {
            title.text = checkboxesItem.label
            error.text = checkboxesItem.error
            error.isVisible = !checkboxesItem.error.isNullOrEmpty()
            // Listeners are detached before any checked state is set below, so each box is updated
            // with no callback tied to the previous item.
            clearListeners(checkboxes)
            // Recreate the checkbox views only when the item or its number of values changed
            if (checkboxes.tag as? String != checkboxesItem.id || checkboxes.childCount != checkboxesItem.values.size) {
                // The id stored in the tag is what the check above compares on the next bind: for
                // example, the same id with 3 values and 3 existing children reuses those views.
                checkboxes.tag = checkboxesItem.id
                checkboxes.removeAllViews()
                checkboxesItem.values.forEach {
                    checkboxes.addView(SelectCheckbox(context))
                }
            }
            checkboxes.children
                .filterIsInstance<SelectCheckbox>()
                .forEachIndexed { index, checkbox ->
                    val value = checkboxesItem.values.getOrNull(index)
                    checkbox.setType(SelectCheckbox.Type.CHECKBOX)

                    checkbox.setChecked(value?.isChecked ?: false)
                    // The value is kept in the tag so bindCheckboxes can read it back when a box
                    // is toggled.
                    checkbox.tag = value
                    checkbox.setTitle(value?.title)
                    // Any toggle reports the whole list, not only the box that changed.
                    checkbox.setOnCheckedChangeListener {
                        bindCheckboxes(checkboxes, checkboxesItem, listener)
                    }
                }
        }

        fun bindCheckboxes(
            viewGroup: ViewGroup,
            checkboxesItem: PelleMexItem.Checkboxes,
            listener: CheckboxesListener
        ) {
            val checkedValues = viewGroup.children
                .filterIsInstance<SelectCheckbox>()
                .map {
                    // This cast relies on bindItem having put a ParamCheckedValue in each
                    // checkbox's tag.
                    val value = it.tag as ParamCheckedValue
                    // A null checked state is reported as unchecked.
                    value.copy(isChecked = it.isChecked() ?: false)
                }
                .toList()
            listener.onCheckboxesChanged(checkedValues, checkboxesItem.parameterValue)
        }

        fun clearListeners(viewGroup: ViewGroup) {
            viewGroup.children
                .filterIsInstance<SelectCheckbox>()
                .forEach {
                    it.setOnCheckedChangeListener(null)
                }
        }
    }
}
