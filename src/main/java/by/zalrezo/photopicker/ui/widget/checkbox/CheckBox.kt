package by.zalrezo.photopicker.ui.widget.checkbox

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * Round pick marker of a photo cell: when checked it shows the 1-based pick position, when
 * unchecked it is empty.
 */
class CheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var isChecked: Boolean = false
        private set

    init {
        gravity = Gravity.CENTER
    }

    fun setChecked(index: Int, checked: Boolean, animate: Boolean) {
        text = if (checked) index.toString() else null
        updateState(checked, animate)
    }

    fun setChecked(checked: Boolean, animate: Boolean) {
        text = null
        updateState(checked, animate)
    }

    private fun updateState(checked: Boolean, animate: Boolean) {
        val changed = isChecked != checked
        isChecked = checked
        isSelected = checked
        // Only a change of state pops the marker; rebinding the same state keeps it still.
        if (animate && changed && checked) {
            animate().cancel()
            scaleX = 0.8f
            scaleY = 0.8f
            animate().setDuration(125).scaleX(1f).scaleY(1f).start()
        }
    }
}
