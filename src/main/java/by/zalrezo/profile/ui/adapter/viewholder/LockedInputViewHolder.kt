/*
 * Renders a read-only profile field as an Epoxy model whose bind hands the item and listener to
 * the inner ViewHolder. The holder fills an InputView with hint, helper text and value, keeps its
 * edit text disabled, and routes taps through a separate button view to the listener only when the
 * item is clickable. For PHONE items it attaches a PhoneNumberTextWatcher, keeps it in a field and
 * detaches it on every bind and unbind, so a reused view never stacks watchers.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.textwatcher.PhoneNumberTextWatcher
import by.zalrezo.re.ui.widget.InputView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class LockedInputViewHolder : EpoxyModelWithHolder<LockedInputViewHolder.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.profile_view_locked_input

    @EpoxyAttribute
    lateinit var lockedInput: ProfileFormItem.LockedInput

    @EpoxyAttribute
    lateinit var listener: Listener

    interface Listener {

        fun onLockedInputClick(item: ProfileFormItem.LockedInput)
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(lockedInput, listener)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)

        holder.unbind()
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val input by bindView<InputView>(R.id.input)

        private val button by bindView<View>(R.id.button)

        private var textWatcher: PhoneNumberTextWatcher? = null

        fun bind(lockedInputItem: ProfileFormItem.LockedInput, listener: Listener) {
            // Detaches any watcher from an earlier item before a new one may be added, so at most
            // one PhoneNumberTextWatcher is ever attached.
            removeWatcher()

            input.setHint(context.getString(lockedInputItem.hint))

            // A null description clears the helper text explicitly, otherwise a reused view would
            // keep showing the previous item's description.
            lockedInputItem.description?.let {
                input.setHelperText(context.getString(it))
            } ?: input.setHelperText(null)

            input.editText.setTextColor(ContextCompat.getColor(context, by.zalrezo.re.ui.R.color.slate_grey))

            if (lockedInputItem.type == ProfileFormItem.LockedInput.Type.PHONE) {
                PhoneNumberTextWatcher(input.editText)
                    .also { textWatcher = it }
                    .also { input.editText.addTextChangedListener(it) }
            }
            // The value is written after the watcher is attached, so for PHONE items the watcher
            // receives it.
            input.setText(lockedInputItem.value)

            input.editText.isEnabled = false

            // Taps are taken from the button view because the edit text is disabled; a
            // non-clickable item only gets the button disabled.
            if (lockedInputItem.isClickable) {
                button.isEnabled = true
                button.setOnClickListener { listener.onLockedInputClick(lockedInputItem) }
            } else {
                button.isEnabled = false
            }
        }

        fun unbind() {
            removeWatcher()
        }

        private fun removeWatcher() {
            textWatcher?.let {
                input.editText.removeTextChangedListener(it)
                textWatcher = null
            }
        }

    }
}
