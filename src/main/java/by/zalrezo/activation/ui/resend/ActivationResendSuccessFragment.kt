/*
 * Shows the confirmation after a resend and offers two actions: close through the host
 * ActivationActivity, or open an email app. The open action asks Android.createEmailAppChooser for
 * a chooser intent and starts it. If no intent comes back, a snackbar says no email app was found.
 */
package by.zalrezo.activation.ui.resend

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import by.zalrezo.activation.R
import by.zalrezo.activation.ui.ActivationActivity
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.utils.Android
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory

class ActivationResendSuccessFragment : BaseFragment() {

    private val openEmail: Button by bindView(R.id.open_email)
    private val close: View by bindView(R.id.close)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activation_resend_success_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpActions()
    }

    private fun setUpActions() {
        close.setOnClickListener { (activity as? ActivationActivity)?.close() }
        openEmail.setOnClickListener {
            // Without an attached context no chooser can be built, so the click is ignored.
            val context = this.context ?: return@setOnClickListener
            // The elvis branch runs only when the chooser is null: let returns Unit after
            // startActivity, which is never null.
            Android.createEmailAppChooser(context, resources.getString(ResourcesR.string.signup_activate_open_mail))
                    ?.let {
                        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(it)
                    }
                    ?: SnackbarFactory.make(view, getString(ResourcesR.string.signup_activate_email_app_not_found))
                            ?.show()
        }
    }
}
