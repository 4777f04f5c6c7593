/*
 * Shows the screen where the user confirms their verified phone before MFA is turned on. Dagger
 * fills the factory, mediator and tracker in onSetupViews. onViewCreated then gets MfaTurnVM,
 * subscribes to its LiveData and calls init, so the observers exist before any value is set.
 * ViewState switches a ViewAnimator between its progress and data children. The Resource events
 * lead to the success screen, the phone verification activity, snackbars or finishing the
 * activity. The verification result comes back through onActivityResult and is passed to the view
 * model.
 */
package by.zalrezo.mfa.ui.turn

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.annotation.StringRes
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import mfatracking.MfaTracker as Tracker
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.mfa.R
import by.zalrezo.mfa.ui.turn.MfaTurnVM.ViewState
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.SpanContent
import com.google.android.material.snackbar.Snackbar
import app.di4.fragmentDependencies
import cookies.DaggerMfaComponent
import cookies.MfaFeatureDependencies
import app.mediator.FeatureProvider
import app.fragment.ViewBindingFragment
import javax.inject.Inject
import ui.snackbar.SnackbarHelper

class MfaTurnFragment : ViewBindingFragment() {

    companion object

    val close: View by bindView(R.id.close)

    private val phone: TextView by bindView(R.id.phone)

    val acceptPhoneNumber: Button by bindView(R.id.acceptNumber)

    val changePhoneNumber: Button by bindView(R.id.changeNumber)

    val help: View by bindView(R.id.help)

    private val animator: ViewAnimator by bindView(R.id.animator)

    /**
     * This is null when the fragment sits in another activity, and navigateToPhone then does
     * nothing.
     */
    val mfaActivity: MfaTurnActivity?
        get() = activity as? MfaTurnActivity

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var tracker: Tracker

    private lateinit var viewModel: MfaTurnVM

    override fun onSetupViews() {
        super.onSetupViews()
        // The dependencies are looked up by class, so a missing or mismatched entry makes the cast
        // throw before anything is injected.
        DaggerMfaComponent.builder()
            .dependencies(fragmentDependencies()[MfaFeatureDependencies::class.java] as MfaFeatureDependencies)
            .build().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.mfa_turn_fragment, container, false)
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again on return from the verification or web view activity, so each return
        // is tracked as another screen show.
        tracker.trackScreenShown()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        help.setOnClickListener { handleHelpClick(it) }
        close.setOnClickListener { handleCloseClick(it) }
        acceptPhoneNumber.setOnClickListener { handleAcceptClick(it) }
        changePhoneNumber.setOnClickListener { handleChangeNumberClick(it) }
    }

    private fun handleHelpClick(view: View) {
        openHelp()
    }

    fun openHelp() {
        // Help opens in the in-app WebViewActivity rather than an outside browser.
        openWebPage("https://support.marketplace.example/hc/ru/requests/new?utm_source=android&utm_medium=verification&utm_campaign=mfa_help")
    }

    private fun openWebPage(url: String) {
        // A detached fragment has no context, so the click is ignored.
        val context = context ?: return
        startActivity(WebViewActivity.createIntent(context, url))
    }

    private fun handleCloseClick(view: View) {
        // Close goes through the activity's back handling, not a direct finish.
        activity?.onBackPressed()
    }

    private fun handleAcceptClick(view: View) {
        // The accept event is tracked before the outcome of the request is known.
        tracker.trackAcceptPhoneNumber()
        viewModel.turnOnMfa()
    }

    private fun handleChangeNumberClick(view: View) {
        tracker.trackChangePhoneNumber()
        // Changing the number uses the same verification activity that a missing phone starts.
        startVerification()
    }

    private fun setupViewModel() {
        // The view model is scoped to this fragment and outlives configuration changes. init still
        // runs on every view creation, so the account phone is read again each time.
        // viewModelFactory must already be injected, or the lateinit access throws.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MfaTurnVM::class.java)
        // The observers are tied to viewLifecycleOwner, so they go away with the view and are not
        // registered twice when the view is recreated.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.phoneLiveData.observe(viewLifecycleOwner) { handlePhoneUpdate(it) }
        viewModel.noPhoneEvent.observe(viewLifecycleOwner) { startVerification() }
        viewModel.finishEvent.observe(viewLifecycleOwner) { handleFinish() }
        viewModel.errorLiveData.observe(viewLifecycleOwner) { showError(it) }
        viewModel.labelLiveData.observe(viewLifecycleOwner) { showLabel(it) }
        viewModel.init()
    }

    private fun handlePhoneUpdate(resource: Resource<String>) {
        // A null from getContentIfNotHandled stops here, so no navigation happens.
        val phone = resource.getContentIfNotHandled() ?: return
        navigateToPhone(phone)
    }

    fun navigateToPhone(phone: String) {
        mfaActivity?.showPhoneFragment(phone)
    }

    private fun showError(resource: Resource<Int>) {
        val messageId = resource.getContentIfNotHandled() ?: return
        // When the helper returns null, for example with no view, no snackbar is shown.
        SnackbarHelper.showTextInView(view, getString(messageId), Snackbar.LENGTH_LONG)?.show()
    }

    private fun showLabel(resource: Resource<SpanContent>) {
        val content = resource.getContentIfNotHandled() ?: return
        SnackbarHelper.showSpanInView(view, content)?.show()
    }

    private fun handleFinish() {
        // The caller gets RESULT_CANCELED, because this path finishes without MFA being turned on.
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    fun renderState(state: ViewState) {
        // This when is an expression over the sealed ViewState, so adding a subclass fails to
        // compile until it is handled here.
        return when (state) {
            is ViewState.Verified -> {
                applyState(R.id.data)
                phone.text = state.phone
            }

            ViewState.Loading -> {
                applyState(by.zalrezo.re.ui.R.id.progress)
            }
        }
    }

    private fun applyState(id: Int) {
        // With children [progress, data], the id data gives index 1. An id no child has gives -1.
        val index = animator.children.indexOfFirst { it.id == id }
        // The index is set only when it differs. A missing id gives -1, which differs from any
        // real displayed child, so the require throws IllegalArgumentException naming the id.
        if (animator.displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            animator.displayedChild = index
        }
    }

    fun startVerification() {
        val context = context ?: return
        val intent = mediator.phoneVerificationFeatureApi
            .createIntent(context, PhoneVerificationFeatureApi.SOURCE.MFA)
        // The request code must match the check in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            // Any result other than RESULT_OK, including backing out, counts as cancelled.
            if (resultCode == Activity.RESULT_OK) {
                viewModel.onVerificationSuccess()
            } else {
                viewModel.onVerificationCancelled()
            }
        }
    }
}
