/*
 * Shows a user's subscriptions and switches between loading, list, error and login-placeholder
 * screens by observing FavoritesSubscriptionsVM. onInject builds the Dagger component, and
 * onViewCreated then registers the view-model observers, builds the recycler with its
 * SubscriptionsController, wires the listeners and creates the tutorial. The view model must exist
 * before the recycler is set up, because Paginator.attach receives it. Every onResume asks the
 * view model to load, and each state it emits goes through showState to one child of the
 * ViewAnimator. SubscriptionsController.Listener callbacks either go to the view model or open
 * screens built by the injected Mediator.
 */
package by.zalrezo.favorites.subscriptions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.favorites.subscriptions.R
import by.zalrezo.favorites.subscriptions.ui.FavoritesSubscriptionsVM.State
import by.zalrezo.favorites.subscriptions.ui.adapter.SubscriptionsController
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R as ResourcesR
import analytics.AnalyticsAdvert
import dependencies.DependencyLocator
import di.DaggerFavoritesSubscriptionsComponent
import di.FavoritesSubscriptionsFeatureDependencies
import javax.inject.Inject
import mediation.Mediator
import navigation.RatingNavigator
import scheduling.Scheduler
import snackbar.SnackbarFactory
import tracking.Tracker
import users.UserInfo

class FavoritesSubscriptionsFragment : BaseFragment(), SubscriptionsController.Listener {

