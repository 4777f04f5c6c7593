/*
 * Bottom sheet where the user searches for an address and picks one geo object. newInstance stores
 * the title and the starting address in the arguments, and onCreate injects the view model
 * factory. onViewCreated builds the controller first and then wires the AddressVM observers, which
 * write into that controller. Typed queries go through onSearch to the view model, and suggestions
 * come back as rows. Tapping a row sends its text to onAddressChosen; when chosenGeoObject emits,
 * the listener is called and the sheet closes. MapKit is started and stopped along with the
 * fragment.
 */
package by.zalrezo.filter.ui.address

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.filter.ui.address.controller.AddressesController
import by.zalrezo.filter.ui.address.data.AddressCheckedValue
import by.zalrezo.geo.backend.entity.GeoObject
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.core.android.utils.Android
import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.search.SearchFactory
import filter.di.DaggerFilterComponent as FilterComponentBuilder
import filter.di.FilterDependencies as FilterFeatureDependencies
import dependencies.DependencyLocator
import javax.inject.Inject
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory

class BottomSheetAddressFilter : BaseBottomSheetFragment(), AddressesController.QueryListener {

    private val recycler: RecyclerView by bindView(R.id.R)

    /**
     * Read lazily from the arguments and null when none was passed; it sets both the first query
     * text and the first search.
     */
    private val address: String? by lazy {
        arguments?.getString(KEY_ADDRESS)
    }

    /**
     * Set only through onSelectValue and kept in a field rather than in the arguments. If it is
     * unset, choosing an address still dismisses the sheet.
     */
    private var onSelectValueListener: ((GeoObject) -> Unit)? = null

    private lateinit var viewModel: AddressVM

    private lateinit var addressesController: AddressesController

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SearchFactory.initialize(context)
        // Fills viewModelFactory, which setUpViewModel needs when the view is created later.
        FilterComponentBuilder.factory()
            .create(DependencyLocator.locate(this).get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies)
            .inject(this)
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(AddressVM::class.java)

        // Each suggestion becomes an unchecked row keyed by its list index, with the object's text
        // used as both value and label. For example, three results give keys 0, 1 and 2.
        viewModel.suggestionItems.observe(viewLifecycleOwner) { values ->
            addressesController.values = (
                values.mapIndexed { index, geoObject ->
                    AddressCheckedValue(
                        value = geoObject.text(),
                        checked = false,
                        text = geoObject.text(),
                        key = index,
                    )
                }.toMutableList()
            )
        }

        viewModel.chosenGeoObject.observe(viewLifecycleOwner) {
            onSelectValueListener?.invoke(it)
            dismiss()
        }
        viewModel.searchProgress.observe(viewLifecycleOwner) {
            addressesController.showSearchProgress(it)
        }

        viewModel.snackError.observe(viewLifecycleOwner) {
            // Only non-null content is shown, and the factory may return no snackbar.
            it.content?.let { message ->
                SnackbarFactory.make(view, message, Snackbar.LENGTH_SHORT)?.show()
            }
        }
        // Starts the first search with the argument address, even when it is null.
        viewModel.onSearchAddress(address)
    }

    private fun setUpViews() {
        // Runs only while a view exists, and setUpViewModel depends on the controller assigned
        // here.
        view?.let {
            addressesController = AddressesController(it.context, this)
            recycler.adapter = addressesController.adapter
            addressesController.requestModelBuild()
            addressesController.query = address
        }
    }

    override fun selectedValue(checkedValue: CheckedValue<*>) {
        // Other CheckedValue types are ignored. The value passed on is the suggestion text, not
        // its index.
        if (checkedValue is AddressCheckedValue) {
            viewModel.onAddressChosen(checkedValue.value);
        }
    }

    override fun onSearch(searchQuery: String) {
        // Keeps the controller's query text in step with the search sent to the view model.
        addressesController.query = searchQuery
        viewModel.onSearchAddress(searchQuery)
    }

    fun onSelectValue(onSelectValueListener: ((GeoObject) -> Unit)): BottomSheetAddressFilter {
        this.onSelectValueListener = onSelectValueListener
        return this
    }

    override fun getTitle(): String {
        // Falls back to an empty title when no arguments were set.
        return arguments?.getString(KEY_TITLE) ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The sheet fills the screen and its scrolling is locked.
        height = ViewGroup.LayoutParams.MATCH_PARENT
        isScrollLocked = true
    }

    override fun getLayout() = R.layout.t

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        // The order matters, because the observers set up here write to addressesController from
        // setUpViews.
        setUpViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop, so MapKit is active only while the sheet is started.
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        MapKitFactory.getInstance().onStop()
        Android.hideKeyboardForView(view?.findViewById(R.id.W))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // When the dialog appears, focuses the search field and asks the input method to show the
        // keyboard.
        dialog.setOnShowListener {
            val editText = view?.findViewById<EditText>(R.id.W)
            editText?.requestFocus()
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
        }
        return dialog
    }

    companion object {

        private const val KEY_TITLE = "KEY_TITLE"
        private const val KEY_ADDRESS = "KEY_ADDRESS"

        /**
         * A null address is stored as is, which leaves the first search and query empty.
         */
        fun newInstance(title: String, address: String?): BottomSheetAddressFilter =
            BottomSheetAddressFilter().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_ADDRESS, address)
                }
            }
    }
}
