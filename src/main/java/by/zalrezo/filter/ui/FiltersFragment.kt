/*
 * Shows the search filter screen. A list driven by FilterParamsController and a Compose bar with
 * two bottom buttons both draw their state from FiltersVM. Each callback from the list goes to the
 * view model, opens a bottom sheet for one parameter, or starts another activity, and most also
 * report to the filter tracker. LiveData events from the view model drive progress, snackbars,
 * dialogs, navigation and finishing the host. The searchTracked flag is shared by the change,
 * apply and destroy paths, so a FilterLeftEvent is sent when a change was made but not applied.
 */
package by.zalrezo.filter.ui

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.R
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.filter.data.FilterTypeParcelable
import by.zalrezo.filter.data.toFilterTypeParcelable
import by.zalrezo.filter.filter.getFilterTypeKey
import filter.params.findCheckedItem
import app.di4.fragmentDependencies
import by.zalrezo.filter.ui.adapter.FilterParamsController
import by.zalrezo.filter.ui.category.CategoryActivity
import by.zalrezo.filter.ui.data.FilterItem
import by.zalrezo.filter.ui.data.ParamCheckedValue
import by.zalrezo.filter.ui.filters.FilterParameterSheets
import by.zalrezo.filter.ui.filters.FiltersVM
import by.zalrezo.filter.ui.location.LocationActivity
import by.zalrezo.filter.ui.multiple.MultipleFiltersActivity
import by.zalrezo.filter.ui.widget.chips.data.FilterChips
import by.zalrezo.re.ui.R as ReR
import by.zalrezo.re.ui.widget.bottomsheet.BaseBottomSheetDialogFragment
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment as MessageDialogFragment
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R as ResR
import by.zalrezo.taxonomy.ParameterValue
import analytics.AnalyticsTracker
import app.device.LocaleSource
import app.mediator.FeatureProvider
import filter.compose.BottomButtonsView
import app.navigation.FilterConfig.FilterType
import app.theme.tokens.ZalrezoTheme as AppTheme
import javax.inject.Inject
import app.analytics9.getAnalyticsData
import app.analytics11.FilterChangeStartedEvent
import app.analytics11.FilterLeftEvent
import app.analytics11.FiltersAnalyticsTracker
import disclaimer.DeliveryOverBelarusSheet
import app.fragment.ViewBindingFragment
import filter.di.DaggerFilterComponent
import filter.di.FilterDependencies as FilterFeatureDependencies
import ui.snackbar.SnackbarHelper

/**
 * Implements every list callback of FilterParamsController.Listener. The injected fields must be
 * set through onInject before onViewCreated runs, because observeViewModel reads viewModelFactory
 * there.
 */
internal class FiltersFragment : ViewBindingFragment(), FilterParamsController.Listener {

    private val recycler: RecyclerView by bindView(R.id.recycler)

    /**
     * Holds the Compose content built in setUpButtons; the view is looked up by id through
     * bindView.
     */
    val composeBottomButtonContainer: ComposeView by bindView(R.id.composeBottomButtonContainer)

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var analytics: LocaleSource
    @Inject
    lateinit var filterTracker: FiltersAnalyticsTracker
    @Inject
    lateinit var tracker: AnalyticsTracker
    @Inject
    lateinit var mediator: FeatureProvider
    @Inject
    lateinit var filtersFragmentFactory: FilterParameterSheets

    /**
     * Set in observeViewModel during onViewCreated. setUpButtons, the listener callbacks and the
     * activityLauncher result all read it, so none of them may run before that.
     */
    private lateinit var filtersVM: FiltersVM
    /**
     * Created in setUpRecycler; stays null until then, and the safe calls let updateFilterItems do
     * nothing before it exists.
     */
    private var paramsController: FilterParamsController? = null

    // True after a filter change was tracked and until the filter is applied.
    private var searchTracked: Boolean = false

    /**
     * Read from the arguments on first use and never again. If the argument is missing it throws,
     * so a fragment made without createWithFilterType fails the first time filterType is needed,
     * for example in observeViewModel.
     */
    private val filterType: FilterType by lazy {
        arguments?.getParcelable<FilterTypeParcelable>("KEY_FILTER_TYPE")?.filterType
            ?: throw RuntimeException("Filter type must be set,")
    }

