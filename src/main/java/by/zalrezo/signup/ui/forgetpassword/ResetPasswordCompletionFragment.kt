/*
 * Shows the last screen of a password reset in one of two modes, set by a string argument that the
 * two companion factories put into the fragment's arguments. Once the signup Dagger component has
 * injected it, onViewCreated asks the hosting ChangePasswordActivity to show its content. It then
 * sets up texts, toolbar and close-button visibility for the mode, records an analytics event and
 * wires the buttons. In email mode the success button opens the entry screen through the mediator.
 * In any other mode it opens the settings screen, and it finishes the activity after either.
 */
package by.zalrezo.signup.ui.forgetpassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.signup.R
import by.zalrezo.signup.di.DaggerSignupComponent
import by.zalrezo.signup.di.SignupFeatureDependencies
import dependencies.DependencyLocator
import javax.inject.Inject
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.signup.analytics.SignupTracker

class ResetPasswordCompletionFragment : BaseFragment() {

    /**
     * Read on first access and kept; null if the fragment was built without a factory, so
     * setupView changes nothing and the success button takes the settings branch.
     */
    private val completionType: String? by lazy { arguments?.getString(KEY_COMPLETION_TYPE) }
    private val close by bindView<Button>(R.id.e)
    private val success by bindView<Button>(R.id.N)
    private val title by bindView<TextView>(R.id.O)

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var signupTracker: SignupTracker

    companion object {
        private const val KEY_COMPLETION_TYPE = "COMPLETION_TYPE"
        private const val TYPE_SETTINGS = "SETTINGS"
        private const val TYPE_FROM_EMAIL = "EMAIL"

        fun createEmailCompletion(): ResetPasswordCompletionFragment {
            val fragment = ResetPasswordCompletionFragment()
            fragment.arguments = bundleOf(KEY_COMPLETION_TYPE to TYPE_FROM_EMAIL)
            return fragment
        }

        fun createSettingsCompletion(): ResetPasswordCompletionFragment {
            val fragment = ResetPasswordCompletionFragment()
            fragment.arguments = bundleOf(KEY_COMPLETION_TYPE to TYPE_SETTINGS)
            return fragment
        }
    }

    /**
     * Null under any other host activity, so every call on it below does nothing there.
     */
    private fun changePasswordActivity(): ChangePasswordActivity? = activity as? ChangePasswordActivity

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.m, container, false)

    /**
     * mediator and signupTracker are lateinit, so using them before this injection throws
     * UninitializedPropertyAccessException.
     */
    override fun onInject() {
        super.onInject()
        DaggerSignupComponent.factory()
                .create(DependencyLocator.findDependencies(this)[SignupFeatureDependencies::class.java] as SignupFeatureDependencies)
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        changePasswordActivity()?.showContent()
        setupView()
        setupActionsButtons()
    }

    private fun setupActionsButtons() {
        success.setOnClickListener {
            // Without a context nothing is started and the activity stays open
            if (completionType == TYPE_FROM_EMAIL) {
                val context = context ?: return@setOnClickListener
                startActivity(mediator.entryScreen().createIntent(context, null))
            } else {
                val context = context ?: return@setOnClickListener
                startActivity(mediator.settingsScreen().createIntent(context))
            }

            // Reached only after an intent was started, so the finished reset flow leaves the back
            // stack.
            activity?.finish()
        }

        // Unlike success, this does not finish the activity; the button is made visible only in
        // settings mode.
        close.setOnClickListener {
            context?.let { startActivity(mediator.entryScreen().createIntent(it, null)) }
        }
    }

    private fun setupView() {
        // Any other value, null included, keeps the layout's default texts and visibility and
        // tracks nothing.
        if (completionType == TYPE_SETTINGS) {
            close.visibility = View.VISIBLE
            signupTracker.trackSettingsCompletionShown()

            changePasswordActivity()?.setCloseNavigationIcon()
            changePasswordActivity()?.setupTitle(getString(ResourcesR.string.ij))

            success.text = getString(ResourcesR.string.ej)
            title.text = getString(ResourcesR.string.hj)
        } else if (completionType == TYPE_FROM_EMAIL) {
            close.visibility = View.GONE
            signupTracker.trackEmailCompletionShown()

            changePasswordActivity()?.hideActionBar()

            success.text = getString(ResourcesR.string.gj)
            title.text = getString(ResourcesR.string.fj)
        }
    }
}
