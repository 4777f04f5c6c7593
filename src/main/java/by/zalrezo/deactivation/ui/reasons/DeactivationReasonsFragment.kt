/*
 * Shows the reasons for deactivating one ad and lets the user pick a reason, add a comment and
 * submit. Its view model is the source of state: its LiveData streams drive the screen, switching
 * the ViewAnimator between content, progress and error and filling the reasons list. Close,
 * feedback and success events go to the host activity when that host is a DeactivationActivity.
 * Private accounts also get a Compose disclaimer whose bump action opens the VAS flow and finishes
 * the activity.
 */
package by.zalrezo.deactivation.ui.reasons

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.ViewAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsTracker
import analytics.events2.BumpAdClickEvent
import app.account.AccountInfo
import app.device.LocaleSource
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme as KufarTheme
import by.zalrezo.analytics.rudder.events.entity.RudderPage
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.core.android.utils.Android
import by.zalrezo.deactivation.R
import app.deactivation2.DaggerDeactivationComponent
import app.deactivation2.DeactivationDependencies
import by.zalrezo.deactivation.ui.DeactivationActivity
import by.zalrezo.deactivation.ui.reasons.adapter.DeactivationController
import by.zalrezo.deactivation.ui.reasons.data.DeactivationFormUI
import by.zalrezo.deactivation.ui.reasons.data.DeactivationItem
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.sharedmodels.entity.vas.VasSourceScreen
import by.zalrezo.sharedmodels.entity.vas.VasType
import deactivation.compose.DisclaimerItem
import deactivation.compose.VasDeactivationDisclaimer
import javax.inject.Inject
import ui.snackbar.SnackbarHelper

