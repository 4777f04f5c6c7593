/*
 * Shows the activation screen that asks the user to confirm an email address and passes the
 * entered address to ActivationConfirmEmailVM for activation. The address from the arguments
 * pre-fills the input. The send button and the host activity's retry action both call activate
 * with the current input text. LiveData observers turn field errors, snackbar messages and
 * Loading, Error and Success states into calls on the host ActivationActivity, which switches
 * between progress, error and content. The factory injected in onInject must be set before
 * onViewCreated builds the view model.
 */
package by.zalrezo.signup.ui.activation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.signup.R
import dependencies.DependencyLocator
import di.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies
import javax.inject.Inject
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory

class ActivationConfirmEmailFragment : BaseFragment() {

    companion object {
        private const val KEY_EMAIL: String = "KEY_EMAIL"

        /**
         * The email goes into the arguments bundle so the lazy email property can read it back,
         * including after the system recreates the fragment.
         */
        fun newInstance(email: String): ActivationConfirmEmailFragment {
            return ActivationConfirmEmailFragment().apply {
                arguments = bundleOf(KEY_EMAIL to email)
            }
        }
    }

    /**
     * This throws if the fragment was built without newInstance. It is first read in setupViews.
     */
    private val email: String by lazy {
        arguments
            ?.getString(KEY_EMAIL)
            ?: throw RuntimeException("Email must be set, when start ActivationConfirmEmailFragment")
    }

    private val emailInput: InputView by bindView(R.id.email_input)
    private val sendActivationUrl: Button by bindView(R.id.send_activation_url)

    /**
     * The host activity keeps this listener only between onResume and onPause, so its retry button
     * reaches this fragment only while it is resumed.
     */
    private val retryClickListener = {
        activate()
    }

    private lateinit var activationVM: ActivationConfirmEmailVM

    /**
     * Holds the last Success already passed to the host. LiveData re-delivers its latest value to
     * a new observer, for example after the view is recreated, and this reference stops that
     * replay from completing activation twice.
     */
    private var handledSuccess: ActivationConfirmEmailVM.State? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Reads the live input text rather than the argument, so the user's edits are what gets
     * activated.
     */
    private fun activate() {
        activationVM.activate(emailInput.editText.text.toString())
    }

    private fun activationActivity(): ActivationActivity? {
        return activity as? ActivationActivity
    }

    private fun setupViewModel() {
        // The view model is scoped to the fragment, so it outlives view recreation. It needs
        // viewModelFactory, which onInject sets.
        activationVM = ViewModelProvider(this, viewModelFactory).get(ActivationConfirmEmailVM::class.java)

        activationVM.errorEmail.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let {
                    emailInput.setError(getString(it))
                }
            }
        )

        activationVM.state.observe(
            viewLifecycleOwner,
            Observer {
                showState(it)
            }
        )

        activationVM.snackError.observe(
            viewLifecycleOwner,
            Observer { event ->
                activationActivity()?.showContent()
                // The content view is restored on every emission, but the snackbar shows only for
                // an event not yet consumed.
                event.getContentIfNotHandled()?.let { error ->
                    SnackbarFactory.make(view, error)?.show()
                }
            }
        )
    }

    private fun setupViews() {
        emailInput.setText(email)
        activationActivity()?.showContent()
        sendActivationUrl.setOnClickListener {
            activate()
        }
        activationActivity()?.setupTitle(getString(by.zalrezo.resources.R.string.activation_confirm_email_title))
    }

    private fun showState(state: ActivationConfirmEmailVM.State) {
        when (state) {
            is ActivationConfirmEmailVM.State.Success -> {
                activationActivity()?.showContent()
                // Compares by reference: each activation posts a new Success, so a later
                // activation still reaches the host while a replayed one does not.
                if (state !== handledSuccess) {
                    // handledSuccess is set only when the host is an ActivationActivity, so
                    // without one the success stays pending and is forwarded when re-observed.
                    activationActivity()?.let {
                        handledSuccess = state
                        it.onActivationCompleteFromConfirmEmail(state.email)
                    }
                }
            }
            is ActivationConfirmEmailVM.State.Error -> activationActivity()?.showError()
            is ActivationConfirmEmailVM.State.Loading -> activationActivity()?.showProgress()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_activation_confirm_email, container, false)
    }

    override fun onInject() {
        super.onInject()
        SignupComponentFactory.factory()
            .create(DependencyLocator.findDependencies(this)[SignupFeatureDependencies::class.java] as SignupFeatureDependencies)
            .inject(this)
    }

    override fun onPause() {
        super.onPause()
        activationActivity()?.setOnRetryClickListener(null)
    }

    override fun onResume() {
        super.onResume()
        activationActivity()?.setOnRetryClickListener(retryClickListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model must exist before setupViews wires the button, because a click calls
        // activationVM directly.
        setupViewModel()
        setupViews()
    }
}
