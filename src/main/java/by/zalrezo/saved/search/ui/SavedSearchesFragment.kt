/*
 * Shows a paged list of saved searches and switches one ViewAnimator between progress, error, list
 * and placeholder children. Dagger injection in onSetupViews supplies the view model factory and
 * the mediator. onViewCreated then binds views, builds the view model and subscribes to its state,
 * error and refreshing streams, and wires swipe refresh. Each state event is routed through
 * handleViewState to exactly one show method. Every user action (item tap, confirmed delete,
 * retry, pull to refresh) calls back into the view model. initViews must run before
 * setupViewModel, because the observers and Paginator rely on recycler, animator and the
 * controller.
 */
package by.zalrezo.saved.search.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.saved.search.R
import by.zalrezo.saved.search.ui.adapter.SavedSearchesController
import com.google.android.material.snackbar.Snackbar
import dependencies.findComponentDependencies
import app.savedsearch.wiring.DaggerSavedSearchComponent
import app.fragment.ViewBindingFragment
import javax.inject.Inject
import app.mediator.FeatureProvider
import by.zalrezo.saved.search.ui.data.SavedSearchItem
import ui.snackbar.SnackbarHelper
import app.savedsearch.wiring.SavedSearchDependencies
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR

class SavedSearchesFragment : ViewBindingFragment(), SavedSearchesController.Listener {

    companion object {
        fun create() = SavedSearchesFragment()
    }

    /**
     * Filled by the Dagger component in onSetupViews and read only in setupViewModel, so injection
     * must happen before the view model is created.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Provides the intents for the main screen, the login flow and the listing screen opened from
     * a saved search.
     */
    @Inject
    lateinit var mediator: FeatureProvider

    private lateinit var savedSearchesVM: SavedSearchesVM

    private lateinit var recycler: RecyclerView

    private lateinit var savedSearchesController: SavedSearchesController

    /**
     * Switched by the id-based showChild helper among the children with ids progress, error,
     * recycler and placeholderSavedSearches.
     */
    private lateinit var animator: ViewAnimator

