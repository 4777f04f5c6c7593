/*
 * Shows a bottom sheet where the user searches for an address and picks one suggestion, then hands
 * the resolved GeoObject to the registered listener. Typed text comes back through the
 * controller's QueryListener callback, which updates the controller and asks the view model for
 * suggestions. Suggestions, loading state and errors return through LiveData observers. Checking a
 * row asks the view model to resolve it, and the resulting geoObject fires the listener and
 * dismisses the sheet. Injection happens in onCreate, and the controller must exist before the
 * observers that write to it.
 */
package by.zalrezo.filter.ui.address

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.ui.address.controller.AddressesController
import by.zalrezo.filter.ui.address.data.AddressCheckedValue
import by.zalrezo.geo.backend.entity.GeoObject
import by.zalrezo.re.ui.R
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.yandex.mapkit.MapKitFactory
import app.di4.fragmentDependencies
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies
import javax.inject.Inject
import app.region.LabeledLink
import ui.snackbar.SnackbarHelper

class AddressFilterFragment : BaseBottomSheetDialogFragment(), AddressesController.QueryListener {

  private val recycler by bindView<RecyclerView>(R.id.recycler)

  private val address by lazy { arguments?.getString(KEY_ADDRESS) }

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private var onSelectListener: ((GeoObject) -> Unit)? = null

  private lateinit var addressesController: AddressesController

  private lateinit var viewModel: AddressVM

  override fun getTitleText(): String = arguments?.getString(KEY_TITLE) ?: ""

  @LayoutRes
  override fun getLayoutResId(): Int = R.layout.view_bottomsheet_radiobuttons

  /**
   * Returns the same instance so the call can be chained after newInstance; the listener is a
   * plain field, not an argument, so a fragment recreated by the system starts with none.
   */
  fun withOnSelectListener(onSelectValueListener: (selected: GeoObject) -> Unit): AddressFilterFragment {
    this.onSelectListener = onSelectValueListener
    return this
  }

  /**
   * Needs viewModelFactory from onCreate and addressesController from setupRecycler; the last call
   * starts a search for the preset address, which may be null.
   */
  private fun setupViewModel() {
    viewModel = ViewModelProvider(this, viewModelFactory).get(AddressVM::class.java)
    viewModel.suggestions
        .observe(viewLifecycleOwner, Observer { bindAddresses(it) })
    viewModel.geoObject
        .observe(viewLifecycleOwner, Observer { onGeoObjectSelected(it) })
    viewModel.loading
        .observe(viewLifecycleOwner, Observer { setSearchProgress(it) })
    viewModel.errors
        .observe(viewLifecycleOwner, Observer { handleState(it) })
    // init viewModel
    viewModel.onSearchAddress(address)
  }

  /**
   * Each link becomes an unchecked row, with its label passed as both first and third argument and
   * its list position kept, so two links yield rows with indices 0 and 1; the uri is kept for
   * onValueChecked.
   */
  private fun bindAddresses(list: List<LabeledLink>) {
    addressesController.values =
        list.mapIndexed { index, item ->
          AddressCheckedValue(item.label, false, item.label, index, item.uri)
        }.toMutableList()
  }

  private fun onGeoObjectSelected(geoObject: GeoObject) {
    onSelectListener?.invoke(geoObject)
    dismiss()
  }

  private fun setSearchProgress(inProgress: Boolean) {
    addressesController.showSearchProgress(inProgress)
  }

  /**
   * Stops when getContentIfNotHandled yields null; otherwise the content is cast to Throwable and
   * shown as a short snackbar.
   */
  private fun handleState(state: Resource<*>) {
    val error = state.getContentIfNotHandled() as Throwable? ?: return
    SnackbarHelper.showErrorInView(view, error, Snackbar.LENGTH_SHORT)?.show()
  }

  /**
   * Runs only when the view exists, otherwise addressesController stays uninitialized; inside run,
   * context is the view's context. The query is seeded with the preset address so the search field
   * starts with it.
   */
  private fun setupRecycler() {
    view?.run {
      val context = context
      addressesController = AddressesController(context, this@AddressFilterFragment)
      recycler.adapter = addressesController.adapter
      addressesController.requestModelBuild()
    // init AddressesController
      addressesController.query = address
    }
  }

  /**
   * Updates the shown query first, then searches with the same text, so field and results follow
   * one input.
   */
  override fun onQueryChanged(searchQuery: String) {
    addressesController.query = searchQuery
    viewModel.onSearchAddress(searchQuery)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    setSheetHeight(-1)
    setDraggable(true)
  }

  /**
   * MapKit is initialized and dependencies are injected here, before onViewCreated reads
   * viewModelFactory.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    MapKitFactory.initialize(context)
    val filterDependencies = (fragmentDependencies()).get(
        FilterDependencies::class.java) as FilterDependencies
    DaggerFilterComponent.factory()
        .create(filterDependencies)
        .inject(this)
  }

  /**
   * Focus and keyboard are requested from the show listener, when the dialog's view is on screen.
   */
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return super.onCreateDialog(savedInstanceState).apply {
      setOnShowListener { focusSearchAndShowKeyboard(it) }
    }
  }

  override fun onStart() {
    super.onStart()
    MapKitFactory.getInstance().onStart()
  }

  /**
   * Pairs with onStart's MapKit call and hides the keyboard the show listener opened.
   */
  override fun onStop() {
    super.onStop()
    MapKitFactory.getInstance().onStop()
    Android.hideKeyboardForView(view?.findViewById<View>(R.id.search))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecycler()
    setupViewModel()
  }

  /**
   * Only address rows are resolved; the answer arrives later through the geoObject observer.
   */
  override fun onValueChecked(checkedValue: CheckedValue<*>) {
    if (checkedValue is AddressCheckedValue) {
      viewModel.onAddressChosen(checkedValue.value, checkedValue.uri)
    }
  }

  companion object {

    private const val KEY_TITLE = "KEY_TITLE"
    private const val KEY_ADDRESS = "KEY_ADDRESS"

    /**
     * Title and address go into arguments so they survive recreation; a missing title reads back
     * as an empty string.
     */
    fun newInstance(title: String, address: String?): AddressFilterFragment {
      return AddressFilterFragment().apply {
        arguments = Bundle().apply {
          putString(KEY_TITLE, title)
          putString(KEY_ADDRESS, address)
        }
      }
    }

    /**
     * Declared as an extension so it can reach the fragment's view and context from the companion.
     */
    private fun AddressFilterFragment.focusSearchAndShowKeyboard(dialog: DialogInterface) {
      // focus search EditText
      view?.findViewById<EditText>(R.id.search)?.requestFocus()
      // show keyboard for entering text
      val inputMethodManager = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
      inputMethodManager?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
  }
}
