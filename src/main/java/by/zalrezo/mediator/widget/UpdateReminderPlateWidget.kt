/*
 * Declares a reminder plate view with two states, YELLOW and RED, chosen through setState, plus an
 * optional close callback whose parameter accepts null.
 */
package by.zalrezo.mediator.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class UpdateReminderPlateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { YELLOW, RED }

    abstract fun setState(state: State)

    abstract fun setOnCloseListener(onClose: (() -> Unit)?)
}