    private val error: ErrorView by bindView(UiR.id.error)
    private val progress: View by bindView(UiR.id.progress)
    private val animator: ViewAnimator by bindView(R.id.animator)
    private val content: SwipeRefreshLayout by bindView(R.id.content)
    private val subscriptions: RecyclerView by bindView(R.id.subscriptions)
    private val placeholder: SwipeRefreshLayout by bindView(R.id.placeholder)
    private val login: View by bindView(R.id.login)
    private val loginSubtitle: View by bindView(R.id.login_subtitle)

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    private lateinit var viewModel: FavoritesSubscriptionsVM
    private lateinit var tutorial: FollowUserTutorial
    private lateinit var subscriptionsController: SubscriptionsController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_favorites_subscriptions, container, false)

    override fun onInject() {
        super.onInject()
        // The dependencies found for this fragment are looked up by the
        // FavoritesSubscriptionsFeatureDependencies class and cast, so the cast throws if that
        // entry is absent or has another type.
        DaggerFavoritesSubscriptionsComponent.factory()
                .create(DependencyLocator.findDependencies(this)[FavoritesSubscriptionsFeatureDependencies::class.java] as FavoritesSubscriptionsFeatureDependencies)
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewModel()
        setupRecycler()
        setupView()
        tutorial = FollowUserTutorial(this)
    }

    private fun setupRecycler() {
        // Without a context, subscriptionsController stays uninitialised, and the footer observers
        // that use it would then fail.
        context?.let { context ->
            subscriptionsController = SubscriptionsController(this)
            with(subscriptions) {
                adapter = subscriptionsController.adapter
                layoutManager = LinearLayoutManager(context)
                Paginator.attach(this, viewModel)
            }
        }
    }

    private fun setupView() {
        content.setOnRefreshListener { viewModel.reloadContent() }
        placeholder.setOnRefreshListener { viewModel.reloadContent() }
        error.setOnRetryListener { viewModel.retry() }
        login.setOnClickListener { context?.let { it.startActivity(mediator.login().createIntent(it)) } }
    }

    private fun setupViewModel() {
        viewModel = ViewModelProvider(this, viewModelProvider).get(FavoritesSubscriptionsVM::class.java)

        // LiveData delivers values only while the view lifecycle is at least STARTED. By then
        // setupRecycler has already run, so these lambdas can use subscriptionsController.
        viewModel.state.observe(viewLifecycleOwner) { showState(it) }
        viewModel.footerProgress.observe(viewLifecycleOwner) { subscriptionsController.showFooterProgress(it) }
        viewModel.footerError.observe(viewLifecycleOwner) { subscriptionsController.showFooterError(it) }
        viewModel.snackbarError.observe(viewLifecycleOwner) { event ->
            val throwable = event.get() ?: return@observe
            SnackbarFactory.createErrorSnackbar(view, throwable, 0)?.show()
        }
    }

    /**
     * Shows an alert with the attention title, the given message and an OK button that only
     * dismisses the dialog.
     */
    private fun showErrorDialog(msg: String) {
        val title = getString(ResourcesR.string.global_t_attentention)
        val okText = getString(ResourcesR.string.ok)
        val cancelText = ""
        AlertZalrezoDialogFragment.create(
                title,
                msg,
                okText,
                cancelText
        ).setPositiveClickListener { dialog, _ ->
            dialog?.dismiss()
        }.setOnDismissListener { }
                .show(childFragmentManager, null)
    }

    override fun onResume() {
        super.onResume()
        // loadContent runs on every resume, including returns from the login, rating and profile
        // screens opened here.
        viewModel.loadContent()
    }

    private fun showFollowUserTutorial() {
        // The tutorial start is handed to Scheduler rather than run inline, and this happens for
        // every Content state.
        Scheduler.schedule {
            tutorial.start()
        }
    }

    // Switches the animator to the child view that has the given id.
    private fun ViewAnimator.showChildWithId(childId: Int) {
        // indexOfFirst gives -1 when no child has the id. The require is checked only when that
        // index differs from the current child, so a missing id throws IllegalArgumentException.
        // For example, with displayedChild 0 and index -1 it throws, but it does not throw when
        // the id is found.
        val index = children.indexOfFirst { it.id == childId }
        // Setting displayedChild only when it changes keeps a repeated state from re-selecting the
        // same child.
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $childId not found." }
            displayedChild = index
        }
    }

    private fun showState(state: State) {
        when (state) {
            State.Loading -> {
                // Loading stops only the content refresh indicator and shows the progress view on
                // the content child; the placeholder's refresh state is left unchanged.
                content.isRefreshing = false

                animator.showChildWithId(R.id.content)
                progress.visibility = View.VISIBLE
            }
            is State.Content -> {
                animator.showChildWithId(R.id.content)
                progress.visibility = View.GONE

                content.isRefreshing = false
                placeholder.isRefreshing = false

                // Each Content state replaces the controller's items and then schedules the
                // tutorial again.
                subscriptionsController.setItems(state.items)
                showFollowUserTutorial()
            }
            is State.Error -> {
                content.isRefreshing = false
                placeholder.isRefreshing = false

                // The error child is the shared ErrorView, and its retry listener from setupView
                // calls viewModel.retry.
                animator.showChildWithId(UiR.id.error)
                error.setupError(state.error)
            }
            is State.Login -> {
                animator.showChildWithId(R.id.placeholder)

                content.isRefreshing = false
                placeholder.isRefreshing = false

                // isLogin true shows the login button and its subtitle; false hides both, leaving
                // the placeholder without a login prompt.
                if (state.isLogin) {
                    loginSubtitle.visibility = View.VISIBLE
                    login.visibility = View.VISIBLE
                } else {
                    loginSubtitle.visibility = View.GONE
                    login.visibility = View.GONE
                }
            }
        }
    }

    override fun onRatingClick(userId: Long) {
        // The rating screen is opened with source UNDEFINED for the clicked user id.
        context?.let { it.startActivity(mediator.rating().createIntent(it, userId, RatingNavigator.Source.UNDEFINED)) }
    }

    override fun onAdvertClick(analyticsAdvert: AnalyticsAdvert) {
        viewModel.onAdvertClick(analyticsAdvert)
    }

    override fun onRetryClick() {
        viewModel.retry()
    }

    override fun onMoreClick(userInfo: UserInfo) {
        // The bottom sheet gets the user's id and name, and its follow action calls the same
        // viewModel.follow as onFollowClick.
        BottomSheetUserActionsFragment.newInstance(userInfo.id, userInfo.name).onFollowClick {
            viewModel.follow(userInfo)
        }.show(childFragmentManager, null)
    }

    override fun onUserInfoClick(userId: Long) {
        // The click is tracked before navigation, so it is counted even when there is no context
        // and no screen opens.
        tracker.trackUserInfoClick()
        context?.let { startActivity(mediator.userProfile().createIntent(it, userId)) }
    }

    override fun onProfileActionClick(profileId: Long) {
        tracker.trackProfileActionClick()
        context?.let { startActivity(mediator.userProfile().createIntent(it, profileId)) }
    }

    override fun onFollowClick(userInfo: UserInfo) {
        viewModel.follow(userInfo)
    }

    companion object {
        /**
         * Takes no arguments, so the fragment has no state except what it injects and loads
         * itself.
         */
        fun create(): FavoritesSubscriptionsFragment = FavoritesSubscriptionsFragment()
    }
}
