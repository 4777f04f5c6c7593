/*
 * Lets the user edit a shop address and an office text, with the address picked on a map screen,
 * and returns the edited values to the caller. Start values arrive as intent extras and are handed
 * to AddressViewModel once. After that the activity only renders the view model's LiveData and
 * forwards clicks, office edits and map results back to it. A save either finishes with RESULT_OK
 * carrying both the new and the start values, or shows a save/discard dialog first. The companion
 * builds the launch intent and parses the returned one, joining coordinates with commas and
 * splitting them back.
 */
package by.zalrezo.settings.ui.address

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.view.MenuItem
import android.view.View
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import views.bindView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.mediator.api.map.GeoObjectResult
import by.zalrezo.re.ui.widget.InputView
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.select.SelectView
import by.zalrezo.settings.R
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResourcesR
import settings.di.SettingsComponents
import settings.di.SettingsDependencies as SettingsFeatureDependencies
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import address.ShopAddress
import textwatcher.SimpleTextWatcher

class ShopAddressActivity : BaseActivity() {

    private val toolbar: Toolbar by bindView(UiR.id.toolbar)
    private val address: SelectView by bindView(R.id.address)
    private val office: InputView by bindView(R.id.office)
    private val save: Button by bindView(R.id.save)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The viewModels delegate is lazy and reads viewModelFactory only on first access, so
     * injection must have happened before the view model is first touched in observeViewModel, or
     * the lateinit read throws.
     */
    private val viewModel: AddressViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Read from the launch extras on first use. The value is null when createIntent got no
     * ShopAddress, and it is echoed back unchanged by finishWithResult.
     */
    private val startCoordinates: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString("START_COORDINATES")
    }
    private val startOffice: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString("START_OFFICE")
    }

    private val startAddress: String? by lazy(LazyThreadSafetyMode.NONE) {
        intent.extras?.getString("START_ADDRESS")
    }

    /**
     * Every change to the office field pushes the whole current text into the view model, which
     * can then re-emit data that bindState renders.
     */
    private val addressWatcher = object : SimpleTextWatcher() {
        override fun afterTextChanged(s: Editable?) {
            super.afterTextChanged(s)
            viewModel.setOffice(s.toString())
        }
    }

    /**
     * Registered as a field initializer so the launcher exists before the activity starts, which
     * registerForActivityResult requires.
     */
    private val activityLauncher = registerForActivityResult(StartActivityForResult(), this::onMapResult)

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.setTitle(ResourcesR.string.settings_general_info_shop_address_title)
    }

    fun onAddressClick(view: View) {
        viewModel.postCurrentData()
    }

    fun onSaveClick(view: View) {
        viewModel.validateAndSubmit()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Routing of the view model's outputs: data goes to rendering, invalidEvent to the
            // dialog, confirmLiveData to finishWithResult, validEvent to a plain finish without
            // result, and submitLiveData to opening the map.
            dataLiveData.observe(this@ShopAddressActivity, Observer(::bindState))
            addressErrorLiveData.observe(this@ShopAddressActivity, Observer(::showAddressError))
            officeErrorLiveData.observe(this@ShopAddressActivity, Observer(::showOfficeError))
            invalidEvent.observe(this@ShopAddressActivity, Observer(::handleSaveResult))
            confirmLiveData.observe(this@ShopAddressActivity, Observer(::handleSaved))
            validEvent.observe(this@ShopAddressActivity, Observer(::handleClose))
            submitLiveData.observe(this@ShopAddressActivity, Observer(::handleOpenMap))
        }

        // Runs after all observers are attached, so whatever the view model emits from the start
        // values reaches bindState.
        viewModel.setInitialData(startCoordinates, startAddress, startOffice)
    }

    private fun handleSaved(result: Resource<AddressViewModel.Data>) {
        val successData = result.data ?: return
        finishWithResult(successData)
    }

    private fun handleClose(result: Resource<Unit>) {
        finish()
    }

    private fun handleOpenMap(result: Resource<AddressViewModel.Data>) {
        val successData = result.data ?: return
        // Opens the map with the current address, and the result comes back through onMapResult.
        activityLauncher.launch(mediator.mapNavigator.addressIntent(this, successData.address))
    }

    private fun bindState(data: AddressViewModel.Data) {

        save.isEnabled = data.saveEnabled
        address.setText(data.address)
        office.apply {
            // The watcher is detached during the programmatic setText so this update is not fed
            // back into setOffice. Otherwise each render could trigger another emission and loop.
            editText.removeTextChangedListener(addressWatcher)
            setText(data.office)
            // Puts the cursor at the end of the new text, or at 0 when office is null.
            editText.setSelection(
                data.office?.length ?: 0
            )
            editText.addTextChangedListener(addressWatcher)
        }
    }

    private fun showAddressError(result: Resource<String?>) {
        address.setError(result.data)
    }

    private fun showOfficeError(result: Resource<String?>) {
        office.setError(result.data)
    }

    private fun handleSaveResult(result: Resource<Unit>) {
        // A Resource without data is ignored, so only an event that carries a payload opens the
        // dialog.
        result.data ?: return
        showSaveDialog()
    }

    private fun showSaveDialog() {
        val title = getString(ResourcesR.string.settings_save_dialog_title)
        val negativeButton = getString(ResourcesR.string.settings_save_dialog_yes)
        val positiveButton = getString(ResourcesR.string.settings_save_dialog_no)
        val message = getString(ResourcesR.string.settings_save_dialog_body)

        // The negative button carries the settings_save_dialog_yes text and leads to
        // onDiscardConfirm. The positive button carries the settings_save_dialog_no text and leads
        // to onSaveConfirm.
        AlertZalrezoDialogFragment.newInstance(
            title = title,
            body = message,
            positiveText = positiveButton,
            negativeText = negativeButton
        )
            .setOnNegativeListener(this::onDiscardConfirm)
            .setOnPositiveListener(this::onSaveConfirm)
            .show(supportFragmentManager, null)
    }

    fun onDiscardConfirm(dialog: DialogInterface?, which: View) {
        dialog?.dismiss()
        finish()
    }

    fun onSaveConfirm(dialog: DialogInterface?, which: View) {
        dialog?.dismiss()
        // The dialog is closed first, and the view model then decides whether the activity
        // finishes with a result.
        viewModel.validateAndSubmit()
    }

    fun onMapResult(result: ActivityResult) {
        // A cancelled map screen or a result without the KEY_GEO_OBJECT extra leaves the current
        // location untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.getParcelableExtra<GeoObjectResult>("KEY_GEO_OBJECT")?.let {
                viewModel.setLocation(it)
            }
        }
    }

    private fun setupListeners() {
        address.setOnClickListener(this::onAddressClick)
        save.setOnClickListener(this::onSaveClick)
        office.editText.addTextChangedListener(addressWatcher)

        // Clearing the address field asks the view model to refresh instead of editing the text
        // here.
        address.setOnClearListener(object : SelectView.OnClearListener {
            override fun onClear() {
                viewModel.refresh()
            }
        })

        // Semicolons are stripped from the office input
        val filterSemicolons = InputFilter { source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int ->
            val sb = StringBuilder()
            // Copies the inserted range without semicolons, so pasting "a;b;" inserts "ab". The
            // builder is returned even when nothing was removed, which replaces the insertion with
            // an equal copy.
            for (i in start until end) {
                if (source[i] != ';') {
                    sb.append(source[i])
                }
            }

            return@InputFilter sb
        }

        // Assigning a new array replaces any filters already set on the edit text, such as a
        // length limit from the layout.
        office.editText.filters = arrayOf(filterSemicolons)
    }

    override fun inject() {
        super.inject()
        SettingsComponents.builder()
            .createComponent(activityDependencies()[SettingsFeatureDependencies::class.java] as SettingsFeatureDependencies)
            .injectShopAddressActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity_shop_address)
        setupScreenContainer(this, R.id.content, true)
        setupToolbar()
        setupListeners()
        observeViewModel()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // The up arrow does not finish directly. The view model compares against the start
            // values and answers through invalidEvent, validEvent or confirmLiveData.
            viewModel.checkChanges()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    fun finishWithResult(data: AddressViewModel.Data) {
        val intent = Intent()
        // New values go under ADDRESS, COORDINATES and OFFICE, and the untouched start values are
        // added so that parseResult can rebuild both addresses.
        intent.putExtra("ADDRESS", data.address)
        intent.putExtra("COORDINATES", data.coordinates)
        intent.putExtra("OFFICE", data.office)
        intent.putExtra("START_COORDINATES", startCoordinates)
        intent.putExtra("START_OFFICE", startOffice)
        intent.putExtra("START_ADDRESS", startAddress)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    class AddressResult(val newShopAddress: ShopAddress, val startShopAddress: ShopAddress?)

    companion object IntentCodec {

        /**
         * With a null shopAddress no extras are put, so all three start values read as null in the
         * activity. Coordinates are joined with commas, for example "53.9" and "27.5" become
         * "53.9,27.5".
         */
        fun createIntent(context: Context, shopAddress: ShopAddress?): Intent {
            return Intent(context, ShopAddressActivity::class.java).apply {
                shopAddress?.let {
                    putExtra("START_ADDRESS", it.address)
                    putExtra("START_OFFICE", it.office)
                    putExtra("START_COORDINATES", it.coordinates?.joinToString(","))
                }
            }
        }

        /**
         * The start address is built only when START_ADDRESS is present. The new address is always
         * built, with null fields when data or an extra is missing. A COORDINATES value of
         * "53.9,27.5" splits into ["53.9", "27.5"].
         */
        fun parseResult(data: Intent?): AddressResult {
            val startAddress = data?.extras?.getString("START_ADDRESS")
            val start = if (startAddress != null) {
                val startCoordinates = data?.extras?.getString("START_COORDINATES")?.split(",")
                val startOffice = data?.extras?.getString("START_OFFICE")
                ShopAddress(startAddress, startCoordinates, startOffice)
            } else {
                null
            }

            val address = data?.extras?.getString("ADDRESS")
            val coordinates = data?.extras?.getString("COORDINATES")?.split(",")
            val office = data?.extras?.getString("OFFICE")
            val end = ShopAddress(address, coordinates, office)
            return AddressResult(end, start)
        }
    }
}
