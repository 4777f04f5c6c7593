/*
 * Binds one editable phone-number field of the profile form as an Epoxy model. On each bind the
 * ViewHolder detaches the previous listeners and builds fresh ones that capture the current item.
 * It then sets hint, error and right-hand icon, writes the stored value and re-attaches the
 * watchers and focus listener in a fixed order. Typing reports digits-only values through
 * onPhoneChanged and focus changes through onPhoneFocusChange. The right icon deletes a deletable
 * item, or otherwise acts as a clear button shown only while the field holds text. Unbind strips
 * all listeners so a reused view stops reporting for the old item.
 */
package by.zalrezo.profile.ui.adapter.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import by.zalrezo.profile.R
import by.zalrezo.profile.ui.data.ProfileFormItem
import textwatcher.SimpleTextWatcher as TextWatcherAdapter
import by.zalrezo.re.ui.epoxy.BaseEpoxyHolder
import by.zalrezo.re.ui.textwatcher.PhoneNumberTextWatcher
import by.zalrezo.re.ui.widget.InputView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class PhoneViewHolder : EpoxyModelWithHolder<PhoneViewHolder.ViewHolder>() {

    override fun getDefaultLayout() = R.layout.profile_view_phone

    @EpoxyAttribute
    lateinit var phone: ProfileFormItem.Phone

    @EpoxyAttribute
    lateinit var listener: Listener

    interface Listener {

        /**
         * Triggered on phone field is typing
         * @param [phone] the updating phone item
         * @param [newValue] a new raw phone value (incl. only digits)
         */
        fun onPhoneChanged(phone: ProfileFormItem.Phone, newValue: String)

        /**
         * Triggered on any focus changes
         * @param [phone] the updating phone item
         * @param [focus] new focus state
         */
        fun onPhoneFocusChange(phone: ProfileFormItem.Phone, focus: Boolean)

        /**
         * Triggered on phone delete button clicking
         * @param [phone] the updating phone item
         */
        fun onPhoneDeleted(phone: ProfileFormItem.Phone)

        /**
         * Triggered on phone clear values button clicking
         * @param [phone] the updating phone item
         * @param [isInFocus] whether the phone field is focused
         */
        fun onPhoneCleared(phone: ProfileFormItem.Phone, isInFocus: Boolean)
    }

    override fun bind(holder: ViewHolder) {
        super.bind(holder)

        holder.bind(phone, listener)
    }

    override fun unbind(holder: ViewHolder) {
        super.unbind(holder)

        holder.unbind()
    }

    class ViewHolder : BaseEpoxyHolder() {

        private val phone by bindView<InputView>(R.id.phone)

        /**
         * These three listeners are rebuilt on every bind and kept in fields so removeListeners
         * can detach exactly the instances that were added.
         */
        private var phoneWatcher: TextWatcher? = null

        private var textWatcher: TextWatcher? = null

        private var onFocusChangeListener: View.OnFocusChangeListener? = null

        fun bind(phoneItem: ProfileFormItem.Phone, listener: Listener) {
            setupInput(phoneItem, listener)
        }

        fun unbind() {
            removeListeners()
        }

        private fun setupInput(phoneItem: ProfileFormItem.Phone, listener: Listener) {
            // Removal must run before initListener, which overwrites these fields; in the other
            // order the old watchers would stay attached and keep reporting the previous item.
            removeListeners()
            initListener(phoneItem, listener)

            setupHint(phoneItem)

            phone.setError(phoneItem.error)

            if (phoneItem.isDeletable) {
                phone.setRightIcon(ContextCompat.getDrawable(context, R.drawable.profile_ic_delete))
                phone.setOnRightIconClickListener { listener.onPhoneDeleted(phoneItem) }
            } else {
                // Clearing empties the text, which fires textWatcher, so the listener gets
                // onPhoneChanged with "" before onPhoneCleared is called.
                phone.setOnRightIconClickListener {
                    phone.setText(null)
                    phone.setRightIcon(null)
                    listener.onPhoneCleared(phoneItem, phone.editText.isFocused)
                }
                setupClearButton(phoneItem, phoneItem.value)
            }

            // A non-empty stored value is written with phoneWatcher already attached so it passes
            // through it; an empty value is written first and the watcher added afterwards.
            if (phoneItem.value.isNotEmpty()) {
                phone.editText.addTextChangedListener(phoneWatcher)
                phone.editText.setText(phoneItem.value)
            } else {
                phone.editText.setText(phoneItem.value)
                phone.editText.addTextChangedListener(phoneWatcher)
            }

            // textWatcher goes on only after the stored value is written, so binding does not echo
            // onPhoneChanged back to the listener.
            phone.editText.addTextChangedListener(textWatcher)

            // Set before the focus calls below, so any focus change they cause is reported through
            // onPhoneFocusChange.
            phone.editText.onFocusChangeListener = onFocusChangeListener

            if (phoneItem.isInFocus) {
                phone.requestFocus()
            } else {
                phone.clearFocus()
            }
        }

        private fun initListener(phoneItem: ProfileFormItem.Phone, listener: Listener) {
            textWatcher = object : TextWatcherAdapter() {
                override fun afterTextChanged(s: Editable?) {
                    setupClearButton(phoneItem, s?.toString())
                    // Keeps only digits, so text "(12) 345-67" is reported as "1234567"; a null
                    // Editable becomes "null", which filters to "".
                    val value = s.toString().filter { it.isDigit() }
                    listener.onPhoneChanged(phoneItem, value)
                }
            }
            phoneWatcher = PhoneNumberTextWatcher(phone.editText)
            onFocusChangeListener =
                View.OnFocusChangeListener { _, focus: Boolean ->
                    listener.onPhoneFocusChange(phoneItem, focus)
                }
        }

        private fun setupClearButton(phoneItem: ProfileFormItem.Phone, text: String?) {
            // Deletable items keep their delete icon whatever the text, so only other items toggle
            // the clear icon.
            if (!phoneItem.isDeletable) {
                if (text.isNullOrEmpty()) {
                    phone.setRightIcon(null)
                } else {
                    phone.setRightIcon(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.zalrezo_ui_ic_close
                        )
                    )
                }
            }
        }

        private fun setupHint(phoneItem: ProfileFormItem.Phone) {
            // Position is zero-based: position 0 shows the plain label, position 2 shows the label
            // followed by " 3".
            if (phoneItem.position == 0) {
                phone.setHint(context.getString(R.string.profile_number))
            } else {
                phone.setHint(
                    context.getString(R.string.profile_number) + " " + (phoneItem.position + 1))
            }
        }

        private fun removeListeners() {
            phone.editText.removeTextChangedListener(textWatcher)
            phone.editText.removeTextChangedListener(phoneWatcher)
            phone.editText.onFocusChangeListener = null
        }
    }
}
