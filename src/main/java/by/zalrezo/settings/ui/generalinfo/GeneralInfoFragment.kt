/*
 * Shows a settings screen for a shop's general info as a list, and turns the user's edits into
 * calls on GeneralInfoVM. Edits cover inputs, working hours, avatar and addresses. The fragment
 * opens other activities for address choice, phone verification, photos and links, and passes
 * their results back to the view model. Each ViewState is drawn into GeneralInfoController's
 * adapter and controls whether the save menu item shows and whether the back press is taken over.
 * While the back press is taken over, it starts a save; when the view model emits saveEvent, the
 * fragment leaves the screen. Injection in onSetupViews must run before onViewCreated, which uses
 * tracker and viewModelFactory.
 */
package by.zalrezo.settings.ui.generalinfo

import android.app.Activity
import android.net.Uri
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
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as ResourcesR
import by.zalrezo.re.ui.R as ReUiR
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.address.ShopAddressActivity
import by.zalrezo.settings.ui.base.AvatarActionsBottomSheet
import by.zalrezo.settings.ui.base.FragmentBackCallback
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.base.registerPhotoPicker
import by.zalrezo.settings.ui.generalinfo.adapter.GeneralInfoController
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem.Address as GeneralInfoShopAddressItem
import by.zalrezo.settings.ui.generalinfo.data.GeneralInfoItem.WorkingDay as GeneralInfoWorkingDayItem
import address.ShopAddress
import app.settings.analytics.SettingsAnalytics
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import form.AvatarItem
import app.fragment.ViewBindingFragment
import app.di4.fragmentDependencies
import app.mediator.FeatureProvider
import ui.snackbar.SnackbarHelper
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

/**
 * Acts as the controller's listener, so each row callback lands in one of the override methods
 * below.
 */