    private val error by bindView<ErrorView>(UiR.id.error)
    private val findOnZalrezo by bindView<View>(R.id.find_on_zalrezo)
    private val login by bindView<View>(R.id.login)
    private val loginSubtitle by bindView<View>(R.id.loginSubtitle)
    val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.swiperefresh)

    /**
     * Assigns the lateinit fields that the state handlers and Paginator.attach use later, so it
     * must run first in onViewCreated.
     */
    private fun initViews(view: View) {
        recycler = view.findViewById(R.id.recycler)
        savedSearchesController = SavedSearchesController(this)
        recycler.adapter = savedSearchesController.adapter
        animator = view.findViewById(R.id.animator)

        findOnZalrezo.setOnClickListener { startFindOnZalrezo(it) }
        login.setOnClickListener { startLogin(it) }
        // Retry from the full-screen error reloads the whole list, while the footer retry in
        // onRetry loads only the next page.
        error.setOnRetryListener { retryLoad(it) }
    }

    private fun startFindOnZalrezo(it: View) {
        context?.let { context ->
            context.startActivity(mediator.mediatorApi.mainScreen(context))
        }
    }

    private fun startLogin(it: View) {
        context?.let { context ->
            context.startActivity(mediator.activationNavigator.createLoginIntent(context))
        }
    }

    private fun retryLoad(view: View) {
        savedSearchesVM.loadSavedSearches()
    }

    private fun setupSwipeRefresh() {
        swipeRefresh.setOnRefreshListener { refreshSearches() }
        swipeRefresh.setColorSchemeResources(UiR.color.zalrezo_green)
    }

    private fun refreshSearches() {
        savedSearchesVM.refresh()
    }

    private fun handleViewState(event: SavedSearchesVM.Event) {
        // Computed before the branch so that swipe refresh is disabled during the full-screen
        // progress state and enabled for every other state.
        val isProgress = event is SavedSearchesVM.Event.Loading

        when (event) {
            is SavedSearchesVM.Event.Loading -> showProgressState()
            is SavedSearchesVM.Event.Error -> showErrorState(event.error)
            is SavedSearchesVM.Event.Data -> showSearches(event)
            is SavedSearchesVM.Event.Placeholder -> showAuthState(event.needAuthorization)
        }

        // Loading gives false, so the user cannot start a pull refresh while the progress child is
        // showing; Error, Data and Placeholder give true.
        swipeRefresh.isEnabled = !isProgress
    }

    private fun showError(resource: Resource<Throwable>) {
        // A resource with null data shows nothing, and no snackbar appears if the helper returns
        // null, for example when the view is already gone.
        resource.data?.let { throwable ->
            val snackbar = SnackbarHelper.showErrorInView(view, throwable, Snackbar.LENGTH_SHORT)
            snackbar?.show()
        }
    }

    private fun setRefreshing(refresh: Boolean) {
        swipeRefresh.isRefreshing = refresh
    }

    /**
     * The item is deleted through the view model before the dialog is dismissed; a null dialog
     * only skips the dismiss.
     */
    private fun confirmDelete(savedSearchItem: SavedSearchItem, dialog: DialogInterface?, view: View) {
        savedSearchesVM.deleteSavedSearch(savedSearchItem)
        dialog?.dismiss()
    }

    private fun showErrorState(e: Throwable) {
        animator.showChild(UiR.id.error)
        error.setupError(e)
    }

    private fun showProgressState() {
        animator.showChild(R.id.progress)
    }

    override fun onDeleteRequested(savedSearchItem: SavedSearchItem) {
        showDeleteDialog(savedSearchItem)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews(view)
        // The view model is set up before swipe refresh because the refresh listener calls into
        // savedSearchesVM.
        setupViewModel(savedInstanceState)
        setupSwipeRefresh()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_saved_searches, container, false)
    }

    override fun onSetupViews() {
        super.onSetupViews()
        DaggerSavedSearchComponent.createBuilder()
                .create(findComponentDependencies(this)[SavedSearchDependencies::class.java] as SavedSearchDependencies)
                .injectSavedSearchesFragment(this)
    }

    override fun onItemClicked(savedSearchItem: SavedSearchItem) {
        context?.let {
            savedSearchesVM.sendCheckpoint(savedSearchItem)
            val starWords = it.getString(ResourcesR.string.favorites)
            it.startActivity(mediator.listingFeatureApi.createListingIntent(it, savedSearchItem.query.orEmpty(), starWords))
        }
    }

    fun setupViewModel(savedInstanceState: Bundle?) {
        savedSearchesVM = ViewModelProvider(this, viewModelFactory).get(SavedSearchesVM::class.java)

        savedSearchesVM.state.observe(viewLifecycleOwner, ::handleViewState)
        savedSearchesVM.errorEvents.observe(viewLifecycleOwner, ::showError)
        savedSearchesVM.refreshingState.observe(viewLifecycleOwner, ::setRefreshing)

        // ViewModelProvider keeps the view model across configuration changes, so the initial load
        // starts only when no saved state exists and is not repeated on recreation.
        if (savedInstanceState == null) {
            savedSearchesVM.loadSavedSearches()
        }

        // Links the recycler to the view model so that scrolling can drive paging.
        Paginator.attach(recycler, savedSearchesVM)
    }

    fun showDeleteDialog(savedSearchItem: SavedSearchItem) {
        // If the fragment has no view, for example after it was destroyed, the dialog is not
        // shown.
        val context = view?.context ?: return
        val title = ""
        val message = context.getString(ResourcesR.string.confirm_delete_dialog)
        val positiveActionText = context.getString(ResourcesR.string.delete)
        val negativeActionText = context.getString(ResourcesR.string.cancel)
        AlertZalrezoDialogFragment.newInstance(title, message, positiveActionText, negativeActionText)
                .setOnPositiveListener { dialog, view ->
                    confirmDelete(savedSearchItem, dialog, view)
                }.show(childFragmentManager, null)
    }

    internal fun showSearches(data: SavedSearchesVM.Event.Data) {
        animator.showChild(R.id.recycler)
        savedSearchesController.setItems(data.savedSearches)

        // The error footer takes precedence: when both isFooterError and isFooterProgress are
        // true, only the error footer appears.
        if (data.isFooterError) {
            savedSearchesController.showFooterError()
        } else if (data.isFooterProgress) {
            savedSearchesController.showFooterProgress()
        } else {
            savedSearchesController.hideFooter()
        }
    }

    fun showAuthState(needAuthorization: Boolean) {
        animator.showChild(R.id.placeholderSavedSearches)

        // The two branches are mirror images. With needAuthorization true, the login button and
        // its subtitle show and the find shortcut is hidden; with false, only the find shortcut
        // shows.
        if (needAuthorization) {
            findOnZalrezo.isGone = true
            login.isVisible = true
            loginSubtitle.isVisible = true
        } else {
            findOnZalrezo.isVisible = true
            login.isGone = true
            loginSubtitle.isGone = true
        }
    }

    /**
     * Called from the list footer after a page failed, so it requests the next page and leaves
     * loaded items in place.
     */
    override fun onRetry() {
        savedSearchesVM.loadNextPage()
    }

    // Switches the animator to the child with the given id; fails if no such child exists.
    private fun ViewAnimator.showChild(id: Int) {
        // indexOfFirst gives -1 when no child has the id. Example: with children progress, error
        // and recycler, asking for recycler gives 2.
        val index = children.indexOfFirst { it.id == id }
        // The lookup is checked only when a switch is needed, and the index is not reassigned when
        // that child is already displayed.
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }
}