    /**
     * Bundle.getString returns the default when the key is absent or holds null, so
     * newInstanceForUser, which passes a null source, ends up with an empty string here.
     */
    private val source: String by lazy {
        arguments?.getString("KEY_SOURCE", "") ?: ""
    }

    /**
     * Registered at construction because result launchers must be registered before the fragment
     * is created. Only the category screen launches through it. On RESULT_OK it opens the results
     * and clears searchTracked, so leaving afterwards does not report FilterLeftEvent.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK) {
            filtersVM.showAdverts()
            searchTracked = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation, a parameter sheet restored under the shared dialog tag is dismissed,
        // so stale sheets do not reappear.
        if (savedInstanceState != null) {
            dismissBottomSheet()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.filter_fragment_filters, container, false)
    }

    /**
     * The order matters. The adapter must exist before observeViewModel delivers data, and
     * setUpButtons reads filtersVM, which is only assigned in observeViewModel.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        observeViewModel()
        setUpButtons()
    }

    private fun dismissBottomSheet() {
        val fragment = childFragmentManager.findFragmentByTag("TAG_DIALOG_BOTTOMSHEET")
        (fragment as? BaseBottomSheetDialogFragment)?.dismiss()
    }

    private fun setUpRecycler() {
        paramsController = FilterParamsController(this@FiltersFragment)

        recycler.adapter = paramsController?.adapter
    }

    private fun observeViewModel() {
        // Scoped to this fragment, so the same view model instance survives configuration changes.
        filtersVM = ViewModelProvider(this, viewModelFactory).get(FiltersVM::class.java)
        with(filtersVM) {
            filterDataLiveData.observe(viewLifecycleOwner, Observer(::updateFilterItems))
            eventBus.observe(viewLifecycleOwner, Observer(::onLoadingChanged))
            directAdvertsEvent.observe(viewLifecycleOwner, Observer(::onFinishedEvent))
            showAdvertsEvent.observe(viewLifecycleOwner, Observer(::onOpenResultsEvent))
            tooManySearchesEvent.observe(viewLifecycleOwner, Observer(::showErrorIfAny))
            errorLiveData.observe(viewLifecycleOwner, Observer(::showErrorSnackbar))
            saveSearchSuccessEvent.observe(viewLifecycleOwner, Observer(::showSaveSearchSuccess))
            authRequiredEvent.observe(viewLifecycleOwner, Observer(::openMediatorScreen))
            // Called after all observers are attached, so data or events the view model publishes
            // in response reach the observers.
            initialize(filterType, source, getAnalyticsData())
        }
    }

    fun setUpButtons() {
        (activity as? FilterActivity)?.findViewById<View>(R.id.reset)?.setOnClickListener {
            filtersVM.resetFilter()
            filterTracker.trackResetFilters()
        }
        // Ties disposal of the composition to the view tree's lifecycle, so the content is rebuilt
        // along with the fragment's view.
        composeBottomButtonContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeBottomButtonContainer.setContent {
            // Nothing is drawn until both button states are non-null. The advert button state is
            // collected only once the save-search state is non-null.
            val saveSearchState = filtersVM.saveSearchButtonState.collectAsState().value
            if (saveSearchState != null) {
                val showAdvertState = filtersVM.showAdvertButtonState.collectAsState().value
                if (showAdvertState != null) {
                    AppTheme {
                        BottomButtonsView(
                            saveSearchState,
                            showAdvertState,
                            onSaveSearchButtonClick = { filtersVM.saveSearch() },
                            onShowAdvertsButtonClick = {
                                filtersVM.showAdverts()
                                filterTracker.trackFilterSubmit(filterType)
                                searchTracked = false
                            },
                        )
                    }
                }
            }
        }
    }

    private fun updateFilterItems(it: FiltersVM.FilterData) {
        // The booking callback and the mediator are passed along with every update, not only the
        // items.
        paramsController?.setData(it.filterItems, filtersVM.getBookingBallBack(), mediator)
    }

    private fun onLoadingChanged(isLoading: Boolean) {
        setActivityProgress(isLoading)
    }

    private fun onFinishedEvent(notUsed: Unit) {
        (activity as? FilterActivity)?.finish()
    }

    /**
     * Opens the listing screen, then finishes the host only if it is a FilterActivity. A detached
     * fragment, which has no context, does neither.
     */
    private fun onOpenResultsEvent(notUsed: Unit) {
        context?.let { context ->
            context.startActivity(mediator.mediatorApi.listing(context))
            (activity as? FilterActivity)?.finish()
        }
    }

