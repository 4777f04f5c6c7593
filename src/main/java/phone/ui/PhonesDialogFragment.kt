/*
 * Bottom sheet that lists a user's phone numbers. newInstance packs the inputs into fragment
 * arguments, lazy properties read them back, and onCreateView passes them to a Compose sheet.
 * Tapping a number first notifies the optional listener and then opens the dialer. The listener is
 * kept only on this instance, not in the arguments, so it must be set through
 * setOnPhoneClickListener before a tap.
 */
package phone.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util.ContactActions
import by.zalrezo.re.ui.compose.ComposeView as composeView
import by.zalrezo.resources.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import phone.ui.compose.phonesBottomSheet

class PhonesDialogFragment : BottomSheetDialogFragment() {
    companion object {
        fun newInstance(
            userName: String?,
            phoneNums: List<String>?,
            disclaimer: CharSequence?,
            isCompany: Boolean,
            contactPerson: String?
        ): PhonesDialogFragment {
            return PhonesDialogFragment().apply {
                arguments = Bundle().apply {
                    putString("user_name", userName)
                    putCharSequence("disclaimer", disclaimer)
                    // A null list is stored as an empty ArrayList, because the bundle only accepts
                    // an ArrayList.
                    putStringArrayList("phone_nums", ArrayList(phoneNums.orEmpty()))
                    putBoolean("is_company", isCompany)
                    putString("contact_person", contactPerson)
                }
            }
        }
    }

    private var onPhoneClickListener: ((String) -> Unit)? = null

    private val userName by lazy { arguments?.getString("user_name").orEmpty() }
    private val isCompany by lazy { arguments?.getBoolean("is_company") ?: false }
    private val contactPerson by lazy { arguments?.getString("contact_person") }
    /**
     * A missing disclaimer argument falls back to the app's string resource. If the fragment also
     * has no context at first read, the value stays null.
     */
    private val disclaimer by lazy {
        arguments?.getCharSequence("disclaimer") ?: context?.getString(R.string.phone_call_from_zalrezo)
    }
    private val phoneNums by lazy { arguments?.getStringArrayList("phone_nums").orEmpty() }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun setOnPhoneClickListener(onPhoneClickListener: (String) -> Unit): PhonesDialogFragment {
        this.onPhoneClickListener = onPhoneClickListener
        return this
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        composeView {
            phonesBottomSheet(
                userName = userName,
                isCompany = isCompany,
                contactPerson = contactPerson,
                disclaimer = disclaimer.toString(),
                phoneNumbers = phoneNums,
                onPhoneClick = { phone -> context?.let { onPhoneClickListener?.invoke(phone); ContactActions.dialPhone(context = it, phone = phone) } },
                onDismiss = { dismiss() }
            )
        }
}
