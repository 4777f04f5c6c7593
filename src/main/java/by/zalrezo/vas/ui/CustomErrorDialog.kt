/*
 * Full-screen error dialog that shows a description chosen from an error code passed in its
 * arguments. The code is stored by withErrorCode and read lazily on first use. The back button and
 * the system back press both finish the hosting activity, so the dialog ends the whole flow
 * instead of returning to a previous screen.
 */
package by.zalrezo.vas.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.vas.R
import by.zalrezo.vas.ui.vas.bump.base.VasBaseDialog
import android.text.Html

class CustomErrorDialog: VasBaseDialog() {

    /**
     * Missing arguments throw on first access, which happens in onCreateView. An instance made
     * with the no-arg constructor instead of withErrorCode fails there.
     */
    private val errorMessage: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString(WITH_ERROR_CODE) ?: throw IllegalStateException("withErrorMessage should be not null")
    }

    private val backAction: () -> Unit = {
        requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_custom_error, container, false)

        root.findViewById<ProgressButton>(R.id.errorBack)!!.setOnClickListener { backAction.invoke() }

        // Only the exact code "VOS3001" gets its own text; any other code, including an empty one,
        // falls back to the generic description.
        val description: Int = if(errorMessage == "VOS3001") { by.zalrezo.resources.R.string.vas_error_vos3001_description } else { by.zalrezo.resources.R.string.vas_error_description }

        val resultDescription = getString(description)
        val textView = root.findViewById<TextView>(R.id.description)!!
        // The string resource is treated as HTML, and LinkMovementMethod makes any links in it
        // tappable.
        textView.text = Html.fromHtml(resultDescription)
        textView.movementMethod = LinkMovementMethod()

        // Registered against the view lifecycle, so the callback is dropped when the view is
        // destroyed and not stacked on recreation.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            backAction.invoke()
        }

        return root
    }

    companion object {
        private const val WITH_ERROR_CODE: String = "WITH_ERROR_CODE"

        fun withErrorCode(errorCode: String): CustomErrorDialog {
            return CustomErrorDialog().apply {
                arguments = bundleOf(WITH_ERROR_CODE to errorCode)
            }
        }
    }
}