class DeactivationReasonsFragment : ViewBindingFragment(), DeactivationController.Listener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var accountInfo: AccountInfo

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var localeSource: LocaleSource

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Assigned in observeViewModel. The listener callbacks and click handlers use it, so they must
     * not fire before the view is created.
     */
    private lateinit var deactivationVM: DeactivationReasonsVM
    /**
     * Assigned only when setupRecycler finds a context. Otherwise a Loaded state would hit an
     * uninitialized property in renderState.
     */
    private lateinit var deactivationController: DeactivationController

    /**
     * Becomes an empty string when there is no arguments bundle or no subject key.
     */
    private val subject: String by lazy {
        arguments?.getString("KEY_SUBJECT").orEmpty()
    }

    private val categoryId: Long? by lazy {
        arguments?.getLongOrNull("KEY_CATEGORY")
    }

    private val deactivateButton: Button by bindView(R.id.deactivate)
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val errorView: ErrorView by bindView(by.zalrezo.re.ui.R.id.error)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val progress: ProgressBar by bindView(R.id.progress)
    private val disclaimer: ComposeView by bindView(R.id.deactivate_disclaimer)

    /**
     * Forwards the user's choice to the view model, which produces the updated list and button
     * state through stateLiveData.
     */
    override fun onReasonSelected(item: DeactivationItem.Reason) {
        deactivationVM.onReasonChoosed(item)
    }

    override fun onTextChanged(item: DeactivationItem.Reason, newText: String) {
        deactivationVM.onReasonCommentChanged(item, newText)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.deactivation_fragment, container, false)
    }

    @Suppress("UnsafeCallOnNullableType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler is set up before observing, so deactivationController exists by the time
        // renderState writes items into it.
        setupRecycler()
        observeViewModel()
        setupListeners()
        setupDisclaimer()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the component from the dependencies registered for fragments and injects every
        // @Inject field. viewModelFactory and accountInfo must be set before onViewCreated uses
        // them.
        DaggerDeactivationComponent
            .factory()
            .create(fragmentDependencies().get(DeactivationDependencies::class.java) as DeactivationDependencies)
            .injectFragment(this)
    }

    private fun setupListeners() {
        deactivateButton.setOnClickListener(::onDeactivateClick)
        errorView.setOnRetryListener(::onErrorRetry)
    }

    private fun onDeactivateClick(view: View) {
        deactivationVM.deactivate()
    }

    /**
     * Retry on the error screen repeats the same deactivate call, so it resubmits the form as it
     * currently stands.
     */
    private fun onErrorRetry(view: View) {
        deactivationVM.deactivate()
    }

    private fun setupDisclaimer() {
        // For accounts that are not private, the ComposeView gets no content.
        if (accountInfo.accountType.isPrivate()) {
            disclaimer.setContent {
                KufarTheme {
                    VasDeactivationDisclaimer(disclaimerItem = DisclaimerItem.getDisclaimerItem(), onBumpClicked = ::onDisclaimerClick)
                }
            }
        }
    }

    private fun onDisclaimerClick() {
        openBumpVas()
    }

    @SuppressWarnings("SpreadOperator")
    private fun setupRecycler() {
        // A fragment without a context skips this step entirely and leaves the controller unset.
        context?.also {
            deactivationController = DeactivationController(it, this)
            recycler.layoutManager = LinearLayoutManager(it)
            recycler.adapter = deactivationController.adapter
        }
    }

    private fun observeViewModel() {
        // The view model is scoped to this fragment, so a recreated view gets the same instance
        // and its current state.
        deactivationVM = ViewModelProvider(this, viewModelFactory).get(DeactivationReasonsVM::class.java)
        deactivationVM.stateLiveData.observe(viewLifecycleOwner, ::dispatchState)
        deactivationVM.closeLiveData.observe(viewLifecycleOwner, ::handleFinish)
        deactivationVM.feedbackLiveData.observe(viewLifecycleOwner, ::showFeedback)
        deactivationVM.successLiveData.observe(viewLifecycleOwner, ::handleCompleted)
        deactivationVM.errorLiveData.observe(viewLifecycleOwner, ::showMessage)
        // Runs on every view creation. Reading adId here throws if the fragment was created
        // without arguments.
        deactivationVM.setAdData(adId, subject)
    }

    /**
     * Null when the host is some other activity, so the close, feedback and success handlers then
     * do nothing.
     */
    private val deactivationActivity: DeactivationActivity?
        get() = activity as? DeactivationActivity

    private fun handleFinish(resource: Resource<*>) {
        // Only a resource that carries data requests a close; empty resources are ignored.
        resource.data?.also { deactivationActivity?.requestClose() }
    }

    private fun showFeedback(resource: Resource<*>) {
        if (resource.data != null) {
            // Hands the reason currently held by the view model to the activity, which decides how
            // to show feedback for it.
            deactivationActivity?.selectReason(deactivationVM.getSelectedReason())
        }
    }

    private fun handleCompleted(resource: Resource<*>) {
        resource.data?.also { deactivationActivity?.showSuccessDialog() }
    }

    /**
     * The data is a string resource id. The content is brought back first so the form is visible
     * again under the snackbar.
     */
    private fun showMessage(resource: Resource<Int>) {
        resource.data?.also { message ->
            animator.showChildWithId(R.id.content)
            SnackbarHelper.showSnackbar(view, getString(message))?.show()
        }
    }

    private fun dispatchState(state: DeactivationReasonsVM.ViewState) {
        renderState(state)
    }

    private fun renderState(state: DeactivationReasonsVM.ViewState) {
        when (state) {
            is DeactivationReasonsVM.ViewState.Loaded -> {
                animator.showChildWithId(R.id.content)
                deactivationController.items = state.items
                applyButtonState(state.deactivationButtonState)
            }
            DeactivationReasonsVM.ViewState.Loading -> {

                // Hides the keyboard, which may still be open from typing a comment, before the
                // progress child replaces the form.
                Android.hideKeyboard(activity)
                animator.showChildWithId(R.id.progress)
            }
            is DeactivationReasonsVM.ViewState.Failed -> {
                animator.showChildWithId(by.zalrezo.re.ui.R.id.error)
                // A Failed state with no error leaves errorView showing whatever it was last set
                // up with.
                state.error?.let { errorView.setupError(it) }
            }
        }
    }

    // Shows the child with the given view id, failing if the animator has no such child.
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst returns -1 when no child has the id. For example, with children [content,
        // progress, error], the id progress gives index 1.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            // The check runs only when a switch is needed, so an id that is already displayed
            // never reaches it.
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    private fun applyButtonState(state: DeactivationFormUI.DeactivateButtonState) {
        when (state) {
            DeactivationFormUI.DeactivateButtonState.INVISIBLE -> {
                // GONE also removes the button's space from the layout, unlike DISABLED, which
                // keeps it visible but inert.
                deactivateButton.visibility = View.GONE
            }
            DeactivationFormUI.DeactivateButtonState.ENABLED -> {
                deactivateButton.visibility = View.VISIBLE
                deactivateButton.isEnabled = true
            }
            DeactivationFormUI.DeactivateButtonState.DISABLED -> {
                deactivateButton.visibility = View.VISIBLE
                deactivateButton.isEnabled = false
            }
        }
    }

    /**
     * Throws only when there is no arguments bundle at all. A bundle without the ad id key yields
     * 0 from getLong.
     */
    private val adId: Long by lazy {
        (arguments ?: throw RuntimeException("Ad id must be set, when start DeactivationFragment"))
            .run { getLong("KEY_AD_ID") }
    }

    private fun openBumpVas() {
        // The click is tracked before navigating, with the deactivation screen as the VAS source
        // and this ad's id.
        tracker.track(BumpAdClickEvent(RudderPage.Name.MY_ACCOUNT_ADS_DEACTIVATED.label, VasSourceScreen.DEACTIVATION.sourceName, adId, false, "vas"))
        startActivity(
            mediator.vasNavigator.intent(requireContext(), VasType.BUMP, adId, comesFrom = ComesFrom.Deactivation())
        )
        // Finishes the host activity after starting the VAS screen, so going back does not return
        // to the deactivation flow.
        requireActivity().finish()
    }

    companion object {

        /**
         * categoryParent may be null, and bundleOf stores it as a null value under KEY_CATEGORY.
         * The later read then yields null.
         */
        fun newInstance(adId: Long, subject: String, categoryParent: Long?): Fragment {
            return DeactivationReasonsFragment().apply {
                arguments = bundleOf(
                    "KEY_AD_ID" to adId,
                    "KEY_SUBJECT" to subject,
                    "KEY_CATEGORY" to categoryParent
                )
            }
        }
    }
}
