/*
 * Shows a list of subscriptions and switches a ViewAnimator between list, error and placeholder
 * screens according to FavoritesSubscriptionsVM state. onSetupViews builds a Dagger component from
 * the fragment's dependencies and injects into the fragment. onViewCreated then obtains the view
 * model and builds the list adapter through SubscriptionsController before wiring the click
 * handlers. State, footer progress, footer errors and one-off error events arrive from LiveData
 * observers. User actions go back to the view model or open profile or activation screens through
 * the mediator.
 */
package by.zalrezo.favorites.subscriptions.ui

import analytics.AnalyticsTracker
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mediator.FeatureProvider
import app.di4.fragmentDependencies
import app.favorites2.DaggerFavoritesSubscriptionsComponent
import app.favorites2.FavoritesSubscriptionsDependencies
import by.zalrezo.core.ktx.displayedChildView
import app.fragment.ViewBindingFragment
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.favorites.subscriptions.ui.adapter.SubscriptionsController
import by.zalrezo.re.ui.R as CoreR
import by.zalrezo.re.ui.widget.error.ErrorView
import favoritesanalytics.FavoritesSubscriptionEvent
import analytics9.FavoritesSubscriptionsTracker
import ui.snackbar.SnackbarHelper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import user.UserWidgetSubscriptionInfo