class GeneralInfoFragment : ViewBindingFragment(), GeneralInfoController.GeneralInfoListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var tracker: SettingsAnalytics

    private val recycler: RecyclerView
        by bindView(R.id.recycler)

    private val swipeRefresh: SwipeRefreshLayout
        by bindView(R.id.swipeRefresh)

    private val progress: View
        by bindView(ReUiR.id.progress)

    lateinit var controller: GeneralInfoController

    private lateinit var generalInfoVM: GeneralInfoVM

    /**
     * Enabled only while the current Content state reports changes; while enabled, a back press
     * runs handleBack, which saves, instead of leaving.
     */
    private val backCallback = FragmentBackCallback(this, ::handleBack)

    /**
     * The Uri chosen in the picker goes to onPhotoPicked, which hands it to the view model as the
     * new avatar.
     */
    private val galleryLauncher = registerPhotoPicker { onPhotoPicked(it) }

    /**
     * Read once from the arguments set by newInstance; if there are no arguments or no such key,
     * it is false. There is no locking, and it is read only from onViewCreated.
     */
    private val forceRefresh by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("KEY_PERSONAL_DATA_SETTINGS_REFRESH") ?: false
    }

    /**
     * Last visibility given to the save item; renderState compares against it so the menu is
     * rebuilt only when the visibility actually changes.
     */
    private var saveVisible: Boolean = false

    /**
     * Copied from state.nameContainsChangesAndValue. The flag tells whether the name changed, and
     * the string is the value shown in the confirmation sheet.
     */
    private var unsavedChanges: Pair<Boolean, String> = false to ""

    private fun handleBack() {
        generalInfoVM.onSaveClick()
    }

    /**
     * Launchers are created as property initializers, because the Activity Result API requires
     * registration before the fragment is started.
     */
    private val shopAddressLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onShopAddressResult(it)
    }

    private val phoneVerificationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onPhoneVerificationResult(it)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.settings_fragment_general_info_settings, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Results under "KEY_REQUEST" that carry KEY_SHOULD_FINISH = true trigger a save; any
        // other result is ignored.
        setFragmentResultListener("KEY_REQUEST") { requestKey: String, bundle: Bundle ->
            onFragmentResult(requestKey, bundle)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tracker.trackGeneralInfoView()
        setupToolbar()
        // Must run before setupListeners and the forced refresh, because it assigns generalInfoVM,
        // a lateinit that both use.
        observeViewModel()
        setupRecycler()
        setupListeners()
        if (forceRefresh) {
            generalInfoVM.refresh()
        }
    }

    fun openGalleryAction() {
        openGallery()
    }

    fun discardChangesAction() {
        generalInfoVM.onRemoveAvatar()
    }

    fun onPeriodSelected(item: GeneralInfoWorkingDayItem, from: String, to: String, isOpen24: Boolean) {
        // Only turning on the 24-hour option is tracked; the new period is forwarded either way.
        if (isOpen24)
            tracker.trackWorkingHoursCheckboxClick()

        generalInfoVM.onWorkingHoursChanged(item, from, to, isOpen24)
    }

    fun onPeriodRemoved(item: GeneralInfoWorkingDayItem) {
        generalInfoVM.onWorkingHoursReset(item)
    }

    /**
     * requestKey is not checked; a missing flag defaults to false, so no save happens.
     */
    fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val shouldFinish = bundle.getBoolean("KEY_SHOULD_FINISH", false)
        if (shouldFinish) generalInfoVM.onSaveClick()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == R.id.save) {
            Android.hideKeyboard(activity)
            // A changed name first goes through the activity's confirmation sheet. If the host is
            // not a SettingsActivity, the tap does nothing. With no name change, the save starts
            // at once.
            if (unsavedChanges.first) {
                (activity as? SettingsActivity)?.showSaveParamSheet(
                    getString(ResourcesR.string.settings_save_changes_name),
                    unsavedChanges.second,
                    ResourcesR.string.settings_save_changes_name_message
                )
            } else {
                generalInfoVM.onSaveClick()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first stops the save item from being added twice when invalidateOptionsMenu
        // rebuilds the menu.
        menu.clear()
        inflater.inflate(R.menu.settings_save_menu, menu)
        menu.findItem(R.id.save).isVisible = saveVisible
    }

    private fun setupListeners() = swipeRefresh.setOnRefreshListener {
        onRefresh()
    }.also {
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with a new view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    fun onRefresh() {
        Android.hideKeyboard(activity)
        generalInfoVM.refresh()
    }

    private fun setupRecycler() {
        // Without a context, no controller or adapter is set up.
        val ctx = context ?: return
        controller = GeneralInfoController(ctx, this)
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(ctx)
    }

    private fun setupToolbar() {
        val activity = activity as? AppCompatActivity ?: return
        activity.supportActionBar?.let { it.title = getString(ResourcesR.string.settings_general_info_title) }
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the same instance survives recreation of the view. init runs
        // after all observers are attached, so the first emissions reach them.
        generalInfoVM = ViewModelProvider(this, viewModelFactory).get(GeneralInfoVM::class.java)
        generalInfoVM.state.observe(viewLifecycleOwner, ::onStateChange)
        generalInfoVM.errorEvent.observe(viewLifecycleOwner, ::showErrorSnackbar)
        generalInfoVM.messageEvent.observe(viewLifecycleOwner, ::showMessageSnackbar)
        // The event's value is ignored; any emission means the save has finished.
        generalInfoVM.saveEvent.observe(viewLifecycleOwner) { onFinishRequested() }
        generalInfoVM.init()
    }

    private fun onStateChange(state: GeneralInfoVM.ViewState) {
        renderState(state)
    }

    fun showErrorSnackbar(errorEvent: Resource<Throwable>) {
        // An event with no Throwable shows nothing.
        val throwable = errorEvent.data ?: return
        SnackbarHelper.showErrorInView(view, throwable)?.show()
    }

    fun showMessageSnackbar(messageEvent: Resource<Int>) {
        val resId = messageEvent.data
        if (resId != null) {
            SnackbarHelper.showTextInView(view, getString(resId))?.show()
        }
    }

    fun onFinishRequested() {
        // Disabled before onBackPressed so the back press leaves the screen instead of coming back
        // into handleBack and saving again.
        backCallback.isEnabled = false
        (activity as? SettingsActivity)?.showSaveSuccessToast()
        activity?.onBackPressed()
    }

    companion object {
        fun newInstance(forceRefresh: Boolean) = GeneralInfoFragment().apply {
            arguments = bundleOf(
                "KEY_PERSONAL_DATA_SETTINGS_REFRESH" to forceRefresh
            )
        }
    }

    override fun onWorkingDayClick(item: GeneralInfoWorkingDayItem) {
        // The sheet is filled from item.hours; if the day has no hours, both bounds are passed as
        // null.
        WorkingDayBottomSheet.newInstance(
            getString(item.title),
            item.isWeekend,
            item.hours?.first,
            item.hours?.second
        ).setOnSaveClick { from, to, isOpen24 ->
            onPeriodSelected(item, from, to, isOpen24)
        }.setOnResetClick {
            onPeriodRemoved(item)
        }.show(childFragmentManager, null)
    }

    override fun onAction() {
        startActivity(WebViewActivity.createIntent(requireContext(), "https://helpcenter.example/knowledge_base/"))
    }

    fun openGallery() {
        galleryLauncher.launch(1)
    }

    fun openShopAddress(shopAddress: ShopAddress?) {
        // With no context, nothing is launched.
        context?.also {
            shopAddressLauncher.launch(ShopAddressActivity.createIntent(it, shopAddress))
        }
    }

    override fun onAddClick() {
        openShopAddress(null)
    }

    override fun onAvatarClicked(item: AvatarItem) {
        when {
            // A null or empty url means there is no photo, so the gallery opens directly;
            // otherwise the user chooses between change and delete.
            item.url.isNullOrEmpty() -> openGallery()
            else ->
                AvatarActionsBottomSheet.newInstance(true)
                    .setOnChangePhotoClickListener { openGalleryAction() }
                    .setOnDeleteClickListener { discardChangesAction() }
                    .show(childFragmentManager, null)
        }
    }

    override fun onInputChanged(item: InputItem, value: String?) {
        generalInfoVM.onInputChanged(item, value)
    }

    override fun onPhoneClick() {
        phoneVerificationLauncher.launch(mediator.phoneVerificationFeatureApi.createIntent(requireContext()))
    }

    private fun renderState(state: GeneralInfoVM.ViewState) {
        // Stops the pull-to-refresh spinner on every state, whether loading or content.
        swipeRefresh.isRefreshing = false
        when (state) {
            is GeneralInfoVM.ViewState.Loading -> progress.visibility = View.VISIBLE
            is GeneralInfoVM.ViewState.Content -> {
                unsavedChanges = state.nameContainsChangesAndValue
                progress.visibility = View.GONE
                controller.items = state.items
                // Back interception follows the state. For example, containsChanges = false lets
                // back leave at once without saving.
                backCallback.isEnabled = state.containsChanges

                // Scrolls only when the state asks for a position.
                state.scrollPosition?.also {
                    recycler.smoothScrollToPosition(it)
                }

                // The menu is rebuilt only on a change. For example, going from false to true
                // calls invalidateOptionsMenu, and onCreateOptionsMenu then shows the save item.
                if (saveVisible != state.isSaveButtonEnabled) {
                    saveVisible = state.isSaveButtonEnabled
                    activity?.invalidateOptionsMenu()
                }
            }
        }
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the settings component from this fragment's dependency map and fills the @Inject
        // fields on it.
        SettingsComponents.builder()
            .createComponent(fragmentDependencies()[SettingsFeatureDependencies::class.java] as SettingsFeatureDependencies)
            .injectGeneralInfoFragment(this)
    }

    override fun onLinkClicked(link: String) {
        startActivity(WebViewActivity.createIntent(requireContext(), link))
    }

    override fun onClear(item: GeneralInfoShopAddressItem) {
        generalInfoVM.onAddressClear(item)
    }

    /**
     * An existing address opens the address screen with its ShopAddress, while onAddClick passes
     * null to create one.
     */
    override fun onSelect(item: GeneralInfoShopAddressItem) = openShopAddress(item.shopAddress)

    override fun onEmailClick() {
        startActivity(mediator.personalDataNavigator.createIntent(requireContext()))
    }

    fun onShopAddressResult(result: ActivityResult) {
        // Cancelled results are ignored. On success, both the new and the starting address go to
        // the view model.
        if (result.resultCode == Activity.RESULT_OK) {
            ShopAddressActivity.parseResult(result.data)
                .also {
                    generalInfoVM.onAddressSelected(it.newShopAddress, it.startShopAddress)
                }
        }
    }

    fun onPhotoPicked(it: Uri) {
        generalInfoVM.onAvatarChoosed(it)
    }

    fun onPhoneVerificationResult(result: ActivityResult) {
        // Phone data is reloaded only when verification returns RESULT_OK.
        if (result.resultCode == Activity.RESULT_OK)
            generalInfoVM.onPhoneRefresh()
    }
}