    /**
     * Used for the too-many-searches event. The dialog shows only when the resource carries
     * non-null content.
     */
    private fun showErrorIfAny(resource: Resource<*>) {
        if (resource.content() != null) {
            showTooManySearchesDialog()
        }
    }

    private fun showErrorSnackbar(resource: Resource<Throwable>) {
        resource.content()?.let {
            SnackbarHelper.showErrorInView(
                view,
                it,
                0
            )?.show()
        }
    }

    /**
     * The success snackbar appears only when the event carries content. The text comes from
     * resources, not from the event.
     */
    private fun showSaveSearchSuccess(resource: Resource<*>) {
        if (resource.content() != null) {
            SnackbarHelper.showTextInView(
                view,
                getString(ResR.string.save_search_success),
                0
            )?.show()
        }
    }

    /**
     * Any authRequired event opens the main screen from the mediator; the resource's content is
     * not read.
     */
    private fun openMediatorScreen(resource: Resource<*>) {
        context?.let {
            it.startActivity(mediator.mediatorApi.mainScreen(it))
        }
    }

    private fun setActivityProgress(progress: Boolean) {
        (activity as? FilterActivity)?.setProgressVisible(progress)
    }

    /**
     * Hides the keyboard whenever the fragment pauses, so it does not stay open over the next
     * screen.
     */
    override fun onPause() {
        super.onPause()
        Android.hideKeyboard(activity)
    }

    /**
     * A change that was tracked but never applied by the time the fragment is destroyed is
     * reported as the user leaving the filter.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (searchTracked) {
            tracker.track(FilterLeftEvent())
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from a launched activity reports the screen as opened
        // again.
        filterTracker.trackFiltersOpened()
    }

    fun onDeliveryInfoClick() {
        DeliveryOverBelarusSheet.newInstance().show(childFragmentManager, null)
    }

    override fun onSearchSubmitted() {
        filterTracker.trackFilterSubmit(filterType)
        filtersVM.showAdverts()
    }

    /**
     * Only the first change since the last apply is reported; later changes leave the flag set and
     * send nothing.
     */
    fun onFilterChanged() {
        if (!searchTracked) {
            tracker.track(FilterChangeStartedEvent())
            searchTracked = true
        }
    }

    /**
     * The location screen is started without a result callback. The field is tracked even when
     * there is no context and nothing opens.
     */
    override fun onRegionClick(filterItem: FilterItem.Region) {
        context?.let { context ->
            context.startActivity(LocationActivity.newIntent(context, filterItem.name, source, filterType))
        }
        filterTracker.trackFilterField(filterItem.parameterValue.name, filterItem.parameterValue.value)
    }

    override fun onRangeSelected(parameterValue: ParameterValue.RangeValue) {
        showParameterBottomSheet(parameterValue.name)
        filterTracker.trackFilterField(parameterValue.name, parameterValue.value)
    }

    override fun onChecked(isChecked: Boolean) {
        filtersVM.changeSearchByTitle(isChecked)
        filterTracker.trackFilterField("search_by_title", isChecked)
    }

    override fun onItemClicked(addressItem: FilterItem.Address) {
        showParameterBottomSheet(addressItem.parameterValue.name)
        filterTracker.trackFilterField(addressItem.parameterValue.name, addressItem.address)
    }

    fun onExitClick() {
        context?.let { it.startActivity(mediator.mediatorApi.mainScreen(it)) }
        activity?.finish()
    }

