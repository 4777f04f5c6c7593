/*
 * Shows a bottom sheet with a person's name, an optional contact person line, a company marker, a
 * disclaimer and a list of phone numbers. newInstance stores these values in the arguments Bundle,
 * and lazy properties read them back on first use. onViewCreated calls setUp, which fills the
 * views and hands the numbers to PhoneNumberController with this fragment as listener. A tapped
 * number first goes to the optional callback and is then dialled through PhoneCaller.
 */
package by.zalrezo.phone.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.phone.R
import by.zalrezo.phone.ui.adapter.PhoneNumberController
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import dialer.PhoneCaller

class PhonesDialogFragment : BaseBottomSheetFragment(), PhoneNumberController.PhoneNumberListener {

    private val userNameView: TextView by bindView(R.id.f)
    private val recycler: RecyclerView by bindView(R.id.e)
    private val contactPersonView: TextView by bindView(R.id.b)
    private val companyView: View by bindView(R.id.a)
    private val disclaimerTextView: TextView by bindView(R.id.c)

    private lateinit var phoneNumberController: PhoneNumberController
    private var onCallClickListener: (() -> Unit)? = null
    private var onPhoneClickListener: ((String) -> Unit)? = null

    /**
     * If an argument is missing, the lazies fall back: the name becomes an empty string, isCompany
     * becomes false, the phone list becomes empty and contactPerson stays null.
     */
    private val userName by lazy {
        arguments?.getString(KEY_USER_NAME) ?: ""
    }
    private val isCompany by lazy {
        arguments?.getBoolean(KEY_IS_COMPANY) ?: false
    }
    private val contactPerson by lazy {
        arguments?.getString(KEY_CONTACT_PERSON)
    }
    private val disclaimer by lazy {
        // With no disclaimer argument, a string resource is used instead. The result is null when
        // there is no context either.
        arguments?.getCharSequence(KEY_DISCLAIMER) ?: context?.getString(by.zalrezo.resources.R.string.Bd)
    }
    private val phoneNums by lazy {
        arguments?.getStringArrayList(KEY_PHONE_NUMS) ?: listOf<String>()
    }

    override fun getLayout() = R.layout.a

    override fun getTitle() = ""

    override fun onPhoneNumberClicked(phoneNum: String) {
        // With no context attached, the tap is ignored and the callback is not called.
        context?.let { context ->
            onPhoneClickListener?.invoke(phoneNum)
            PhoneCaller.dial(context, phoneNum)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    private fun setUp() {
        userNameView.text = userName

        // Only null hides the row, so an empty contact person still shows the formatted line.
        contactPersonView.visibility = if (contactPerson != null) View.VISIBLE else View.GONE
        contactPerson?.let {
            contactPersonView.text = getString(
                by.zalrezo.resources.R.string.P4,
                it
            )
        }

        companyView.visibility = if (isCompany) View.VISIBLE else View.GONE

        // A null disclaimer leaves the text view as the layout defines it.
        disclaimer?.let {
            disclaimerTextView.text = it
        }

        // Without a context, setUp returns here and the recycler stays without an adapter. The
        // lateinit controller is only used after this assignment.
        phoneNumberController = context?.let { PhoneNumberController(it) } ?: return
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = phoneNumberController.adapter
        // Passing this fragment as listener routes number taps to onPhoneNumberClicked.
        phoneNumberController.setData(phoneNums, this@PhonesDialogFragment)
    }

    /**
     * Returns the fragment so that the call can be chained after newInstance.
     */
    fun setOnPhoneClickListener(onPhoneClickListener: ((String) -> Unit)?): PhonesDialogFragment {
        this.onPhoneClickListener = onPhoneClickListener
        return this
    }

    companion object {

        /**
         * These keys join the Bundle writes in newInstance to the lazy reads above.
         */
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_DISCLAIMER = "disclaimer"
        private const val KEY_PHONE_NUMS = "phone_nums"
        private const val KEY_IS_COMPANY = "is_company"
        private const val KEY_CONTACT_PERSON = "contact_person"

        fun newInstance(
            userName: String?,
            phoneNums: List<String>?,
            disclaimer: CharSequence?,
            isCompany: Boolean,
            contactPerson: String?
        ): PhonesDialogFragment {
            return PhonesDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_USER_NAME, userName)
                    putCharSequence(KEY_DISCLAIMER, disclaimer)
                    // A null list is stored as an empty list. The copy is an ArrayList because
                    // putStringArrayList takes that type.
                    putStringArrayList(KEY_PHONE_NUMS, ArrayList(phoneNums ?: arrayListOf()))
                    putBoolean(KEY_IS_COMPANY, isCompany)
                    putString(KEY_CONTACT_PERSON, contactPerson)
                }
            }
        }
    }
}
