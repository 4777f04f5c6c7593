/*
 * Shows the editable requisites list, passes every edit, date pick, refresh and save to
 * RequisitesVM, and redraws from its ViewState. Dependencies are injected in onSetupViews, and
 * viewModelFactory must be filled before onViewCreated creates the view model and starts
 * observing. Content states set the list items, the save menu item, the scroll position and the
 * back callback. While that callback is enabled, a back press saves instead of leaving. A
 * successful save disables the callback, shows a toast and goes back.
 */
package by.zalrezo.settings.ui.requisites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.base.DatePickerBottomSheet
import by.zalrezo.settings.ui.base.FragmentBackCallback
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.requisites.adapter.RequisitesController

import app.settings.analytics.SettingsAnalytics
import app.di4.fragmentDependencies
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import form.DateItem
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import ui.snackbar.SnackbarHelper

import java.time.LocalDate
import java.util.Calendar

import javax.inject.Inject

class RequisitesFragment : ViewBindingFragment(),
    RequisitesController.RequisitesListener {

    /**
     * Views are looked up by id; progress comes from the shared UI module's R, not this feature's.
     */
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.swipeRefresh)
    private val progress by bindView<View>(by.zalrezo.re.ui.R.id.progress)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var router: FeatureProvider

    @Inject
    lateinit var tracker: SettingsAnalytics
    private lateinit var requisitesVM: RequisitesVM
    private lateinit var controller: RequisitesController

    /**
     * Holds the last isSaveButtonEnabled so the menu is rebuilt only when it flips.
     */
    private var saveVisible = false
    /**
     * The first value tells whether VAT was changed, and the second is the value shown in the
     * confirmation sheet.
     */
    private var pendingVat: Pair<Boolean, String> = false to ""

    /**
     * Lazy, so one instance is registered, toggled by renderState and disabled by onSaved.
     */
    private val backPressedCallback by lazy { createBackPressedCallback() }

    override fun onSetupViews() {
        super.onSetupViews()
        val dependencies = fragmentDependencies()[SettingsFeatureDependencies::class.java] as SettingsFeatureDependencies
        SettingsComponents.builder()
            .createComponent(dependencies)
            .injectRequisitesFragment(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener("KEY_REQUEST") { key, bundle ->
            onFragmentResult(key, bundle)
        }
        // Without this, onCreateOptionsMenu is not called and the save item never appears.
        setHasOptionsMenu(true)
    }

    private fun createBackPressedCallback(): FragmentBackCallback {
        return FragmentBackCallback(this) { handleBackPressed() }
    }

    /**
     * Runs only while the callback is enabled, which renderState ties to state.containsChanges, so
     * leaving with unsaved changes saves them.
     */
    private fun handleBackPressed() {
        requisitesVM.onSaveClick()
    }

    private fun onFragmentResult(key: String, bundle: Bundle) {
        // A result under KEY_REQUEST runs the save only when this flag is true; a false or missing
        // flag does nothing.
        if (bundle.getBoolean("KEY_SHOULD_FINISH", false)) {
            requisitesVM.onSaveClick()
        }
    }

    private fun onDateSelected(item: DateItem, date: LocalDate?) {
        requisitesVM.onDateChoosed(item, date)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackRequisitesView()
        setupRecycler()
        observeViewModel()
        setupTitle()
        setupListeners()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.settings_fragment_requisites, container, false)

    private fun setupListeners() {
        swipeRefresh.setOnRefreshListener { onRefresh() }
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
    }

    private fun onRefresh() {
        Android.hideKeyboard(activity)
        requisitesVM.refresh()
    }

    private fun setupRecycler() {
        val context = context ?: return
        controller = RequisitesController(context, this)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = controller.adapter
    }

    private fun setupTitle() {
        (activity as? AppCompatActivity)?.supportActionBar?.title =
            getString(by.zalrezo.resources.R.string.settings_requisites_setting_title)
    }

    private fun observeViewModel() {
        // Scoped to this fragment, while the observers stop with the view; init runs after they
        // are attached.
        requisitesVM = ViewModelProvider(this, viewModelFactory)[RequisitesVM::class.java].apply {
            stateLiveData.observe(viewLifecycleOwner, ::onStateChanged)
            errorLiveData.observe(viewLifecycleOwner, ::onError)
            saveSuccessLiveData.observe(viewLifecycleOwner, ::onSaved)
        }
        requisitesVM.init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        // Cleared so that only the save menu remains, whatever was added before.
        menu.clear()
        inflater.inflate(R.menu.settings_save_menu, menu)
        menu.findItem(R.id.save).isVisible = saveVisible
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.save -> {
            Android.hideKeyboard(activity)
            // A changed VAT value is confirmed through the activity's sheet, and any other change
            // saves directly.
            if (pendingVat.first) {
                (activity as? SettingsActivity)?.showSaveParamSheet(
                    getString(by.zalrezo.resources.R.string.settings_requisites_setting_vat_simple_hint),
                    pendingVat.second,
                    by.zalrezo.resources.R.string.settings_save_changes_vat_message
                )
            } else {
                requisitesVM.onSaveClick()
            }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    private fun onSaved(@Suppress("UNUSED_PARAMETER") value: Unit) {
        // Disabled before onBackPressed; otherwise the callback would catch that press and call
        // onSaveClick again.
        backPressedCallback.isEnabled = false
        (activity as? SettingsActivity)?.showSaveSuccessToast()
        activity?.onBackPressed()
    }

    private fun onStateChanged(state: RequisitesVM.ViewState) {
        renderState(state)
    }

    private fun onError(resource: Resource<*>) {
        (resource.getContentIfNotHandled() as Throwable?)?.run {
            SnackbarHelper.showErrorInView(view, this)?.show()
        }
    }

    fun renderState(state: RequisitesVM.ViewState) {
        // Stops the swipe spinner on every state, Loading included, because loading is shown by
        // the progress view.
        swipeRefresh.isRefreshing = false
        when (state) {
            RequisitesVM.ViewState.Loading -> {
                progress.visibility = View.VISIBLE
            }
            is RequisitesVM.ViewState.Content -> {
                pendingVat = state.vatContainsChangesAndValue
                progress.visibility = View.GONE
                controller.items = state.items
                backPressedCallback.isEnabled = state.containsChanges
                // A null scroll position leaves the list where it is.
                state.scrollPosition?.toInt()
                    ?.let { recycler.smoothScrollToPosition(it) }
                // Compared first so the options menu is invalidated only on a real change, such as
                // false to true.
                if (saveVisible != state.isSaveButtonEnabled) {
                    saveVisible = state.isSaveButtonEnabled
                    activity?.invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onInputChanged(item: InputItem, value: String?) {
        requisitesVM.onChangedText(item, value)
    }

    override fun onDateClicked(item: DateItem) {
        // The picker starts at the current date, and the chosen date, possibly null, goes to the
        // view model with the tapped item.
        DatePickerBottomSheet.newInstance()
            .setOnDateChosenListener {
                onDateSelected(item, it)
            }
            .setCalendar(Calendar.getInstance())
            .show(childFragmentManager, null)
    }

    override fun onAction() {
        startActivity(WebViewActivity.createIntent(requireContext(), HELP_CENTER_URL))
    }

    companion object {
        private const val HELP_CENTER_URL = "https://helpcenter.marketplace.example/knowledge_base/"
    }
}