    override fun onValueSelected(parameterValue: ParameterValue) {
        // Tracked with a null value, which marks the field as cleared.
        filtersVM.clearValue(parameterValue)
        filterTracker.trackFilterField(parameterValue.name, null)
    }

    override fun onInputChanged(parameterValue: ParameterValue, text: String?) {
        filtersVM.onInputChange(parameterValue.name, text)
    }

    override fun onMoreFiltersRequested() {
        filtersVM.onSecondaryAction()
    }

    override fun onParamChecked(parameterValue: ParameterValue.SingleValue, value: ParamCheckedValue?) {
        // Nothing is selected if the checked value is null or findCheckedItem finds no match. A
        // match is sent as a copy of the parameter with that single selection.
        value?.let { parameterValue.findCheckedItem(it) }?.let {
            filtersVM.selectValue(parameterValue.copy(single = it))
        }
    }

    override fun onParameterChecked(isChecked: Boolean, parameterValue: ParameterValue.BoolValue) {
        // The tracker gets the value of the parameter as it was passed in, not the value after
        // withSelection.
        filtersVM.selectValue(parameterValue.withSelection(isChecked))
        filterTracker.trackFilterField(parameterValue.name, parameterValue.value)
    }

    override fun onLinkClicked(url: String) {
        context?.let { context ->
            startActivity(WebViewActivity.createIntent(context, url))
        }
    }

    override fun onPriceChanged(priceParameter: ParameterValue.RangeInputValue, from: String, to: String) {
        filtersVM.onPriceRangeChanged(priceParameter, from, to)
    }

    override fun onCounterChanged(counter: FilterItem.Guests.Counter) {
        filtersVM.chooseBookingChildGuestsAge(counter)
    }

    override fun onGuestsChanged(guests: Map<Int, Int>) {
        filtersVM.onBookingGuestsChanged(guests)
    }

    override fun onViewSelected(displayView: DisplayView) {
        filtersVM.changeDisplayView(displayView)
    }

    /**
     * Passes the full list of checked chip values plus the collapsed state; the view model decides
     * how to apply them.
     */
    override fun onChipsChanged(values: List<ParamCheckedValue>, chipsItem: FilterItem.Chips, isCollapsed: Boolean) {
        filtersVM.selectStarFilterItems(values, chipsItem, isCollapsed)
    }

    override fun onClear(filterItem: FilterItem.MultipleFilters) {
        filtersVM.onDeleteMultipleFilters(filterItem.paramKeys)
    }

    /**
     * Unlike the other launched screens, the category screen goes through activityLauncher, so its
     * RESULT_OK applies the filter right away.
     */
    override fun onCategorySelected(parameterValue: ParameterValue.SingleValue) {
        context?.let {
            activityLauncher.launch(CategoryActivity.createIntent(it, filterType, source, false))
        }
        filterTracker.trackFilterField(parameterValue.name, parameterValue.value)
    }

    override fun onItemClicked(selectExternal: FilterItem.SelectExternal) {
        showParameterBottomSheet(selectExternal.parameterValue.name)
    }

    override fun onItemClick(filterItem: FilterItem.MultipleFilters) {
        // requireContext throws if the fragment is detached, while most other launches skip the
        // work when the context is null.
        startActivity(MultipleFiltersActivity.createIntent(requireContext(), filterType, filterItem.paramKeys))
    }

    override fun onListSelected(parameterValue: ParameterValue.List) {
        showParameterBottomSheet(parameterValue.name)
        filterTracker.trackFilterField(parameterValue.name, parameterValue.value)
    }

    override fun onReTypeSelected(reTypeChip: FilterItem.ReTypeChips.ReTypeChip) {
        filtersVM.onReTypeSelected(reTypeChip)
    }

    override fun onChipClicked(chip: FilterChips.Chip) {
        filtersVM.removeChip(chip)
    }

    override fun onRangeInputClick(rangeInput: FilterItem.RangeInput) {
        val parameterValue = rangeInput.parameterValue
        showParameterBottomSheet(parameterValue.name)
        filterTracker.trackFilterField(parameterValue.name, parameterValue.value)
    }

