/*
 * Runs the screen where a user asks for a password reset link. Each edit of the email field goes
 * to ForgetPasswordVM for validation, and a tap on the send button (or a retry from the hosting
 * ChangePasswordActivity) goes to its getLink. The fragment draws the VM's LiveData as the field
 * error, the button's enabled state, a snackbar and the activity's progress, error or content
 * view. On success it opens ActivationActivity with the email. The injected fields must be set by
 * onInject before onViewCreated reads them.
 */
package by.zalrezo.signup.ui.forgetpassword

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.signup.R
import by.zalrezo.signup.ui.activation.ActivationActivity
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordVM.ViewState
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordVM.ViewState.ErrorState
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordVM.ViewState.LinkSentState
import by.zalrezo.signup.ui.forgetpassword.ForgetPasswordVM.ViewState.LoadingState
import textwatcher.SimpleTextWatcher
import javax.inject.Inject
import m6.DependencyLocator
import by.zalrezo.signup.analytics.SignupTracker
import vl.SnackbarFactory
import vo.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies

@StabilityInferred(parameters = 0)
class ForgetPasswordFragment : BaseFragment() {

    companion object {
        fun createFragment(): ForgetPasswordFragment = ForgetPasswordFragment()
    }

    private val email by bindView<InputView>(R.id.k)
    private val sendLink by bindView<Button>(R.id.J)

    /**
     * Set only in setupViewModel, but read by the text watcher, the click handler and the retry
     * lambda, so none of these may run before onViewCreated.
     */
    private lateinit var forgetPasswordVM: ForgetPasswordVM

    @Inject
    lateinit var signupTracker: SignupTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.i, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before setupViews, because the text watcher added there dereferences
        // forgetPasswordVM.
        setupViewModel()
        setupViews()
        setupActionsButtons()
        signupTracker.trackScreenOpened()
    }

    override fun onInject() {
        super.onInject()
        SignupComponentFactory
            .builder()
            .dependencies(DependencyLocator.findDependencies(this).get(SignupFeatureDependencies::class.java) as SignupFeatureDependencies)
            .inject(this)
    }

    override fun onResume() {
        super.onResume()
        // The retry hook exists only while resumed and is cleared in onPause, so a retry cannot
        // reach a paused fragment.
        changePasswordActivity()?.setOnRetryClickListener(onRetryClickListener)
    }

    override fun onPause() {
        super.onPause()
        changePasswordActivity()?.setOnRetryClickListener(null)
    }

    private fun setupViews() {
        changePasswordActivity()?.setupTitle(getString(by.zalrezo.resources.R.string.signup_forget_password_screen_title))
        email.editText.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable?) {
                forgetPasswordVM.validateEmail(email.editText.text.toString())
            }
        })
    }

    private fun setupViewModel() {
        forgetPasswordVM = ViewModelProvider(this, viewModelFactory).get(ForgetPasswordVM::class.java)

        // The VM starts this at false, so the button stays disabled until a valid email is
        // reported.
        forgetPasswordVM.enableLinkButton.observe(viewLifecycleOwner) {
            sendLink.isEnabled = it
        }
        forgetPasswordVM.errorEmail.observe(viewLifecycleOwner) {
            // Null content clears the field error; a non-null value is a string resource id
            // resolved here.
            email.setError(it.content?.let { res -> getString(res) })
        }
        forgetPasswordVM.errorSnack.observe(viewLifecycleOwner) {
            // API failures come through here and not through state, so the activity is switched
            // back from the progress view before the snackbar is shown.
            it.content?.let { error ->
                changePasswordActivity()?.showContent()
                SnackbarFactory.asError(view, text = error)?.W()
            }
        }
        forgetPasswordVM.state.observe(viewLifecycleOwner) {
            showState(it)
        }
    }

    private fun setupActionsButtons() {
        sendLink.setOnClickListener {
            getLink()
        }
    }

    private fun getLink() {
        forgetPasswordVM.getLink(email.editText.text.toString())
    }

    private fun showState(state: ViewState) {
        when (state) {
            is LoadingState -> {
                changePasswordActivity()?.showProgress()
            }
            is ErrorState -> {
                changePasswordActivity()?.showError()
            }
            is LinkSentState -> {
                changePasswordActivity()?.showContent()
                // If the fragment is detached when the result arrives, context is null and no
                // navigation happens.
                context?.let { startActivity(ActivationActivity.newIntent(it, state.email)) }
            }
        }
    }

    /**
     * Same path as the send button, re-reading whatever email is in the field at retry time.
     */
    private var onRetryClickListener: () -> Unit = { getLink() }

    /**
     * Returns null under any other host activity, which turns every activity call in this fragment
     * into a no-op.
     */
    private fun changePasswordActivity() : ChangePasswordActivity? = activity as? ChangePasswordActivity
}
