/*
 * Shows the screen that resends an activation email to the address given to newInstance, driven by
 * ActivationResendVM. onInject builds the Dagger component that fills the ViewModel factory.
 * onViewCreated then gets the ViewModel, observes its three streams and wires both buttons. A
 * resend click passes the stored email to the ViewModel, and its replies come back through the
 * observers to toggle the button spinner, switch the host activity to the success screen or show
 * an error snackbar.
 */
package by.zalrezo.activation.ui.resend

import app.auth.di.AuthComponent as ActivationDependencies
import app.di4.fragmentDependencies
import app.util.ErrorMapper
import by.zalrezo.activation.di.DaggerActivationComponent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.activation.R
import by.zalrezo.activation.ui.ActivationActivity
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.button.ProgressButton
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import javax.inject.Inject

class ActivationResendFragment : BaseFragment() {

    companion object {
        /**
         * Bundle key shared by newInstance and the lazy email reader.
         */
        private const val KEY_EMAIL: String = "EMAIL"

        /**
         * This is the only way the email reaches the fragment; keeping it in arguments lets it
         * survive recreation of the fragment.
         */
        fun newInstance(email: String): Fragment =
            ActivationResendFragment().apply {
                arguments = bundleOf(KEY_EMAIL to email)
            }
    }

    private val resend: ProgressButton by bindView(R.id.resend)
    private val close: View by bindView(R.id.close)

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * This is read on first access, which is the first resend click, so a fragment built without
     * the argument fails only then, with IllegalArgumentException.
     */
    private val email: String
            by lazy {
                arguments?.getString(KEY_EMAIL) ?: throw IllegalArgumentException("Email must be setted when start activation resend fragment")
            }

    private lateinit var viewModel: ActivationResendVM

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activation_resend_fragment, container, false)
    }

    override fun onInject() {
        super.onInject()
        // The dependencies are looked up by their class key and cast; inject fills
        // viewModelProvider, which setUpViewModel needs before it runs.
        DaggerActivationComponent.factory()
                .create(fragmentDependencies()[ActivationDependencies::class.java] as ActivationDependencies)
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewModel()
        setUpActions()
    }

    private fun setUpActions() {
        resend.setOnClickListener { viewModel.resend(email) }
        // With the safe cast, the click does nothing in any host other than ActivationActivity.
        close.setOnClickListener { (activity as? ActivationActivity)?.close() }
    }

    private fun setUpViewModel() {
        // The ViewModel is scoped to this fragment, so the same instance and its pending values
        // come back after a configuration change.
        viewModel = ViewModelProvider(this, viewModelProvider).get(ActivationResendVM::class.java)

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed.
        viewModel.progress.observe(viewLifecycleOwner) { resend.setProgressVisible(it) }
        viewModel.finish.observe(viewLifecycleOwner) {
            (activity as? ActivationActivity)?.openResendActivationSuccess()
        }
        viewModel.snackError.observe(viewLifecycleOwner) {
            // A null result means this event's content was already handled, so no snackbar is
            // shown again.
            val error = it.getContentIfNotHandled() ?: return@observe
            SnackbarFactory.make(view, getString(ErrorMapper.toErrorInfo(error).generalInfoRes))?.show()
        }
    }
}
