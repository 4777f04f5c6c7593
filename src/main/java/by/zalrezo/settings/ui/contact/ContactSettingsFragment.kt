/*
 * Shows an editable contact form (location, input fields, phone entries) in a list and forwards
 * every user action to ContactSettingsVM. The view model's view states, errors, location events
 * and saved event are observed with the view lifecycle. renderState pushes items into
 * ContactSettingsController and toggles the progress view, the back callback and the save menu
 * item. Choosing a location goes through an activity-for-result launcher, whose returned strings
 * are handed to reloadLocation. The injected fields must be set before onViewCreated reads tracker
 * and viewModelFactory.
 */
package by.zalrezo.settings.ui.contact

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import app.settings.analytics.SettingsAnalytics
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.utils.Android
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.base.FragmentBackCallback
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.contact.adapter.ContactSettingsController
import settings.contact.form.FormItem
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import ui.snackbar.SnackbarHelper
import javax.inject.Inject

class ContactSettingsFragment : ViewBindingFragment(), ContactSettingsController.ContactSettingsListener {


    private val recyclerDelegate = bindView<RecyclerView>(R.id.recycler)
    private val swipeRefreshDelegate = bindView<SwipeRefreshLayout>(R.id.swipeRefresh)
    private val progressDelegate = bindView<View>(by.zalrezo.re.ui.R.id.progress)

    private val recycler by recyclerDelegate
    private val swipeRefresh by swipeRefreshDelegate
    private val progress by progressDelegate

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var tracker: SettingsAnalytics

    internal lateinit var contactSettingsVM: ContactSettingsVM
    private lateinit var controller: ContactSettingsController
    /**
     * Cached visibility of the save menu item, read each time the menu is built; renderState
     * updates it and rebuilds the menu.
     */
    private var saveVisible: Boolean = false

    /**
     * Lazy so that a single instance is both registered with the back dispatcher and enabled or
     * disabled by renderState and handleClose.
     */
    val backCallback: FragmentBackCallback by lazy {
        createBackCallback(this)
    }

