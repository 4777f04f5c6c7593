/*
 * Shows the account safety screen, a list of settings, MFA promos, session-limiter entries and
 * actions, with SafetyVM supplying the data and SafetyController's adapter rendering it in a
 * RecyclerView. onInject fills the factory, mediator and tracker first, then onViewCreated builds
 * the view model, subscribes to its LiveData streams and wires the recycler. User clicks come in
 * through the SafetyListener callbacks. Each one calls the view model, opens a confirmation
 * dialog, or starts an activity built by the mediator. MFA setup reports back through
 * onActivityResult, and a login request from the view model sends the user to home and login.
 */
package by.zalrezo.safety.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.safety.R
import by.zalrezo.safety.ui.adapter.SafetyController
import di.SafetyComponentFactory
import di.SafetyFeatureDependencies
import errors.AuthError
import javax.inject.Inject
import dependencies.DependencyLocator
import model.SafetySettingsItem
import navigation.Mediator
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import tracking.SafetyTracker

internal class SafetyFragment : BaseFragment(), SafetyController.SafetyListener {

    companion object {

        /**
         * Tags the MFA setup activity started by turnOnMfa, so onActivityResult can tell its
         * result apart from others.
         */
        const val MFA_TURNING_REQUEST_CODE = 1000
        const val KEY_IS_FROM_DEEPLINK = "IS_FROM_DEEPLINK"

        /**
         * Passes the deeplink flag through the arguments bundle, which the framework restores when
         * it recreates the fragment.
         */
        fun newInstance(isFromDeeplink: Boolean): SafetyFragment =
            SafetyFragment().apply {
                arguments = bundleOf(KEY_IS_FROM_DEEPLINK to isFromDeeplink)
            }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var safetyTracker: SafetyTracker

    private val recycler: RecyclerView by bindView(R.id.recycler_view)
    private val progress: View by bindView(by.zalrezo.re.ui.R.id.progress_view)
    private val error: ErrorView by bindView(by.zalrezo.re.ui.R.id.error_view)

    private lateinit var viewModel: SafetyVM
    private lateinit var controller: SafetyController
    private var paginator: Paginator? = null

    /**
     * Read on first use in onStart. Missing arguments or a missing key both give false. Locking is
     * skipped because only main-thread lifecycle callbacks read it.
     */
    private val isFromDeeplink: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(KEY_IS_FROM_DEEPLINK) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_safety, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpRecycler()
    }

    override fun onInject() {
        super.onInject()
        SafetyComponentFactory.factory()
            .create(DependencyLocator.of(this).get(SafetyFeatureDependencies::class.java) as SafetyFeatureDependencies)
            .inject(this)

    }

    override fun onStart() {
        super.onStart()
        // Both events fire on every onStart, so coming back from a started activity is tracked
        // again, including the deeplink open.
        if (isFromDeeplink) {
            safetyTracker.trackDeeplinkOpen()
        }
        safetyTracker.trackScreenView()
    }

    override fun onRetryClick() {
        viewModel.refresh()
    }

    override fun onDeleteProfileClick() {
        // Handlers that need a Context to build an intent do nothing, and track nothing, while the
        // fragment is detached.
        context?.let {
            safetyTracker.trackDeleteProfileClick()
            startActivity(mediator.profileMediator().deleteProfileIntent(it))
        }
    }

    override fun onProtectYourselfButtonClick() {
        openUrl("https://safety.shop.example/buyers?utm_source=android&utm_medium=profile&utm_campaign=safety")
    }

