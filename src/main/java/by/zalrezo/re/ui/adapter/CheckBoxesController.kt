/*
 * Keeps a list of checkable values and renders each one as a Compose checkbox in an Epoxy list,
 * with a divider between neighbours. A click only goes to the listener. The list changes through
 * the setter, changedValue or reset, and each of these rebuilds the models.
 */
package by.zalrezo.re.ui.adapter

import android.content.Context
import androidx.compose.material3.HorizontalDivider
import by.zalrezo.core.ktx.replaceElement
import by.zalrezo.re.ui.compose.CheckBoxView
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.epoxy.zalrezoComposableInterop
import com.airbnb.epoxy.EpoxyController

class CheckBoxesController(
    private val context: Context,
    private val listener: CheckedValueListener
) : EpoxyController() {

    var values = mutableListOf<CheckedValue<*>>()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Item and divider ids use different prefixes, so item 0 and the divider after it never
        // share an id.
        values.forEachIndexed { index, value ->
            zalrezoComposableInterop(
                id = "item:$index"
            ) {
                CheckBoxView(
                    checkedValue = value,
                    onClick = { isChecked ->
                        listener.onValueChanged(value, isChecked)
                    }
                )
            }

            // Dividers go only between items: with three values, dividers follow items 0 and 1 but
            // not item 2.
            if (index != values.lastIndex) {
                zalrezoComposableInterop(
                    id = "divider$index"
                ) {
                    HorizontalDivider()
                }
            }
        }
    }

    /**
     * Updates values visually
     */
    fun changedValue(checkedValue: CheckedValue<*>, isChecked: Boolean) {
        values.replaceElement(checkedValue, checkedValue.withChecked(isChecked))
        requestModelBuild()
    }

    val isCanReset get() = values.any { it.isChecked }

    fun reset() {
        // Reset writes unchecked copies back by index and does not notify the listener.
        values.forEachIndexed { i, it ->
            values[i] = it.withChecked(false)
        }
        requestModelBuild()
    }

    fun selectedValues() = values.filter { it.isChecked }

    interface CheckedValueListener {
        fun onValueChanged(checkedValue: CheckedValue<*>, isChecked: Boolean)
    }
}
