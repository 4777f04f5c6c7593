package by.zalrezo.vas.ui.vas.bottomDialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R.string
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.VasInjector

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import by.zalrezo.re.mediator.Mediator
import html.HtmlTextFormatter
import html.LinkSpan

/**
 * Bottom sheet that shows the user's phone, email and optional full name, plus a note whose HTML
 * links open the mediator's link navigator. A button opens a support request page in
 * WebViewActivity and closes the sheet. onCreateView injects mediator and binds the views, then
 * onViewCreated fills them, so that order must hold.
 */
class EditDataBottomDialog : BottomSheetDialogFragment() {

    /**
     * Set by the inject call in onCreateView. Reading it before that throws, because it is
     * lateinit.
     */
    lateinit var mediator: Mediator

    companion object {
        private const val KEY_PHONE_NUMBER = "KEY_PHONE_NUMBER"
        private const val KEY_EMAIL = "KEY_EMAIL"
        private const val KEY_FIO = "KEY_FIO"

        /**
         * fio may be null, and a null fio hides the ivFIO icon.
         */
        fun newInstance(phoneNumber: String, email: String, fio: String?): EditDataBottomDialog {
            val fragment = EditDataBottomDialog()
            fragment.arguments = bundleOf(
                KEY_PHONE_NUMBER to phoneNumber,
                KEY_EMAIL to email,
                KEY_FIO to fio
            )
            return fragment
        }
    }

    private val phoneNumber: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_PHONE_NUMBER) }
    private val email: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_EMAIL) }
    private val fio: String? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getString(KEY_FIO) }

    private lateinit var ivClose: ImageView
    private lateinit var bWrite: ProgressButton
    private lateinit var tvPhoneNote: TextView
    private lateinit var tvPhoneNumber: TextView
    private lateinit var tvEmail: TextView
    private lateinit var tvFIO: TextView
    private lateinit var ivFIO: ImageView

    override fun getTheme(): Int = R.style.BottomSheetStyle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        VasInjector.component(this).inject(this)
        val view = inflater.inflate(R.layout.bottom_dialog_edit_data, container, true)

        ivClose = view.findViewById(R.id.ivClose)
        bWrite = view.findViewById(R.id.write)
        tvPhoneNote = view.findViewById(R.id.tvPhoneNote)
        tvPhoneNumber = view.findViewById(R.id.tvPhoneNumber)
        tvEmail = view.findViewById(R.id.tvEmail)
        tvFIO = view.findViewById(R.id.tvFIO)
        ivFIO = view.findViewById(R.id.ivFIO)

        return view
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ivClose.setOnClickListener { dismiss() }

        // The number is stored without a plus sign. For example, "79991234567" is shown as
        // "+79991234567".
        tvPhoneNumber.text = "+$phoneNumber"
        tvEmail.text = email
        tvFIO.text = fio
        // Only null hides the icon, so an empty fio still shows it.
        ivFIO.isVisible = (fio != null)

        // fromHtml can return null, which skips the span setup. Every LinkSpan ignores its own
        // target and starts the intent built by the mediator's link navigator.
        val spanned = HtmlTextFormatter().fromHtml(getString(string.vas_edit_data_phone_note), false)
        spanned?.let { spannable ->
            spannable.getSpans(0, spannable.length, LinkSpan::class.java).forEach { span ->
                span.setOnLinkClickListener {
                    startActivity(mediator.linkNavigator().createIntent(requireContext()))
                }
            }
        }
        // Without LinkMovementMethod the TextView would not pass taps to the spans.
        tvPhoneNote.movementMethod = LinkMovementMethod.getInstance()
        tvPhoneNote.text = spanned

        bWrite.setOnClickListener {
            // Opens the support request form in a web view, then dismisses this sheet.
            startActivity(WebViewActivity.createIntent(requireContext(), "https://support.example/hc/ru/requests/new"))
            dismiss()
        }
    }

}
