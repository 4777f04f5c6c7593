/*
 * Shows a bottom sheet offering delete and resend actions and hands the chosen one back through
 * callbacks. After create(), the caller chains setOnDeleteClickListener and
 * setOnResendClickListener. onViewCreated then wires the views bound from R.id.n and R.id.R so
 * that each tap runs its stored callback, when one is set, and then dismisses the sheet.
 */
package by.zalrezo.messaging.ui.conversation

import android.os.Bundle
import android.view.View
import by.zalrezo.messaging.R
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment

class BottomSheetErrorMessageActionsFragment : BaseBottomSheetFragment() {

    companion object {

        fun create() = BottomSheetErrorMessageActionsFragment()
    }

    private val deleteMessage by bindView<View>(R.id.n)
    private val resendMessage by bindView<View>(R.id.R)

    /**
     * Stays null until set, so a tap without a callback still closes the sheet.
     */
    private var onDeleteClickListener: (() -> Unit)? = null
    private var onResendClickListener: (() -> Unit)? = null

    override val layout: Int get() {
        return R.layout.r
    }

    override val title: String get() {
        return ""
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        deleteMessage.setOnClickListener {
            onDeleteClickListener?.invoke()
            dismiss()
        }

        resendMessage.setOnClickListener {
            onResendClickListener?.invoke()
            dismiss()
        }
    }

    /**
     * Returns this for chaining; the callback has to be stored before the tap to take effect.
     */
    fun setOnDeleteClickListener(listener: () -> Unit): BottomSheetErrorMessageActionsFragment {
        onDeleteClickListener = listener
        return this
    }

    fun setOnResendClickListener(listener: () -> Unit): BottomSheetErrorMessageActionsFragment {
        onResendClickListener = listener
        return this
    }
}
