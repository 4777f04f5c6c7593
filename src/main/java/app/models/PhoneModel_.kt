package app.models

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.core.content.ContextCompat
import app.epoxy.base.EditTextEpoxyHolder
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.settings.R
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import settings.contact.form.FormItem
import textwatcher.SimpleTextWatcher

/**
 * One phone row of the contact settings form. phone and listener must be set before bind.
 */
abstract class PhoneModel_ : EpoxyModelWithHolder<PhoneModel_.PhoneHolder>() {

    @EpoxyAttribute
    lateinit var phone: FormItem.Phone

    @EpoxyAttribute(DoNotHash)
    lateinit var listener: PhoneListener

    override fun getDefaultLayout(): Int = R.layout.settings_view_contact_settings_phone

    override fun bind(holder: PhoneHolder) {
        super.bind(holder)
        holder.bind(phone, listener)
    }

    override fun unbind(holder: PhoneHolder) {
        super.unbind(holder)
        holder.clearWatcher()
    }

    interface PhoneListener {

        /**
         * The row's action icon was tapped (removes an optional phone).
         */
        fun onActionClick(item: FormItem.Phone)

        fun onFieldChanged(item: FormItem.Phone, value: String?)
    }

    class PhoneHolder : EditTextEpoxyHolder() {

        private val input by bindViewById<InputView>(R.id.input)
        private var watcher: TextWatcher? = null

        fun bind(item: FormItem.Phone, listener: PhoneListener) {
            // The watcher is replaced on every bind so edits are reported for the item now shown.
            clearWatcher()
            input.setHint(context.getString(by.zalrezo.resources.R.string.settings_personal_data_phone))
            input.setInputType(InputType.TYPE_CLASS_PHONE)
            input.setError(item.error)
            input.isEnabled = !item.isDisabled
            // Only a phone that is not required can be removed, so only it gets the action icon.
            if (!item.isRequired && !item.isDisabled) {
                input.setRightIcon(ContextCompat.getDrawable(context, by.zalrezo.compose.ui.R.drawable.basic_ic_close_thin))
                input.setOnRightIconClickListener { listener.onActionClick(item) }
            } else {
                input.setRightIcon(null)
                input.setOnRightIconClickListener(null)
            }
            if (input.editText.text.toString() != item.value) {
                input.editText.setText(item.value)
                input.editText.setSelection(item.value.length)
            }
            watcher = object : SimpleTextWatcher() {
                override fun afterTextChanged(s: Editable?) {
                    listener.onFieldChanged(item, s?.toString())
                }
            }
            input.editText.addTextChangedListener(watcher)
        }

        fun clearWatcher() {
            watcher?.let { input.editText.removeTextChangedListener(it) }
            watcher = null
        }
    }
}
