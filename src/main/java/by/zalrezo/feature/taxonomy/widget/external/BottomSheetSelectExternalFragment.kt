/*
 * Shows a bottom sheet that loads selectable values from a URL in its arguments through
 * SelectExternalVM and lists them as radio buttons. Each view-model state switches a ViewAnimator
 * between its loading, error and list children. A Content state fills the RadioButtonsController
 * and is also kept in originalValues, which search queries filter through CatalogFilter. A picked
 * value goes to the view model, and its closeScreen event passes label and value to the callback
 * from newInstance, then dismisses the sheet. The view model is created in onViewCreated, before
 * retry or selection can reach it.
 */
package by.zalrezo.feature.taxonomy.widget.external

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewAnimator

import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import by.zalrezo.feature.taxonomy.R
import by.zalrezo.feature.taxonomy.data.entity.CatalogCheckedValue
import by.zalrezo.feature.taxonomy.di.TaxonomyFeatureComponents
import by.zalrezo.feature.taxonomy.di.TaxonomyFeatureDependencies
import by.zalrezo.re.ui.adapter.RadioButtonsController
import by.zalrezo.re.ui.data.CheckedValue
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetFragment
import by.zalrezo.re.ui.widget.error.ErrorView
import dependencies.DependencyLocator
import javax.inject.Inject
import search.CatalogFilter
import selection.SelectedValue

class BottomSheetSelectExternalFragment : BaseBottomSheetFragment(), RadioButtonsController.SelectionListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val recycler by bindView<RecyclerView>(R.id.recycler)
    private val errorView by bindView<ErrorView>(by.zalrezo.re.ui.R.id.errorView)

    private val filter = CatalogFilter()

    /**
     * Set only by newInstance and not stored in the arguments bundle, so a fragment the system
     * recreates has it null and a pick then just dismisses.
     */
    private var onSelectedValue: ((SelectedValue) -> Unit)? = null

    /**
     * Holds the full list from the last Content state, so each query is applied to the unfiltered
     * list rather than to what the controller currently shows.
     */
    private var originalValues: List<CatalogCheckedValue> = emptyList()

    private lateinit var radioButtonsController: RadioButtonsController

    private lateinit var viewModel: SelectExternalVM

    /**
     * Read once on first use; a missing argument throws, which happens at the first setUp call in
     * setUpViewModel.
     */
    private val externalValuesUrl: String by lazy {
        arguments?.getString(KEY_EXTERNAL_VALUES_URL)
            ?: throw IllegalStateException("Should be set external values url for BottomSheetSelectExternalFragment")
    }

    override fun getLayout() = R.layout.fragment_bottom_sheet_select_external

    override fun getTitle(): String = arguments?.getString(KEY_TITLE) ?: ""

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHeight(FrameLayout.LayoutParams.MATCH_PARENT)
        setScrollLocked(true)
    }

    override fun onInject() {
        super.onInject()
        TaxonomyFeatureComponents.builder()
            .dependencies(
                DependencyLocator.from(this).get(TaxonomyFeatureDependencies::class.java) as TaxonomyFeatureDependencies
            )
            .inject(this)
    }

    /**
     * The query goes to the controller first, then the filtered list comes back through the
     * callback and replaces the controller's values.
     */
    override fun onSearch(searchQuery: String?) {
        radioButtonsController.query = searchQuery
        filter.filterValues(searchQuery, originalValues) {
            radioButtonsController.setValues(it.toMutableList())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpBinding()
        setUpRecycler()
        setUpViewModel()
    }

    private fun setUpBinding() {
        // Retry reruns the same load with the same URL, which moves the state back through
        // Loading.
        errorView.setOnRetryListener {
            viewModel.setUp(externalValuesUrl)
        }
    }

    private fun setUpRecycler() {
        radioButtonsController = RadioButtonsController(this, true)
        recycler.adapter = radioButtonsController.adapter
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory).get(SelectExternalVM::class.java)
        // Observing with viewLifecycleOwner ties both observers to the view, so they stop when the
        // view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { setUpState(it) }
        viewModel.closeScreen.observe(viewLifecycleOwner) { e ->
            e.consume()?.let {
                onSelectedValue?.invoke(SelectedValue(it.label, it.value))
                dismissAllowingStateLoss()
            }
        }
        viewModel.setUp(externalValuesUrl)
    }

    private fun setUpState(state: SelectExternalVM.State) {
        when(state) {
            is SelectExternalVM.State.Loading -> {
                animator.setDisplayedChildId(by.zalrezo.re.ui.R.id.loading)
            }
            is SelectExternalVM.State.Error -> {
                animator.setDisplayedChildId(by.zalrezo.re.ui.R.id.errorView)
                errorView.setupError(state.error)
            }
            is SelectExternalVM.State.Content -> {
                val items = state.items.toMutableList()
                // An empty result becomes a single row carrying the empty_values label, so the
                // list is never shown blank.
                if (items.isEmpty()) {
                    val label = getString(by.zalrezo.resources.R.string.empty_values)
                    items.add(CatalogCheckedValue(label, false, "", null))
                }
                animator.setDisplayedChildId(R.id.recycler)
                radioButtonsController.setValues(items.toMutableList())
                // A separate copy from the one given to the controller, so later changes to the
                // controller's list do not alter the search source.
                originalValues = items.toMutableList()
            }
        }
    }

    // Shows the child view with the given id; fails if the animator has no such child.
    private fun ViewAnimator.setDisplayedChildId(id: Int) {
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild == index) return
        require(index >= 0) { "View with ID $id not found." }
        displayedChild = index
    }

    override fun selectedValue(checkedValue: CheckedValue<*>) {
        val value = (checkedValue as? CatalogCheckedValue)?.value
        // viewModel::selectedValue returns Unit, which is never null, so the sheet is dismissed
        // here only when the item is not a CatalogCheckedValue or its value is null.
        value?.let(viewModel::selectedValue) ?: dismissAllowingStateLoss()
    }

    companion object {
        private const val KEY_EXTERNAL_VALUES_URL = "KEY_EXTERNAL_VALUES_URL"
        private const val KEY_TITLE = "KEY_TITLE"

        fun newInstance(
            title: String,
            externalValuesUrl: String,
            onSelectedValue: ((SelectedValue) -> Unit)?
        ): BottomSheetSelectExternalFragment {
            return BottomSheetSelectExternalFragment()
                .apply {
                    // The URL and title go into the arguments bundle and so survive recreation,
                    // unlike the callback.
                    arguments = bundleOf(
                        KEY_EXTERNAL_VALUES_URL to externalValuesUrl,
                        KEY_TITLE to title
                    )
                    this.onSelectedValue = onSelectedValue
                }
        }
    }
}