    override fun onFinishSessionButtonClick() {
        context?.let {
            safetyTracker.trackFinishSessionsClick()

            // The builder starts empty, so start is 0 and the span covers exactly the appended
            // confirm text. That colours the whole label with the destructive colour.
            val text = SpannableStringBuilder()
            val spannableColor = ContextCompat.getColor(it, by.zalrezo.re.ui.R.color.destructive_text)
            val spannableSuffix = getString(by.zalrezo.resources.R.string.finish_sessions_confirm)
            val spannableColorSpan = ForegroundColorSpan(spannableColor)
            val start = text.length
            text.append(spannableSuffix)
            text.setSpan(spannableColorSpan, start, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            // The positive button dismisses the dialog, asks the view model to end all sessions,
            // then records the confirm. The negative button only dismisses.
            AlertZalrezoDialogFragment.create(
                getString(by.zalrezo.resources.R.string.finish_sessions_title),
                getString(by.zalrezo.resources.R.string.finish_sessions_message),
                text,
                getString(by.zalrezo.resources.R.string.finish_sessions_cancel)
            ).setPositiveClickListener { dialog, _ ->
                dialog?.dismiss()
                viewModel.finishAllSessions()
                safetyTracker.trackFinishSessionsConfirm()
            }.setNegativeListener(DismissDialogListener)
                .show(childFragmentManager, null)
        }
    }

    /**
     * Dispatches on the item's view id. Ids other than these three are ignored.
     */
    override fun onSettingsButtonClick(item: SafetySettingsItem.SettingsItem) {
        when (item.id) {
            R.id.settings_mfa_on -> turnOnMfa()
            R.id.settings_mfa_off -> showDisclaimerMfaTurnOffDialog()
            R.id.settings_change_password -> changePassword()
        }
    }

    /**
     * Only the MFA-on action id starts setup. Other promo action ids do nothing here.
     */
    override fun onMfaPromoActionClick(promo: SafetySettingsItem.MfaPromoItem) {
        if (promo.actionId == R.id.promo_mfa_on) {
            turnOnMfa()
        }
    }

    override fun onMfaPromoInfoClick(promo: SafetySettingsItem.MfaPromoItem) {
        openUrl(promo.url)
    }

    override fun onSessionLimiterClick(item: SafetySettingsItem.SessionLimiterItem) {
        viewModel.onSessionLimiterClicked(item)
    }

    /**
     * Only RESULT_OK for the MFA request reaches the view model. A cancelled setup or any other
     * request code leaves the screen unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            MFA_TURNING_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.onMfaTurnedOn()
                }
            }
        }
    }

    /**
     * The buttons here are the reverse of the finish-sessions dialog. The positive one keeps MFA
     * and is tracked as a cancel, while the negative one turns MFA off.
     */
    private fun showDisclaimerMfaTurnOffDialog() {
        safetyTracker.trackMfaTurnOffDialogShown()
        AlertZalrezoDialogFragment.create(
            getString(by.zalrezo.resources.R.string.mfa_turn_off_title),
            getString(by.zalrezo.resources.R.string.mfa_turn_off_message),
            getString(by.zalrezo.resources.R.string.mfa_turn_off_keep),
            getString(by.zalrezo.resources.R.string.mfa_turn_off_confirm)
        ).setPositiveClickListener { dialog, _ ->
            dialog?.dismiss()
            safetyTracker.trackMfaTurnOffCancel()
        }.setNegativeListener { dialog, _ ->
            dialog?.dismiss()
            viewModel.turnOffMfa()
        }.show(childFragmentManager, null)
    }

    /**
     * Each UiState decides which of recycler, progress and error is visible. Only Items pushes new
     * data into the controller.
     */
    private fun showState(state: SafetyVM.UiState) {
        when (state) {
            is SafetyVM.UiState.Items -> {
                controller.setItems(state.items)
                recycler.visibility = View.VISIBLE
                progress.visibility = View.GONE
                error.visibility = View.GONE
            }
            // The recycler stays visible under the progress view during loading, so items already
            // shown remain on screen.
            SafetyVM.UiState.Loading -> {
                recycler.visibility = View.VISIBLE
                progress.visibility = View.VISIBLE
                error.visibility = View.GONE
            }
            is SafetyVM.UiState.Failure -> {
                recycler.visibility = View.GONE
                progress.visibility = View.GONE
                error.visibility = View.VISIBLE
                error.setupError(state.exception)
                // For an AuthError, retry ends all sessions instead of reloading. Any other
                // failure retries with refresh.
                if (state.exception is AuthError) {
                    error.setOnRetryListener { viewModel.finishAllSessions() }
                } else {
                    error.setOnRetryListener { viewModel.refresh() }
                }
            }
        }
    }

    private fun setUpViewModel() {
        // The view model is scoped to the fragment and so survives view recreation. The observers
        // use viewLifecycleOwner and stop when the view is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(SafetyVM::class.java)
        viewModel.state.observe(viewLifecycleOwner) { showState(it) }
        viewModel.showLogin.observe(viewLifecycleOwner) { openLogin() }
        viewModel.footerProgress.observe(viewLifecycleOwner) { controller.showFooterProgress(it) }
        viewModel.footerError.observe(viewLifecycleOwner) { controller.showFooterError(it) }
        // Content is taken through getContentIfNotHandled, and a null result shows no snackbar.
        viewModel.snackError.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { id -> SnackbarFactory.make(view, getString(id), 0)?.show() }
        }
        viewModel.snackErrorSpan.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { span ->
                SnackbarFactory.makeSpanned(view, span, 0)?.show()
            }
        }
        // The paginator is attached with the view model as its source while the flag is true. The
        // stored instance is handed back to detach when the flag turns false.
        viewModel.isPaginatorWorking.observe(viewLifecycleOwner, {
            if (it) {
                paginator = Paginator.attach(recycler, viewModel)
            } else {
                Paginator.detach(recycler, paginator)
            }
        })
        // Requests a load every time the view is created, after all observers are registered.
        viewModel.refresh()
    }

    private fun setUpRecycler() {
        // Without a context, the adapter and layout manager are never set and controller stays
        // uninitialised.
        val context = context ?: return
        controller = SafetyController(context, this)
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(context)
    }

    private fun turnOnMfa() {
        safetyTracker.trackMfaTurnOnClick()
        // Started for a result so that onActivityResult can tell the view model MFA was switched
        // on.
        context?.let { startActivityForResult(mediator.mfaMediator().setupIntent(it), MFA_TURNING_REQUEST_CODE) }
    }

    private fun changePassword() {
        context?.let {
            safetyTracker.trackChangePasswordClick()
            startActivity(mediator.accountMediator().changePasswordIntent(it))
        }
    }

    /**
     * Starts home, then login on top of it, and finishes the host activity. Backing out of login
     * then lands on home, not on this screen.
     */
    private fun openLogin() {
        context?.let {
            startActivity(mediator.homeMediator().homeIntent(it))
            startActivity(mediator.accountMediator().loginIntent(it))
            activity?.finish()
        }
    }

    private fun openUrl(url: String) {
        context?.let {
            startActivity(WebViewActivity.createIntent(it, url))
        }
    }

    /**
     * A stateless singleton used as the finish-sessions negative listener. It only dismisses the
     * dialog.
     */
    private object DismissDialogListener : Function2<DialogInterface?, View, Unit> {
        override fun invoke(dialog: DialogInterface?, view: View) {
            dialog?.dismiss()
        }
    }
}
