/*
 * Shows a list of filter items for one filter type and opens a parameter bottom sheet when an item
 * is tapped. The filter type and param keys come from the arguments Bundle written by
 * createInstance. onSetupViews injects the view model factory, the sheet factory and the tracker
 * through a Dagger component. onViewCreated then wires the toolbar, gives the controller's adapter
 * to the RecyclerView, subscribes to filterData and passes the filter params to the view model.
 * Each emitted FilterData sets the toolbar title and the controller's items, and controller clicks
 * come back through FilterActionListener.
 */
package by.zalrezo.filter.ui.multiple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.analytics11.FiltersAnalyticsTracker
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.navigation.FilterConfig
import by.zalrezo.filter.R
import by.zalrezo.filter.data.FilterTypeParcelable
import by.zalrezo.filter.data.toFilterTypeParcelable
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import by.zalrezo.filter.filter.getFilterTypeKey
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.filters.FilterParameterSheets
import by.zalrezo.filter.ui.multiple.adapter.MultipleFiltersController
import by.zalrezo.taxonomy.ParameterValue
import javax.inject.Inject

class MultipleFiltersFragment : ViewBindingFragment(), MultipleFiltersController.FilterActionListener {
    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var filtersFragmentFactory: FilterParameterSheets

    @Inject
    lateinit var tracker: FiltersAnalyticsTracker

    private val toolbar: Toolbar by bindView(by.zalrezo.re.ui.R.id.toolbar)
    private val recycler: RecyclerView by bindView(R.id.recycler)
    /**
     * Created with this fragment as its listener, so the item callbacks below arrive from this
     * controller.
     */
    private val controller =
        MultipleFiltersController(this)

    /**
     * Lazily read from arguments; throws if no filter type was stored, so instances have to come
     * from createInstance.
     */
    private val filterType: FilterConfig.FilterType by lazy {
        readFilterType(this)
    }

    private val paramKeys: List<String> by lazy {
        readParamKeys(this)
    }

    /**
     * The factory is the injected viewModelProvider, so this delegate must not be read before
     * onSetupViews has injected it, or the lateinit access throws.
     */
    val viewModel: MultipleFiltersViewModel by viewModels {
        provideViewModelFactory(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.filter_grouped_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupRecycler()
        observeViewModel()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // The feature dependencies are looked up by class from fragmentDependencies() and cast;
        // the built component fills the three @Inject fields.
        DaggerFilterComponent.factory()
            .create(
                fragmentDependencies().get(FilterFeatureDependencies::class.java) as FilterFeatureDependencies
            )
            .inject(this)
    }

    override fun onItemClicked(addressItem: FilterItem.Address) {
        showParameterDialog(addressItem.parameterValue.name)
        // Reports the tapped field with the item's address as its value.
        tracker.trackFilterField(addressItem.parameterValue.name, addressItem.address)
    }

    override fun onValueSelected(parameterValue: ParameterValue) {
        // Unlike the other callbacks, this clears the value instead of opening a sheet, and it
        // reports the field with a null value.
        viewModel.clearValue(parameterValue)
        tracker.trackFilterField(parameterValue.name, null)
    }


    override fun onItemClicked(selectItem: FilterItem.Select) {
        showParameterDialog(selectItem.parameterValue.name)
        tracker.trackFilterField(
            selectItem.parameterValue.name,
            selectItem.parameterValue.value
        )
    }

    override fun onListSelected(parameterValue: ParameterValue.List) {
        showParameterDialog(parameterValue.name)
        tracker.trackFilterField(parameterValue.name, parameterValue.value)
    }


    private fun setupToolbar() {
        toolbar.apply {
            navigationIcon = this@MultipleFiltersFragment.context?.let {
                ContextCompat.getDrawable(
                    it,
                    R.drawable.filter_ic_close_bold
                )
            }.apply {
                this?.setTint(
                    ContextCompat.getColor(
                        requireContext(),
                        by.zalrezo.re.ui.R.color.primary_text
                    )
                )
            }
            setNavigationIcon(R.drawable.filter_ic_close_bold)
            // Closing finishes the host Activity, not only this fragment.
            setNavigationOnClickListener {
                activity?.finish()
            }
        }
    }

    private fun setupRecycler() {
        recycler.adapter = controller.adapter
    }

    private fun observeViewModel() {
        // The observer is bound to viewLifecycleOwner, so it is dropped with the view and
        // registered again, together with setFilterParams, each time a new view is created.
        viewModel.filterData.observe(viewLifecycleOwner) { renderState(it) }
        viewModel.setFilterParams(filterType, paramKeys)
    }

    private fun renderState(state: MultipleFiltersViewModel.FilterData) {
        // Only the title and the item list are taken from each state.
        toolbar.title = state.title
        controller.setData(state.filterItems)
    }

    private fun showParameterDialog(parameterName: String?) {
        // A null or empty name opens nothing; for example, an item whose parameterValue.name is
        // empty is still reported to the tracker by its caller but shows no sheet.
        if (!parameterName.isNullOrEmpty()) {
            // Skipped when the fragment has no context, such as after detaching.
            context?.let {
                // Market filters open the sheet with the market theme
                val theme = if (filterType == FilterConfig.FilterType.MarketFilterKind) {
                        by.zalrezo.re.ui.R.style.Theme_Zalrezo_Market
                } else {
                    null
                }
                // The factory may return null, in which case nothing is shown; the fixed tag names
                // the sheet inside childFragmentManager.
                filtersFragmentFactory.createParameterSheet(
                    it,
                    filterType.getFilterTypeKey(),
                    parameterName,
                    theme
                )
                    ?.show(
                        childFragmentManager,
                        "TAG_DIALOG_BOTTOMSHEET"
                    )
            }
        }
    }

    companion object FragmentFactory {
        fun createInstance(
            filterType: FilterConfig.FilterType,
            paramKeys: List<String>
        ): MultipleFiltersFragment {
            // These keys must match those read by readFilterType and readParamKeys; the list is
            // copied into an ArrayList because putStringArrayList accepts only that type.
            val args = Bundle().apply {
                putStringArrayList("KEY_PARAM_KEYS", ArrayList(paramKeys))
                putParcelable("KEY_FILTER_TYPE", filterType.toFilterTypeParcelable())
            }
            return MultipleFiltersFragment().apply {
                arguments = args
            }
        }

        private fun readFilterType(fragment: MultipleFiltersFragment): FilterConfig.FilterType {
            return fragment.arguments?.getParcelable<FilterTypeParcelable?>("KEY_FILTER_TYPE")
                ?.filterType
                ?: throw RuntimeException("Filter type must be set,")
        }

        private fun readParamKeys(fragment: MultipleFiltersFragment): List<String> {
            // Missing arguments or a missing key give an empty list.
            return fragment.arguments?.getStringArrayList("KEY_PARAM_KEYS") ?: emptyList()
        }

        private fun provideViewModelFactory(fragment: MultipleFiltersFragment): ViewModelProvider.Factory {
            // Returns the field injected in onSetupViews, so calling this earlier throws.
            return fragment.viewModelProvider
        }
    }
}