    override fun onRangeClick(rangeInput: FilterItem.CalendarRange) {
        val parameterValue = rangeInput.parameterValue
        showParameterBottomSheet(parameterValue.name)
        filterTracker.trackFilterField(parameterValue.name, parameterValue.value)
    }

    override fun onItemClicked(selectItem: FilterItem.Select) {
        val parameterValue = selectItem.parameterValue
        showParameterBottomSheet(parameterValue.name)
        filterTracker.trackFilterField(parameterValue.name, parameterValue.value)
    }

    override fun onSearchChanged(searchQuery: String?) {
        // The free-text query goes through the same input path as named parameters, under the
        // fixed key "query".
        filtersVM.onInputChange("query", searchQuery)
    }

    /** The search field's focus change; this screen's code gives it nothing to do. */
    override fun onSearchFocusChanged() = Unit

    /** The region placeholder row; this screen's code gives it nothing to do. */
    override fun onClick() = Unit

    /** The traveling disclaimer row; this screen's code gives it nothing to do. */
    override fun onFetchFilters() = Unit

    /**
     * The currencies parameter may be null; the view model receives it as is, together with the
     * currency code.
     */
    override fun onCurrencyChanged(currenciesParameter: ParameterValue.SingleValue?, currency: String) {
        filtersVM.chosenCurrency(currenciesParameter, currency)
    }

    /**
     * Does nothing for a null or empty name, or without a context. The market filter type gets its
     * own theme, and other types pass null. If the factory returns null, no sheet is shown. The
     * tag is the one dismissBottomSheet looks up after recreation.
     */
    fun showParameterBottomSheet(parameterName: String?) {
        if (!parameterName.isNullOrEmpty()) {
            context?.let { context ->
                val styleThemeResId = if (filterType == FilterType.MarketFilterKind) {
                    ReR.style.Theme_Zalrezo_Market
                } else null
                filtersFragmentFactory.createParameterSheet(context, filterType.getFilterTypeKey(), parameterName, styleThemeResId)
                    ?.show(childFragmentManager, "TAG_DIALOG_BOTTOMSHEET")
            }
        }
    }

    override fun onInject() {
        super.onInject()
        // Builds the filter component from the dependencies in the host's map and injects this
        // fragment. The cast fails if the entry is absent or has another type.
        DaggerFilterComponent.factory()
            .create(fragmentDependencies()[FilterFeatureDependencies::class.java] as FilterFeatureDependencies)
            .inject(this)
    }

    fun showTooManySearchesDialog() {
        // An empty title with one button, which just dismisses the dialog.
        MessageDialogFragment.newInstance(
            "",
            getString(ResR.string.too_many_searches),
            getString(ResR.string.understand),
        ).setOnPositiveListener { dialog, _ ->
            dialog?.dismiss()
        }.show(childFragmentManager, null)
    }

    companion object {
        /**
         * Uses BlackSearchType with the given source.
         */
        fun newInstanceForSource(source: String): FiltersFragment =
            createWithFilterType(FilterType.BlackSearchType, source)

        /**
         * Uses MarketFilterKind, which is also the type that gets the market theme in parameter
         * sheets.
         */
        fun newInstanceForSearch(source: String): FiltersFragment =
            createWithFilterType(FilterType.MarketFilterKind, source)

        /**
         * Stores the source and the parcelable filter type under the keys that the lazy filterType
         * and source read. Fragments made in any other way have no filter type and throw on first
         * use.
         */
        fun createWithFilterType(filterType: FilterType, source: String?): FiltersFragment {
            val fragment = FiltersFragment()
            val arguments = Bundle()
            arguments.putString("KEY_SOURCE", source)
            arguments.putParcelable("KEY_FILTER_TYPE", filterType.toFilterTypeParcelable())
            fragment.arguments = arguments
            return fragment
        }

        /**
         * Uses a FiltersType carrying the user id and no source, which the source property reads
         * as an empty string.
         */
        fun newInstanceForUser(userId: String): FiltersFragment =
            createWithFilterType(FilterType.FiltersType(userId), null)
    }
}
