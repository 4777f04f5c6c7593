/*
 * Shows a full-height bottom sheet of radio-button values loaded from an external URL, with
 * search, and reports the picked value through a callback. onCreate injects the view-model
 * factory. onViewCreated wires retry, builds the RadioButtonsController, then obtains
 * SelectExternalVM, observes it and starts loading. render switches the ViewAnimator child for
 * each state and keeps the full loaded list so that search can filter from it. Picking an entry
 * that has a catalogValue goes through the view model, whose selectedValue emission invokes the
 * callback and dismisses the sheet.
 */
package by.zalrezo.feature.taxonomy.widget.external

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ViewAnimator

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import app.di4.fragmentDependencies

import by.zalrezo.feature.taxonomy.R
import by.zalrezo.feature.taxonomy.data.entity.CatalogCheckedValue
import app.listing.TaxonomyExternalComponents
import app.listing.di.ListingFeatureDependencies
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.re.ui.adapter.RadioButtonsController
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.resources.R as ResourcesR

import filter.ui.CheckedValueFilter

import app.navigation.SelectedValue

import javax.inject.Inject

class SelectExternalBottomSheet : BaseBottomSheetDialogFragment(), RadioButtonsController.RadioButtonsListener {

    companion object {
        private const val KEY_EXTERNAL_VALUES_URL = "KEY_EXTERNAL_VALUES_URL"
        private const val KEY_SEARCH_PLACEHOLDER = "KEY_SEARCH_PLACEHOLDER"
        private const val KEY_TITLE = "KEY_TITLE"

        fun newInstance(
            title: String,
            externalValuesUrl: String,
            onSelectedValue: ((SelectedValue) -> Unit)?,
            searchPlacehoder: String?
        ): SelectExternalBottomSheet {
            val args = Bundle()
            args.putString(KEY_EXTERNAL_VALUES_URL, externalValuesUrl)
            args.putString(KEY_TITLE, title)
            // The placeholder is stored only when it is non-empty, so searchPlaceholder reads null
            // for both null and "".
            if (!searchPlacehoder.isNullOrEmpty()) {
                args.putString(KEY_SEARCH_PLACEHOLDER, searchPlacehoder)
            }

            return SelectExternalBottomSheet()
                .also { fragment ->
                    fragment.arguments = args
                    // The callback is set on the instance itself rather than put in the Bundle.
                    fragment.onSelectedValue = onSelectedValue
                }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: SelectExternalVM
    private lateinit var radioButtonsController: RadioButtonsController

    private val animator: ViewAnimator by bindView(R.id.animator)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    private val errorView: ErrorView by bindView(UiR.id.error)

    private val searchDebouncer = CheckedValueFilter()
    /**
     * This holds the full list from the last Data state. Search always filters this list, not the
     * controller's current values, so clearing the query brings every entry back.
     */
    private var selectedValues: List<CatalogCheckedValue> = emptyList()
    private var onSelectedValue: ((SelectedValue) -> Unit)? = null

    /**
     * On first access this throws IllegalStateException if the arguments lack the URL. That first
     * access happens in setUpViewModel.
     */
    val externalValuesUrl by lazy {
        arguments?.getString(KEY_EXTERNAL_VALUES_URL)
            ?: error("Should be set external values url for BottomSheetSelectExternalFragment")
    }

    val searchPlaceholder by lazy {
        arguments?.getString(KEY_SEARCH_PLACEHOLDER, null)
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.view_bottomsheet_external_values
    }

    override fun getTitleText(): String {
        return arguments?.getString(KEY_TITLE) ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setSheetHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setDraggable(true)
    }

    /**
     * setUpRecycler must run before setUpViewModel, because an observer may call render at once
     * and render uses radioButtonsController. The retry lambda reads viewModel only when it is
     * invoked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindRetry()
        setUpRecycler()
        setUpViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection runs in onCreate, before onViewCreated needs viewModelFactory.
        TaxonomyExternalComponents.factory()
            .create(fragmentDependencies().get(ListingFeatureDependencies::class.java) as ListingFeatureDependencies)
            .inject(this)
    }

    private fun bindRetry() {
        errorView.setOnRetryListener { viewModel.setUp(externalValuesUrl) }
    }

    private fun setUpRecycler() {
        radioButtonsController = RadioButtonsController(this, true, searchPlaceholder)
        recycler.adapter = radioButtonsController.adapter
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectExternalVM::class.java)
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
        // An emission whose data is null is ignored and leaves the sheet open.
        viewModel.selectedValue.observe(viewLifecycleOwner) { resource ->
            resource.data?.let { catalogValue ->
                onSelectedValue?.invoke(SelectedValue(catalogValue.label, catalogValue.value))
                dismissAllowingStateLoss()
            }
        }
        // Each time a view is created, the values are requested again.
        viewModel.setUp(externalValuesUrl)
    }

    /**
     * This finds the child's index by ID. For example, with children [progress, error, recycler],
     * showChild(recycler) gives index 2. It returns early if that child is already shown, and it
     * throws if no child has the ID.
     */
    private fun showChild(@IdRes viewId: Int) {
        val viewIndex = animator.children.indexOfFirst { it.id == viewId }

        if (animator.displayedChild == viewIndex) {
            return
        }

        if (viewIndex < 0) {
            throw IllegalArgumentException("View with ID $viewId not found.")
        }

        animator.displayedChild = viewIndex
    }

    fun render(state: SelectExternalVM.State) {
        when (state) {
            is SelectExternalVM.State.Loading -> {
                showChild(UiR.id.progress)
            }
            is SelectExternalVM.State.Error -> {
                showChild(UiR.id.error)
                // An Error whose throwable is null still shows the error child, but it skips
                // setupError.
                errorView.setupError(state.error ?: return)
            }
            is SelectExternalVM.State.Data -> {
                val loadedValues = state.values.toMutableList()
                // Nothing came back: offer a single "all values" choice
                if (loadedValues.isEmpty()) {
                    // This placeholder has an empty value and a null catalogValue, so selecting it
                    // only dismisses the sheet, without invoking the callback.
                    loadedValues.add(
                        CatalogCheckedValue(
                            getString(ResourcesR.string.taxonomy_all_values),
                            false,
                            "",
                            null
                        )
                    )
                }
                showChild(R.id.recycler)
                // The controller and selectedValues each get their own copy, so filtered lists
                // pushed to the controller never change the full list.
                radioButtonsController.values = loadedValues.toMutableList()
                selectedValues = loadedValues.toMutableList()
            }
        }
    }

    /**
     * The query is filtered against the full loaded list, and the result replaces the controller's
     * values.
     */
    override fun onSearchQueryChanged(searchQuery: String?) {
        searchDebouncer.filterValues(
            searchQuery,
            selectedValues
        ) { radioButtonsController.values = it.toMutableList() }
    }

    override fun onValueSelected(checkedValue: CheckedValue<*>) {
        // A value that is not a CatalogCheckedValue, or that has no catalogValue, closes the sheet
        // without reporting anything.
        val value = (checkedValue as? CatalogCheckedValue)?.catalogValue
        if (value == null) {
            dismissAllowingStateLoss()
        } else {
            viewModel.selectValue(value)
        }
    }
}
