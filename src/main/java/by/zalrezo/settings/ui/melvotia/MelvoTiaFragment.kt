/*
 * Shows an editable settings list in a RecyclerView whose content comes from MelvoTiaVM.
 * onSetupViews injects the fields. onViewCreated then gets the view model, subscribes to its
 * state, error, saved and message streams, and calls init. Each state is rendered into the
 * controller's items, the progress view, the back callback and the visibility of the save menu
 * item. Edits, checkbox and select changes, and bill image picks or removals arrive through the
 * controller's Listener callbacks and the picker, and are forwarded to the view model. Saving
 * starts from the menu or from a back press while changes exist; when the view model reports it
 * saved, the fragment navigates back.
 */
package by.zalrezo.settings.ui.melvotia

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.settings.ui.melvotia.data.StringCheckedValue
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
import by.zalrezo.re.ui.widget.bottomsheet.CheckboxesBottomSheet
import by.zalrezo.settings.R
import by.zalrezo.settings.ui.SettingsActivity
import by.zalrezo.settings.ui.base.AvatarActionsBottomSheet
import by.zalrezo.settings.ui.base.FragmentBackCallback
import by.zalrezo.settings.ui.base.data.InputItem
import by.zalrezo.settings.ui.base.registerPhotoPicker
import by.zalrezo.settings.ui.melvotia.adapter.MelvoTiaController
import melvotia.MelvoTiaItem
import settings.di.SettingsComponents
import settings.di.SettingsDependencies
import ui.snackbar.SnackbarHelper