class SubscriptionsFragment : ViewBindingFragment(),
    SubscriptionsController.SubscriptionsListener {

    /**
     * Read by setupViewModel, so this lateinit must be set by injection before onViewCreated runs,
     * or the access throws.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory

    lateinit var mediator: FeatureProvider
    lateinit var favoritesSubscriptionsTracker: FavoritesSubscriptionsTracker
    lateinit var tracker: AnalyticsTracker
    /**
     * renderState picks the visible child by id: R.id.content, CoreR.id.error or R.id.placeholder.
     */
    private val animator by bindView<ViewAnimator>(R.id.animator)
    val progress by bindView<View>(CoreR.id.progress)
    private val error by bindView<ErrorView>(CoreR.id.error)
    val content by bindView<SwipeRefreshLayout>(R.id.content)
    val subscriptions by bindView<RecyclerView>(R.id.subscriptions)
    val placeholder by bindView<SwipeRefreshLayout>(R.id.placeholder)
    private val login by bindView<View>(R.id.login)
    private val loginSubtitle by bindView<View>(R.id.loginSubtitle)

    /**
     * Assigned only inside setupRecyclerView's non-null context branch, and the footer and Data
     * observers use it directly.
     */
    private lateinit var subscriptionsController: SubscriptionsController

    private lateinit var viewModel: FavoritesSubscriptionsVM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fs_fragment_favorites, container, false)
    }

    /**
     * The view model refreshes on every resume, so the list reloads each time the screen returns
     * to the foreground, not only on first display.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refresh()
    }

    /**
     * Order matters: setupViewModel must run first, because setupRecyclerView passes viewModel to
     * Paginator and the observers call subscriptionsController, which
     * setupRecyclerView creates before any observed value is delivered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewModel()
        setupRecyclerView()
        bindActions()
    }

    override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) {
        viewModel.onAdvertClick(analyticsAdvert)
    }

    /**
     * The fragment keeps no subscription state of its own; removal is left to viewModel.follow
     * with the same info object.
     */
    private fun deleteSubscription(userWidgetSubscriptionInfo: UserWidgetSubscriptionInfo) {
        viewModel.follow(userWidgetSubscriptionInfo)
    }

    override fun onSetupViews() {
        super.onSetupViews()

        // The cast requires the entry to be a FavoritesSubscriptionsDependencies; a null or other
        // value throws here, before injection.
        val featureDependencies = fragmentDependencies()
            .get(FavoritesSubscriptionsDependencies::class.java) as FavoritesSubscriptionsDependencies

        DaggerFavoritesSubscriptionsComponent
            .factory()
            .create(featureDependencies)
            .inject(this)
    }

    private fun setupRecyclerView() {
        context?.let {
            subscriptionsController = SubscriptionsController(this)
            subscriptions.adapter = subscriptionsController.adapter
            subscriptions.layoutManager = LinearLayoutManager(it)

            Paginator.attach(subscriptions, viewModel)
        }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelProvider)
            .get(FavoritesSubscriptionsVM::class.java)

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, so a
        // recreated view registers fresh observers without doubling them.
        viewModel.state.observe(viewLifecycleOwner, ::onStateChanged)
        viewModel.isRefreshing.observe(viewLifecycleOwner, ::bindFooterProgress)
        viewModel.loadMoreError.observe(viewLifecycleOwner, ::bindFooterError)
        viewModel.errorEvent.observe(viewLifecycleOwner, ::showErrorSnackbar)
    }

    private fun onStateChanged(uiState: FavoritesSubscriptionsVM.ScreenState) {
        renderState(uiState)
    }

    private fun bindFooterProgress(showFooterProgress: Boolean) {
        subscriptionsController.showFooterProgress(showFooterProgress)
    }

    private fun bindFooterError(showFooterError: Boolean) {
        subscriptionsController.showFooterError(showFooterError)
    }

    private fun showErrorSnackbar(event: Resource<Throwable>) {
        // Only events that carry non-null data produce a snackbar; the helper's nullable result
        // means show runs only when a snackbar was built.
        event.data?.let { error ->
            SnackbarHelper.showErrorInView(view, error, 0)?.show()
        }
    }

    fun bindActions() {
        // Both swipe layouts call reloadContent, while the error view's retry and onRetry call
        // refresh instead.
        content.setOnRefreshListener { reloadSubscriptions() }
        placeholder.setOnRefreshListener { reloadPlaceholder() }
        error.setOnRetryListener { onRetryViewClick(it) }
        login.setOnClickListener { openLoginScreen(it) }
    }

    override fun onUserWidgetSubscriptionsInfo(userWidgetSubscriptionInfo: UserWidgetSubscriptionInfo) {
        // The lambda captures this item's info, so the bottom sheet's follow button deletes the
        // subscription that opened it.
        FollowActionBottomSheet.create(true)
            .setOnFollowClickListener { deleteSubscription(userWidgetSubscriptionInfo) }
            .show(childFragmentManager, null)
    }

    private fun reloadPlaceholder() {
        viewModel.reloadContent()
    }

    private fun onRetryViewClick(view: View) {
        viewModel.refresh()
    }

    override fun onRetry() {
        viewModel.refresh()
    }

    /**
     * Opens the same profile screen as onActionClick but records a different analytics event
     * first.
     */
    override fun onUserIdClicked(userId: String) {
        tracker.track(FavoritesSubscriptionEvent())

        // With no context the click is still tracked but no screen opens.
        context?.let {
            startActivity(mediator.userProfileNavigator.createProfileIntent(it, userId))
        }
    }

    override fun onActionClick(profileId: String) {
        favoritesSubscriptionsTracker.trackSavedShopListClick()
        context?.let {
            startActivity(mediator.userProfileNavigator.createProfileIntent(it, profileId))
        }
    }

    private fun openLoginScreen(view: View) {
        context?.let {
            it.startActivity(mediator.activationNavigator.createIntent(it))
        }
    }

    private fun reloadSubscriptions() {
        viewModel.reloadContent()
    }

    /**
     * Every branch except Loading stops both swipe spinners, because a reload may have started
     * from either the list or the placeholder layout.
     */
    internal fun renderState(uiState: FavoritesSubscriptionsVM.ScreenState) {
        when (uiState) {
            FavoritesSubscriptionsVM.ScreenState.Loading -> {
                content.isRefreshing = false
                // Loading reuses the content child with the progress view on top instead of having
                // a separate loading screen.
                animator.displayedChildView = R.id.content
                progress.isVisible = true
            }
            is FavoritesSubscriptionsVM.ScreenState.Data -> {
                animator.displayedChildView = R.id.content
                progress.isVisible = false

                content.isRefreshing = false
                placeholder.isRefreshing = false

                // The controller receives the new list only here, so the other states keep the
                // previous items in the adapter.
                subscriptionsController.items = uiState.items
            }
            is FavoritesSubscriptionsVM.ScreenState.Error -> {
                content.isRefreshing = false
                placeholder.isRefreshing = false

                animator.displayedChildView = CoreR.id.error
                // The exception is handed to ErrorView, and its retry listener later calls
                // refresh.
                error.setupError(uiState.exception)
            }
            is FavoritesSubscriptionsVM.ScreenState.Placeholder -> {
                animator.displayedChildView = R.id.placeholder

                content.isRefreshing = false
                placeholder.isRefreshing = false

                // Login button and subtitle follow the same flag. For example, needAuthorization =
                // false hides both, and the placeholder shows without a login prompt.
                loginSubtitle.isVisible = uiState.needAuthorization
                login.isVisible = uiState.needAuthorization
            }
        }
    }

    companion object {

        /**
         * Takes no arguments because everything else comes from injection and the view model.
         */
        fun create() = SubscriptionsFragment()
    }
}
