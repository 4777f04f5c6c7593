/*
 * A dialog that shows a user's avatar, name and a list of phone numbers; tapping a number notifies
 * an optional listener and then calls or copies it. newInstance packs the values into arguments,
 * and lazy properties read them back on first use. onCreateDialog inflates the layout, binds the
 * views and fills them before building the AlertDialog. PhoneNumberController renders the list and
 * reports clicks through the Listener interface this fragment implements.
 */
package by.zalrezo.re.ui.widget.phone

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.re.core.utils.Intents
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.adapter.PhoneNumberController
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions

class PhonesDialogFragment : DialogFragment(), PhoneNumberController.Listener {
    /**
     * If the arguments or this key are missing, this falls back to an empty string, so Glide and
     * the name view get a non-null value.
     */
    private val userIcon by lazy {
        arguments?.getString(KEY_USER_ICON) ?: ""
    }
    private val userName by lazy {
        arguments?.getString(KEY_USER_NAME) ?: ""
    }
    /**
     * With no numbers supplied this becomes an empty list, and the dialog shows an empty list.
     */
    private val phoneNums by lazy {
        arguments?.getStringArrayList(KEY_PHONE_NUMS) ?: emptyList<String>()
    }

    private lateinit var userIconView: ImageView
    private lateinit var userNameView: TextView
    private lateinit var phoneNumsView: RecyclerView
    private lateinit var cancelView: TextView

    /**
     * Held only in memory, unlike the values stored in arguments.
     */
    private var onPhoneClickListener: ((phoneNum: String) -> Unit)? = null

    private val phoneNumberController by lazy { PhoneNumberController(requireContext()) }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = LayoutInflater.from(context).inflate(R.layout.view_phone_dialog, null).apply {
            userIconView = findViewById(R.id.userIcon)
            userNameView = findViewById(R.id.userName)
            phoneNumsView = findViewById(R.id.rvPhoneNumbers)
            cancelView = findViewById(R.id.cancel)
        }
        // Must run after the apply block has assigned the lateinit views; calling it earlier
        // throws UninitializedPropertyAccessException.
        initViews()
        return AlertDialog.Builder(context!!)
            .setView(view)
            .create()
    }

    private fun initViews() {
        Glide.with(userIconView).load(userIcon)
            .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.userpic_placeholder))
            .transition(DrawableTransitionOptions.withCrossFade(100))
            .into(userIconView)
        userNameView.text = userName
        cancelView.setOnClickListener { dismiss() }
        phoneNumsView.layoutManager = LinearLayoutManager(context)
        phoneNumsView.adapter = phoneNumberController.adapter
        // Passes this fragment as the listener, so taps on a number come back to
        // onPhoneNumberClicked.
        phoneNumberController.setData(phoneNums, this)
    }

    override fun onPhoneNumberClicked(phoneNum: String) {
        // If the fragment has no context, for example after it is detached, nothing runs,
        // including the listener.
        context?.let {
            onPhoneClickListener?.invoke(phoneNum)
            Intents.startCallOrCopyToClipboard(it, phoneNum)
        }
    }

    /**
     * Returns the fragment so the call can be chained after newInstance.
     */
    fun setOnPhoneClickListener(onPhoneClickListener: ((phoneNum: String) -> Unit)?): PhonesDialogFragment {
        this.onPhoneClickListener = onPhoneClickListener
        return this
    }

    companion object {
        private const val KEY_USER_ICON = "user_icon"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_PHONE_NUMS = "phone_nums"

        fun newInstance(userIcon: String?, userName: String?, phoneNums: List<String>?): PhonesDialogFragment {
            return PhonesDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_USER_ICON, userIcon)
                    putString(KEY_USER_NAME, userName)
                    // A null list is stored as an empty ArrayList, because putStringArrayList
                    // takes an ArrayList.
                    putStringArrayList(KEY_PHONE_NUMS, ArrayList(phoneNums.orEmpty()))
                }
            }
        }
    }
}
