/*
 * Shows the closing screen of an activation flow: a title and an info message built around the
 * email, plus a button that opens a mail app chooser. The type and email travel in the arguments
 * Bundle written by newInstance and are read lazily when setupViews runs from onViewCreated.
 * onInject builds a signup component from dependencies located for this fragment and fills
 * signupTracker, which setupViews and openMailApp use. When the host is ActivationActivity the
 * fragment also sets its title; under any other host those calls are skipped.
 */
package by.zalrezo.signup.ui.activation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.core.os.bundleOf

import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.signup.R as SignupR

import javax.inject.Inject

import by.zalrezo.core.android.utils.Android

import by.zalrezo.signup.analytics.SignupTracker

import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory

import di.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies

import dependencies.DependencyLocator

class ActivationCompletionFragment : BaseFragment() {

    /**
     * Read on first access in setupViews; missing arguments or a missing key throw at that point.
     */
    private val type: String by lazy { arguments?.getString(KEY_TYPE) ?: throw RuntimeException("Email must be set, when start ActivationCompletionFragment") }

    private val email: String by lazy { arguments?.getString(KEY_EMAIL) ?: throw RuntimeException("Email must be set, start ActivationCompletionFragment") }

    private val activateInfo: TextView by bindView(SignupR.id.a)

    private val activateTitle: TextView by bindView(SignupR.id.b)

    private val openMail: Button by bindView(SignupR.id.t)

    @Inject
    lateinit var signupTracker: SignupTracker

    /**
     * The safe cast yields null under any other host, which turns the title calls into no-ops.
     */
    private fun activationActivity(): ActivationActivity? {
        return activity as? ActivationActivity
    }

    private fun openMailApp() {
        // Returns quietly when detached; the chooser helper may return null, which the else branch
        // handles.
        val context = context ?: return
        val intent = Android.createEmailAppChooser(context, resources.getString(by.zalrezo.resources.R.string.signup_open_mail_chooser_title))

        if (intent != null) {

            // The chooser is started with NEW_TASK, so the mail app launches as a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            startActivity(intent)
        } else {
            // No mail client available: tell the user and track it
            SnackbarFactory.make(view, getString(by.zalrezo.resources.R.string.signup_no_mail_app))?.show()
            // Because make is called with ?., no snackbar appears if it returns null, but the
            // tracking call still runs.
            signupTracker.trackNoMailApp()
        }
    }

    private fun setupViews() {
        // A type outside the three constants matches no branch, so the title and texts keep their
        // layout defaults while the mail button still works.
        when (type) {
            ACTIVATION_TYPE_COMPLETION_ACTIVATION -> {

                activationActivity()?.setupTitle(getString(by.zalrezo.resources.R.string.activation_completion_title))

                // The email fills a format argument in the string resource, and the lost-password
                // and registration branches below do the same.
                activateInfo.text = getString(by.zalrezo.resources.R.string.activation_completion_info, email)

                activateTitle.text = getString(by.zalrezo.resources.R.string.activation_completion_header)
            }
            ACTIVATION_TYPE_COMPLETE_LOST_PASSWORD -> {

                // Only this branch sends a "shown" event, and it fires every time the view is
                // created, including after recreation.
                signupTracker.trackLostPasswordCompletionShown()

                // An empty string clears any earlier activity title; only the activation type sets
                // one.
                activationActivity()?.setupTitle("")

                activateInfo.text = getString(by.zalrezo.resources.R.string.activation_lost_password_info, email)

                activateTitle.text = getString(by.zalrezo.resources.R.string.activation_lost_password_header)
            }
            ACTIVATION_TYPE_COMPLETION_REGISTRATION -> {

                activationActivity()?.setupTitle("")

                activateInfo.text = getString(by.zalrezo.resources.R.string.activation_registration_info, email)

                activateTitle.text = getString(by.zalrezo.resources.R.string.activation_registration_header)
            }
        }

        openMail.setOnClickListener {
            openMailApp()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the view itself.
        return inflater.inflate(SignupR.layout.f, container, false)
    }

    override fun onInject() {
        super.onInject()
        // signupTracker is lateinit and throws if it is read before this injection has run.
        val builder = SignupComponentFactory.builder()
        // If the located entry for SignupFeatureDependencies is missing or of another type, the
        // cast throws.
        builder
            .create((DependencyLocator.findDependencies(this).get(SignupFeatureDependencies::class.java) as SignupFeatureDependencies))
            .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    companion object {

        const val ACTIVATION_TYPE_COMPLETION_ACTIVATION = "COMPLETION_ACTIVATION"

        const val ACTIVATION_TYPE_COMPLETION_REGISTRATION = "COMPLETION_REGISTRATION"

        const val ACTIVATION_TYPE_COMPLETE_LOST_PASSWORD = "COMPLETE_LOST_PASSWORD"

        private const val KEY_TYPE = "KEY_TYPE"

        private const val KEY_EMAIL = "KEY_EMAIL"

        /**
         * ActivationActivity passes the registration, lost-password or activation type constant as
         * type.
         */
        fun newInstance(email: String, type: String): ActivationCompletionFragment {

            return ActivationCompletionFragment().apply {
                arguments = bundleOf(
                    KEY_EMAIL to email,
                    KEY_TYPE to type
                )
            }
        }

    }
}
