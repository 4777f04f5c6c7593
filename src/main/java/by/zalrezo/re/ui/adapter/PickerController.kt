/*
 * Builds a wheel picker that looks endless by repeating the default value and all values twenty
 * times. A snap helper reports which item sits in the centre, and that item becomes the picked
 * value. bindToRecyclerView must run first, because it sets the lateinit recycler, default value
 * and callback that reset and isCanReset read.
 */
package by.zalrezo.re.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.widget.recyclerview.ScrollCenterLayoutManager
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.re.ui.adapter.viewholder.PickerValueViewHolder_
import widget.snap.SnapScrollListener

class PickerController : EpoxyController() {

    private var values: List<CheckedValue<*>> = mutableListOf()
    lateinit var pickedValue: CheckedValue<*>
    private lateinit var recycler: RecyclerView
    private lateinit var defaultValue: CheckedValue<*>
    private lateinit var onChangedPickedValue: () -> Unit

    // size of one repeated block: the default value followed by all values
    private var actualCount = 0

    fun bindToRecyclerView(
        recycler: RecyclerView,
        values: List<CheckedValue<*>>,
        defaultValue: CheckedValue<*>,
        onChangedPickedValue: () -> Unit
    ) {
        val snapHelper = LinearSnapHelper()
        recycler.addOnScrollListener(
            object : SnapScrollListener(snapHelper) {
                override fun onSnapPositionChanged(position: Int) {
                    // Position is an index into the repeated list, so every block maps back to the
                    // same values.
                    pickedValue = this@PickerController.values[position]
                    requestModelBuild()
                    onChangedPickedValue.invoke()
                }
            }
        )
        snapHelper.attachToRecyclerView(recycler)
        recycler.onFlingListener = snapHelper

        val list = mutableListOf<CheckedValue<*>>()
        repeat(20) {
            list.add(defaultValue)
            list.addAll(values)
        }

        // This searches the parameter list, so the first checked value wins, and the default is
        // used when none is checked.
        pickedValue = values.find { it.isChecked } ?: defaultValue

        actualCount = values.size + 1

        setValues(list)
        this.defaultValue = defaultValue
        this.recycler = recycler
        recycler.adapter = adapter
        this.recycler.layoutManager = ScrollCenterLayoutManager(recycler.context)

        this.onChangedPickedValue = onChangedPickedValue
        requestModelBuild()

        // scroll to the picked value inside the middle block
        recycler.post {
            // The index in the repeated list already counts the default value that starts each block.
            // With three values, actualCount is 4 and the middle is 40, so the second value lands at 40 + 2 = 42.
            recycler.scrollToPosition(getMiddlePosition() + this.values.indexOf(pickedValue))
        }
    }

    override fun buildModels() {
        values.forEachIndexed { index, item ->
            add(PickerValueViewHolder_().apply {
                id(index)
                value(item)
                // Matching by inner value marks every repeated copy of the picked item as snapped,
                // not only the centred one.
                isSnapped(pickedValue.value == item.value)
            })
        }
    }

    private fun setValues(value: List<CheckedValue<*>>) {
        this.values = value
        requestModelBuild()
    }

    private fun getMiddlePosition(): Int {
        // The list always holds 20 blocks, so this comes to 10 × actualCount, which is the start
        // of the eleventh block where a default value sits. With two values that is 3 × 10 = 30.
        return Math.round(values.size / 2f / actualCount) * actualCount
    }

    val isCanReset get() = pickedValue != defaultValue

    fun reset() {
        pickedValue = defaultValue
        // Reset does not rebuild the models itself. It sets pickedValue, scrolls to the default
        // value of the middle block and then notifies the callback.
        recycler.smoothScrollToPosition(getMiddlePosition())
        onChangedPickedValue.invoke()
    }
}