class MelvoTiaFragment :
    ViewBindingFragment(),
    MelvoTiaController.Listener {
    /**
     * Set by the injection in onSetupViews and read in observeViewModel, so injection has to
     * happen before onViewCreated runs.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var navigator: FeatureProvider
    lateinit var tracker: SettingsAnalytics

    private lateinit var viewModel: MelvoTiaVM
    private lateinit var controller: MelvoTiaController

    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.swipeRefresh)
    private val progress by bindView<View>(by.zalrezo.re.ui.R.id.progress)

    /**
     * The picker's callback passes the chosen image URI to the view model as the bill.
     */
    private val imagePicker = registerPhotoPicker { uri -> onImageSelected(uri) }
    /**
     * Replaces the default back action with a save, but only while enabled. render enables it only
     * when the state reports unsaved changes.
     */
    private val backCallback = FragmentBackCallback(this) { saveChanges() }

    /**
     * Holds the last save-item visibility. onCreateOptionsMenu reads it, and render rebuilds the
     * menu only when it changes.
     */
    private var saveEnabled = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.settings_fragment_payment_shipping, container, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing before inflating leaves exactly one save item each time invalidateOptionsMenu
        // rebuilds the menu.
        menu.clear()
        inflater.inflate(R.menu.settings_save_menu, menu)
        menu.findItem(R.id.save).isVisible = saveEnabled
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId){
            R.id.save -> {
                saveChanges()
                Android.hideKeyboard(activity)
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tracks the view each time the fragment's view is created.
        tracker.trackPaymentDeliveryView()
        observeViewModel()
        setupRecycler()
        setupBackPress()
        setupTitle()
    }

    private fun saveChanges() {
        viewModel.onSaveClick()
    }

    /**
     * Builds the settings component from the SettingsDependencies entry and injects
     * viewModelFactory, navigator and tracker into this fragment.
     */
    override fun onSetupViews() {
        super.onSetupViews()
        (fragmentDependencies()[SettingsDependencies::class.java] as SettingsDependencies)
            .let { SettingsComponents.builder().createComponent(it) }
            .injectShippingSettingsFragment(this)
    }

    private fun observeViewModel() {
        // The view model is scoped to the fragment, while the observers are bound to the view
        // lifecycle, so they are removed when the view is destroyed.
        viewModel = ViewModelProvider(this, viewModelFactory).get(MelvoTiaVM::class.java)
        viewModel.viewState.observe(viewLifecycleOwner, Observer(::onStateChanged))
        viewModel.errors.observe(viewLifecycleOwner, Observer(::showErrorSnackbar))
        viewModel.saved.observe(viewLifecycleOwner, Observer(::onSaveFinished))
        viewModel.successMessage.observe(viewLifecycleOwner, Observer(::showMessageSnackbar))
        // init is called only after every stream is observed.
        viewModel.init()
    }

    private fun onStateChanged(state: MelvoTiaVM.ViewState) {
        render(state)
    }

    private fun onSaveFinished(unit: Unit) {
        // The callback is disabled first so that the onBackPressed call below leaves the screen
        // instead of routing back into saveChanges.
        backCallback.isEnabled = false
        (activity as? SettingsActivity)?.showSaveSuccessToast()
        activity?.onBackPressed()
    }

    private fun showErrorSnackbar(resource: Resource<Throwable>) {
        SnackbarHelper.showErrorInView(
            view, resource.getContentIfNotHandled() ?: return
        )?.show()
    }

    private fun showMessageSnackbar(resource: Resource<Int>) {
        val messageRes = resource.getContentIfNotHandled() ?: return
        SnackbarHelper.showTextInView(view, getString(messageRes))?.show()
    }

    //region Image Picker
    private fun onImageSelected(uri: Uri) {
        viewModel.onBillChoosed(uri)
    }

    private fun launchPicker() {
        imagePicker.launch(1)
    }
    //endregion

    fun render(state: MelvoTiaVM.ViewState) {
        // The refresh spinner is stopped for every state. A Loading state uses the separate
        // progress view instead.
        swipeRefresh.isRefreshing = false

        when (state) {
            is MelvoTiaVM.ViewState.Loading -> {
                progress.visibility = View.VISIBLE
            }
            is MelvoTiaVM.ViewState.Content -> {
                progress.visibility = View.GONE
                controller.items = state.items
                // With containsChanges false, back behaves normally and nothing is saved.
                backCallback.isEnabled = state.containsChanges

                // A null scrollPosition leaves the list where it is.
                state.scrollPosition?.let {
                    recycler.smoothScrollToPosition(it)
                }

                // Example: saveEnabled is false and the state brings true, so the field is set and
                // the menu is rebuilt with the save item visible. A later state with true again
                // causes no rebuild.
                if (saveEnabled != state.saveButtonEnabled) {
                    saveEnabled = state.saveButtonEnabled
                    activity?.invalidateOptionsMenu()
                }
            }
        }
    }

    private fun setupTitle() {
        (activity as? AppCompatActivity)
            ?.supportActionBar
            ?.title = getString(by.zalrezo.resources.R.string.settings_general_info_title)
    }


    private fun setupBackPress() {
        // Pull-to-refresh is wired here alongside the back callback.
        swipeRefresh.setOnRefreshListener(::onRefresh)
        // Registered with viewLifecycleOwner, so the callback is dropped together with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun onRefresh() {
        Android.hideKeyboard(activity)
        viewModel.refresh()
    }

    private fun setupRecycler() {
        // With no context, the method returns before any controller or adapter is created.
        val context = context ?: return
        controller =
            by.zalrezo.settings.ui.melvotia.adapter.MelvoTiaController(context, this)
        // The RecyclerView is driven by the controller's adapter. render updates it through
        // controller.items.
        recycler.adapter = controller.adapter
        recycler.layoutManager = LinearLayoutManager(context)

    }


    override fun onInputChanged(
        item: InputItem,
        value: String?
    ) {
        viewModel.onChangedText(item, value)
    }

    /**
     * The bottom sheet is titled from the item's string resource and lists the item's values. The
     * selected values go back through onPickerItemsSelected.
     */
    override fun onSelect(item: MelvoTiaItem.Select) {
        CheckboxesBottomSheet
            .newInstance(
                title = getString(item.title),
                values = item.items
            )
            .setOnSelectedValuesListener {
                onPickerItemsSelected(item, it)
            }.show(childFragmentManager, null)
    }

    override fun onBillClick(item: MelvoTiaItem.Bill) {
        // A bill with a non-empty link offers change or delete. A null or empty link opens the
        // picker directly.
        if (!item.link.isNullOrEmpty()) {
            AvatarActionsBottomSheet.newInstance(true)
                .setOnChangePhotoClickListener { onPickerConfirmed() }
                .setOnDeleteClickListener { onDialogCancel() }
                .show(childFragmentManager, null)
        } else {
            launchPicker()
        }
    }

    private fun onDialogCancel() {
        viewModel.onBillRemoveClick()
    }

    private fun onPickerConfirmed() {
        launchPicker()
    }

    override fun onCheckedChange(item: MelvoTiaItem.Checkbox) {
        viewModel.onCheckboxClick(item)
    }

    private fun onPickerItemsSelected(item: MelvoTiaItem.Select, values: List<CheckedValue<*>>) {
        // Only StringCheckedValue entries are passed on to the view model; any other selected
        // value is dropped.
        viewModel.onValuesSelected(item, values.filterIsInstance<StringCheckedValue>())
    }
}
