/*
 * Shows the user's notification settings as a toggle list with loading, error and pull-to-refresh
 * states. onInject fills the tracker and the view-model factory, and onViewCreated then wires the
 * list, the view model, the refresh actions and the toolbar title. The view model pushes ViewState
 * values that showState turns into view visibility and list rows. Row clicks come back from
 * NotificationSettingsController through the Listener callback, which tracks the click and hands
 * it to the view model. Swipe and retry both go to refresh.
 */
package by.zalrezo.settings.ui.notificationsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.notificationsettings.adapter.NotificationSettingsController

import am.ComponentHolder
import am.SettingsFeatureDependencies
import ek.SnackbarUtils
import m5.DependencyLocator
import nm.NotificationItem
import yl.Tracker

import javax.inject.Inject

/**
 * Acts as the controller's Listener, so rows report their clicks straight to this fragment.
 */
class NotificationSettingsFragment : BaseFragment(), NotificationSettingsController.Listener {
    private val recycler by bindView<RecyclerView>(R.id.recyclerView)
    private val progress by bindView<View>(R.id.progressView)
    private val error by bindView<ErrorView>(R.id.errorView)
    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.swipeRefresh)

    private lateinit var viewModel: NotificationSettingsVM

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var controller: NotificationSettingsController

    /**
     * Swipe and retry go to the same refresh, so both restart one load and its Loading state.
     */
    private fun setUpActions() {
        swipeRefresh.setOnRefreshListener { viewModel.refresh() }
        error.setOnRetryListener { viewModel.refresh() }
    }

    /**
     * The fragment is passed as the listener, and the controller's adapter becomes the recycler's
     * adapter, so setItems in showState shows up in the list.
     */
    private fun setUpRecycler() {
        context?.run {
            controller = NotificationSettingsController(this, this@NotificationSettingsFragment)
            recycler.layoutManager = LinearLayoutManager(this)
            recycler.adapter = controller.adapter
        }
    }

    private fun setUpTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.title = getString(R.string.tNotifications)
    }

    /**
     * viewModelFactory must already be injected here, and the provider is keyed to this fragment.
     */
    private fun setUpViewModel() {
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(NotificationSettingsVM::class.java)
        // Observers use viewLifecycleOwner, so they stop when the view is destroyed, not when the
        // fragment is.
        viewModel.state.observe(viewLifecycleOwner, Observer { showState(it!!) })
        // A snackbar appears only when getContentIfNotHandled returns an error.
        viewModel.snackError.observe(viewLifecycleOwner, Observer { event ->
            event.getContentIfNotHandled()?.let { SnackbarUtils.createErrorSnackbar(view, it)?.show() }
        })
        // The first load is started only after both observers are attached.
        viewModel.refresh()
    }

    /**
     * Loading keeps the list visible under the progress view and turns off the swipe spinner, so
     * only one indicator shows. Failed hides the list and shows the error view.
     */
    private fun showState(state: NotificationSettingsVM.ViewState) {
        when (state) {
            is NotificationSettingsVM.ViewState.Loaded -> {
                controller.setItems(state.items)
                recycler.visibility = View.VISIBLE
                progress.visibility = View.GONE
                error.visibility = View.GONE
            }
            is NotificationSettingsVM.ViewState.Loading -> {
                recycler.visibility = View.VISIBLE
                progress.visibility = View.VISIBLE
                swipeRefresh.isRefreshing = false
                error.visibility = View.GONE
            }
            is NotificationSettingsVM.ViewState.Failed -> {
                progress.visibility = View.GONE
                recycler.visibility = View.GONE
                error.visibility = View.VISIBLE
                error.setupError(state.error)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_notification_settings, container, false)
    }

    override fun onInject() {
        super.onInject()
        ComponentHolder.builder()
            .dependencies(
                DependencyLocator.from(this).get(SettingsFeatureDependencies::class.java)
                        as SettingsFeatureDependencies
            )
            .inject(this)
    }

    /**
     * The click is tracked before it is forwarded.
     */
    override fun onNotificationClick(item: NotificationItem.Setting) {
        tracker.track(item)
        viewModel.onNotificationClick(item)
    }

    /**
     * The recycler must come before the view model, because its observers call showState, which
     * needs controller to be set.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        setUpViewModel()
        setUpActions()
        setUpTitle()
    }
}