    /**
     * Registered as a field initializer because activity result launchers have to be registered
     * before the fragment reaches the started state.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { onLocationResult(this, it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clears any items already in the menu so that a rebuild after invalidateOptionsMenu does
        // not add a second save item.
        menu.clear()
        inflater.inflate(R.menu.settings_save_menu, menu)
        val saveItem = menu.findItem(R.id.save)
        saveItem.isVisible = saveVisible
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.settings_fragment_contact_settings, container, false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.save) {
            contactSettingsVM.onSaveClick()
            Android.hideKeyboard(activity)
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackContactInfoView()
        setupToolbar()
        observeViewModel()
        setupRecycler()
        setupListeners()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Inject through the settings feature component
        SettingsComponents.builder()
            .createComponent(fragmentDependencies()[SettingsFeatureDependencies::class.java] as SettingsFeatureDependencies)
            .injectContactSettingsFragment(this)
    }

    override fun onItemClick(item: FormItem.Location) {
        Android.hideKeyboard(activity)
        contactSettingsVM.onLocationClick()
    }

    override fun onInputChanged(item: InputItem, value: String?) {
        contactSettingsVM.onInputChanged(item, value.orEmpty())
    }

    override fun onRetry() {
        Android.hideKeyboard(activity)
        contactSettingsVM.onAddPhoneClick()
    }

    override fun onActionClick(item: FormItem.Phone) {
        Android.hideKeyboard(activity)
        contactSettingsVM.onPhoneDeleted(item)
    }

    override fun onFieldChanged(item: FormItem.Phone, value: String?) {
        contactSettingsVM.onPhoneChanged(item, value.orEmpty())
    }

    private fun setupListeners() {
        swipeRefresh.setOnRefreshListener { onRefresh(this) }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed; it
        // only intercepts back while renderState keeps it enabled.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun setupRecycler() {
        // Without a context no controller or adapter is set up.
        val context = context ?: return
        controller = ContactSettingsController(context, this)
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(context)
    }

    private fun observeViewModel() {
        // Uses the fragment as the ViewModelStoreOwner, so the same view model instance comes back
        // after the view is recreated. init() runs only after all four observers are attached.
        contactSettingsVM = ViewModelProvider(this, viewModelFactory).get(ContactSettingsVM::class.java)
        contactSettingsVM.let {
            it.viewState.observe(viewLifecycleOwner) { state -> observeState(this, state) }
            it.errors.observe(viewLifecycleOwner) { resource -> handleError(this, resource) }
            it.locationEvents
                .observe(viewLifecycleOwner) { navigationEvent -> handleNavigation(this, navigationEvent) }
            it.savedEvent.observe(viewLifecycleOwner) { unit -> handleClose(this, unit) }
            it.init()
        }
    }


    fun renderState(state: ContactSettingsVM.ViewState) {
        // Any state, loading or content, stops the pull-to-refresh indicator.
        swipeRefresh.isRefreshing = false
        when (state) {
            ContactSettingsVM.ViewState.Loading -> progress.visibility = View.VISIBLE
            is ContactSettingsVM.ViewState.Content -> {
                progress.visibility = View.GONE
                controller.items = state.items
                // Back is intercepted only while there are unsaved changes, and it then triggers a
                // save; with no changes, normal back navigation happens.
                backCallback.isEnabled = state.containsChanges
                // A null position leaves the scroll alone; a position such as 3 smoothly scrolls
                // to the fourth row.
                state.scrollPosition?.run {
                    recycler.smoothScrollToPosition(this)
                }
                // Rebuilds the menu only when the visibility actually changes, not on every
                // content state.
                if (saveVisible != state.isVisibleSaveButton) {
                    saveVisible = state.isVisibleSaveButton
                    activity?.invalidateOptionsMenu()
                }
            }
        }
    }

    fun setupToolbar() {
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(by.zalrezo.resources.R.string.settings_contact_setting_title)
    }

    companion object {
        private fun createBackCallback(fragment: ContactSettingsFragment) =
            FragmentBackCallback(fragment) { handleBackPressed(fragment) }

        private fun handleBackPressed(fragment: ContactSettingsFragment) {
            // Closing after a save happens later, through savedEvent and handleClose, not here.
            fragment.contactSettingsVM.onSaveClick()
        }

        private fun onRefresh(fragment: ContactSettingsFragment) {
            Android.hideKeyboard(fragment.activity)
            fragment.contactSettingsVM.refresh()
        }

        private fun observeState(fragment: ContactSettingsFragment, state: ContactSettingsVM.ViewState) {
            fragment.renderState(state)
        }

        private fun handleError(fragment: ContactSettingsFragment, resource: Resource<Throwable>) {
            // A Resource whose value is null shows nothing.
            val error = resource.value ?: return
            SnackbarHelper.showErrorInView(fragment.view, error)?.show()
        }

        private fun handleNavigation(
            fragment: ContactSettingsFragment,
            resource: Resource<ContactSettingsVM.LocationState>
        ) {
            val event = resource.value ?: return
            val context = fragment.context ?: return
            // Builds the region picker intent from the event's region list and the current region
            // and area. The picker's result comes back to onLocationResult through
            // activityLauncher.
            fragment.activityLauncher.launch(
                fragment.mediator.favoritesNavigator.createRegionIntent(
                    context,
                    "",
                    event.regions,
                    event.chosenRegion,
                    event.chosenArea
                )
            )
        }

        private fun handleClose(fragment: ContactSettingsFragment, unit: Unit) {
            // Disabled first so the following onBackPressed is not intercepted again, which would
            // call onSaveClick once more instead of leaving the screen.
            fragment.backCallback.isEnabled = false
            (fragment.activity as? SettingsActivity)?.showSaveSuccessToast()
            fragment.activity?.onBackPressed()
        }

        private fun onLocationResult(fragment: ContactSettingsFragment, result: ActivityResult) {
            // A cancelled picker changes nothing. If either extra is missing, it is passed as an
            // empty string, so a result with only a region gives reloadLocation(region, "").
            if (result.resultCode == Activity.RESULT_OK) {
                val region = result.data?.getStringExtra("KEY_CHOSEN_REGION")
                val area = result.data?.getStringExtra("KEY_CHOSEN_AREA")
                fragment.contactSettingsVM.reloadLocation(region.orEmpty(), area.orEmpty())
            }
        }
    }
}
