/*
 * Shows one deactivation reason as a radio row with an optional comment field, and reports clicks
 * and comment edits to a Listener. The Epoxy model gives its reason and listener to the inner
 * ViewHolder on bind, rebuilds the holder on a diffed bind, and detaches the text watcher on
 * unbind. The holder keeps at most one TextWatcher on the field, and detaches it while the text is
 * set from code so that the change is not reported as an edit.
 */
package by.zalrezo.deactivation.ui.reasons.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import by.zalrezo.deactivation.R
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem.Reason
import textwatcher.SimpleTextWatcher as TextWatcherAdapter
import by.zalrezo.re.core.kotlin.extensions.isDifferent
import by.zalrezo.re.core.utils.Android
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder

@EpoxyModelClass
abstract class ReasonViewHolder : EpoxyModelWithHolder<ReasonViewHolder.ViewHolder>() {

    @EpoxyAttribute
    lateinit var reason: Reason

    /**
     * Left out of the hash, so a new listener alone does not count as a model change when diffing.
     */
    @EpoxyAttribute(hash = false)
    lateinit var listener: Listener

    override fun getDefaultLayout(): Int = R.layout.deactivation_view_reason

    override fun bind(holder: ViewHolder) {
        super.bind(holder)
        holder.bind(reason, listener)
    }

    override fun bind(holder: ViewHolder, previouslyBoundModel: EpoxyModel<*>) {
        super.bind(holder, previouslyBoundModel)
        /**
         * Since we are updating [EditText] value it generates a lot of calls of
         * [TextWatcherAdapter.afterTextChanged]. To handle it gracefully we need to update it fully.
         * It called rebind().
         */
        if (previouslyBoundModel is ReasonViewHolder) {
            holder.rebind(reason, listener)
        }
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)
        holder.unbind()
    }

    class ViewHolder : BaseEpoxyHolder() {
        private val text: TextView by bindView(R.id.text)
        private val container: View by bindView(R.id.container)
        private val radio: RadioButton by bindView(R.id.radio)
        private val input: EditText by bindView(R.id.input)
        private val divider: View by bindView(R.id.divider)
        private var textWatcher: TextWatcher? = null

        fun unbind() {
            input.removeTextChangedListener(textWatcher)
            textWatcher = null
        }

        fun rebind(reason: Reason, listener: Listener) {
            // The old watcher holds the reason from its own bind, so it must go before bind
            // attaches a new one.
            unbind()
            bind(reason, listener)
        }

        fun bind(reason: Reason, listener: Listener) {
            text.setText(reason.reason.str)
            radio.isChecked = reason.isChecked
            container.setOnClickListener { listener.onReasonChoosed(reason) }
            radio.setOnClickListener { listener.onReasonChoosed(reason) }
            setupEditText(reason, listener)
        }

        private fun setupEditText(reason: Reason, listener: Listener) {
            // The field is visible only for a checked reason whose reason type has a comment.
            // Otherwise the divider takes its place.
            val shown = reason.isChecked && reason.reason.hasComment
            if (shown) {
                divider.visibility = View.GONE
                input.visibility = View.VISIBLE
            } else {
                divider.visibility = View.VISIBLE
                // The keyboard is hidden only when the field is collapsing from visible.
                if (input.visibility == View.VISIBLE) {
                    Android.hideKeyboard(input)
                }
                input.visibility = View.GONE
            }
            // A watcher is made only when none is attached, so repeated binds do not stack
            // watchers that each call the listener.
            if (textWatcher == null) {
                textWatcher = object : TextWatcherAdapter() {
                    override fun afterTextChanged(s: Editable?) {
                        listener.onReasonChanged(reason, s.toString())
                    }
                }
                input.addTextChangedListener(textWatcher)
            }
            // The text is set only when it differs, so the user's own typing that echoes back does
            // not move the cursor. The cursor goes to the end of the new text.
            if (input.text.toString().isDifferent(reason.text)) {
                input.removeTextChangedListener(textWatcher)
                input.setText(reason.text)
                input.setSelection(reason.text.length)
                input.addTextChangedListener(textWatcher)
            }
        }
    }

    interface Listener {
        fun onReasonChoosed(reason: Reason)
        fun onReasonChanged(reason: Reason, newValue: String)
    }
}
