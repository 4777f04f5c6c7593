/*
 * Sets up the market listing screen and keeps it in step with MarketListingVM. The companion's
 * builders store the listing type, query and source as arguments. The fragment reads them lazily
 * and hands them to loadFirstAdverts, after all observers are registered. setUpViews ties the
 * RecyclerView to a ListingController and a Paginator, which exist only between view creation and
 * onDestroyView. The observers then map the view model's states and one-shot events onto the
 * ViewAnimator's three children, the filter titles, snackbars, toasts and other screens. Taps from
 * cards, the footer, the search widget and pull-to-refresh go back into the view model or start
 * activities through mediator.
 */
package by.zalrezo.market.listing.ui

import analytics.AnalyticsTracker
import analytics.tracking.ListingTracker
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewAnimator
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.di.listing.DaggerListingComponent
import app.di.listing.ListingDependencies
import app.di4.fragmentDependencies
import app.mediator.FeatureProvider
import app.navigation.FilterConfig
import app.theme.tokens.ZalrezoTheme as AppTheme
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.core.android.utils.Paginator
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.market.listing.R
import by.zalrezo.market.listing.ui.adapter.ListingController
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.mediator.widget.FilterChipsWidget
import by.zalrezo.mediator.widget.SearchWidget
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.ribbons.ui.RibbonDecorator
import com.google.android.material.appbar.AppBarLayout
import filter.ui.PromoSelectionTitleView
import filter.ui.SearchQueryTitleView
import ui.snackbar.SnackbarHelper

/**
 * The market listing: the main screen's market tab (the general listing of the "ZALREZO_MARKET"
 * filter, opened through ListingFeatureBridge) and the content of the market ListingActivity (a
 * listing by query, a custom query or a saved search). What is listed comes from [viewModel]; the
 * fragment binds its states and forwards the user's actions.
 */
class MarketListingContentFragment : BaseFragment() {

    // Written by ListingFragmentMembersInjector, which sets these fields directly.
    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var mediator: FeatureProvider
    lateinit var listingTracker: ListingTracker
    lateinit var tracker: AnalyticsTracker
    /**
     * Supplies the basket link that openBasket opens and the current basket id that
     * onAdvertContact reads.
     */
    lateinit var basketRepository: BasketRepository
    lateinit var ribbonDecorator: RibbonDecorator
    lateinit var preferences: AppPreferences
    lateinit var basketCallbacks: BasketEcommerceTracker

    private val appBar by bindView<AppBarLayout>(R.id.appbar)
    private val searchWidget by bindView<SearchWidget>(R.id.searchWidget)
    private val filterChips by bindView<FilterChipsWidget>(R.id.filterChipsListing)
    private val searchByQueryTitle by bindView<ComposeView>(R.id.searchByQueryTitle)
    private val promoSelectionTitle by bindView<ComposeView>(R.id.promoSelectionTitle)
    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.swipeRefresh)
    /**
     * Holds the placeholder, mlAdverts and errorContent children, and renderState switches between
     * them by id through showChildWithId.
     */
    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val adverts by bindView<RecyclerView>(R.id.mlAdverts)
    private val errorView by bindView<ErrorView>(R.id.errorContent)

    /**
     * Created lazily on first access, so viewModelProvider must already be injected; onAttach does
     * that before any view callback runs.
     */
    internal val viewModel: MarketListingVM by viewModels { viewModelProvider }

    /**
     * Both are tied to the current view: setUpViews sets them and onDestroyView clears them, and
     * callers use ?. or return early when they are null.
     */
    private var listingController: ListingController? = null
    private var paginator: Paginator? = null

    // The first page's draw trace is finished once, by the first state rendered after it started.
    private var isFirstPageTraced = false

    /**
     * A missing argument falls back to GENERAL_LISTING, while a stored name that is not a constant
     * makes valueOf throw; create always stores a constant's name.
     */
    private val listingType: MarketListingVM.ListingType by lazy {
        MarketListingVM.ListingType.valueOf(
            arguments?.getString(KEY_LISTING_TYPE) ?: MarketListingVM.ListingType.GENERAL_LISTING.name
        )
    }

    /**
     * Falls back to OTHER when absent, read the same way as listingType.
     */
    private val source: ListingFeatureApi.Source by lazy {
        ListingFeatureApi.Source.valueOf(arguments?.getString(KEY_SOURCE) ?: ListingFeatureApi.Source.OTHER.name)
    }

    /**
     * May be null, for example Factory.newInstance(null); it is passed through to loadFirstAdverts
     * unchanged.
     */
    private val query: String? by lazy { arguments?.getString(KEY_QUERY) }

    private val isGeneralListing: Boolean
        get() = listingType == MarketListingVM.ListingType.GENERAL_LISTING

    override fun onAttach(context: Context) {
        // Injection comes first: the view model's factory is a lateinit field filled here.
        DaggerListingComponent.builder()
            .build(fragmentDependencies()[ListingDependencies::class.java] as ListingDependencies)
            .inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ml_fragment_listing_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first page's draw is timed from here to the first rendered state.
        listingTracker.startFirstPageTrace()
        // Reset on every new view, so a view rebuilt from the back stack times its own first page
        // again.
        isFirstPageTraced = false
        setUpViews()
        setUpViewModel()
        // Skipped when the view is rebuilt from saved state, so a configuration change does not
        // report another opening.
        if (savedInstanceState == null) {
            viewModel.trackListingOpened()
        }
    }

    override fun onResume() {
        super.onResume()
        // Listing views are reported only while the listing is on screen.
        viewModel.getLoggingFlag.value = true
    }

    override fun onPause() {
        // Cleared before super.onPause, mirroring onResume, which sets it after super.
        viewModel.getLoggingFlag.value = false
        super.onPause()
    }

    override fun onDestroyView() {
        // Detaches with the handle that Paginator.attach returned in setUpViews, before both
        // references are dropped.
        Paginator.detach(adverts, paginator)
        paginator = null
        listingController = null
        super.onDestroyView()
    }

    private fun setUpViews() {
        val controller = ListingController(controllerListener, ribbonDecorator, requireContext())
        listingController = controller
        adverts.layoutManager = LinearLayoutManager(adverts.context)
        adverts.adapter = controller.adapter
        // Item animations are off, so replacing the list in setAdverts does not animate.
        adverts.itemAnimator = null
        // Ties paging of adverts to the view model; the handle is kept only so onDestroyView can
        // detach it.
        paginator = Paginator.attach(adverts, viewModel)

        // The search widget and the filter chips edit the market filter, which only the general
        // listing lists.
        searchWidget.isVisible = isGeneralListing
        searchWidget.setFilterType(FilterConfig.FilterType.MarketFilterKind)
        searchWidget.setHomePage(isGeneralListing)
        // Opening the search collapses the app bar, with animation.
        searchWidget.setOnShowListener { appBar.setExpanded(false, true) }
        searchWidget.setOnBasketClickListener { basketId -> openBasket(basketId) }
        searchWidget.setOnFiltersButtonClickListener { openFilters() }
        // Hidden until bindFilterState shows it according to FilterState.isShowFilter.
        filterChips.isVisible = false
        viewModel.setFilterChipsWidget(filterChips.getInitializer())

        swipeRefresh.setOnRefreshListener {
            // Pull-to-refresh resets the adverts in the view model, then reloads, and re-expands
            // the app bar that scrolling or the search widget may have collapsed.
            viewModel.resetAdverts()
            viewModel.refresh()
            appBar.setExpanded(true)
        }
        // The full-screen error's retry and the footer's onRetry both call refresh.
        errorView.setOnRetryListener { viewModel.refresh() }

        // Disposes each composition when the view tree's lifecycle is destroyed rather than on
        // window detach, so content set in bindFilterState survives detach.
        searchByQueryTitle.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        promoSelectionTitle.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    private fun setUpViewModel() = with(viewModel) {
        // Each observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again for a new one.
        listingState.observe(viewLifecycleOwner, ::renderState)
        getDisplayView.observe(viewLifecycleOwner, ::applyDisplayView)
        getFilterState.observe(viewLifecycleOwner, ::bindFilterState)
        getPullToRefreshing().observe(viewLifecycleOwner) { swipeRefresh.isRefreshing = it }
        getLoadingState().observe(viewLifecycleOwner) { listingController?.showFooterProgress(it) }
        getLoadError().observe(viewLifecycleOwner) { listingController?.showFooterError(it != null) }
        // Only a non-null error shows a snackbar, and showErrorInView's result may be null, hence
        // ?.show.
        getPullToRefreshError().observe(viewLifecycleOwner) { error ->
            if (error != null) SnackbarHelper.showErrorInView(view, error)?.show()
        }
        // Events are unwrapped through getContentIfNotHandled, and a null result skips the action.
        openAdvertEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openAdvert(it) }
        }
        getErrorEvents().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { SnackbarHelper.showErrorInView(view, it)?.show() }
        }
        getToastEvents().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        getUpdateReminderEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // The dialog needs the host activity, so nothing is shown while the fragment is
                // detached.
                activity?.let { mediator.appUpdateNavigator.createDialog(it).show() }
            }
        }

        // Called once every observer is registered, so the first states are rendered.
        loadFirstAdverts(listingType, source, query)
    }

    private fun renderState(state: MarketListingVM.ListingState) {
        // States that arrive while there is no controller are dropped.
        val controller = listingController ?: return
        when (state) {
            is MarketListingVM.ListingState.Loading -> animator.showChildWithId(R.id.placeholder)
            is MarketListingVM.ListingState.Data -> {
                animator.showChildWithId(R.id.mlAdverts)
                controller.setAdverts(state.listingItems) {
                    // Scroll only once the new models are in the adapter.
                    if (state.isScrollTop) adverts.scrollToPosition(0)
                }
                // A Data state with no items leaves the trace open, so a later state finishes it;
                // Empty finishes it as a success at once.
                if (state.listingItems.isNotEmpty()) finishFirstPageTrace(true)
            }
            is MarketListingVM.ListingState.Empty -> {
                animator.showChildWithId(R.id.mlAdverts)
                controller.setAdverts(emptyList()) {}
                finishFirstPageTrace(true)
            }
            is MarketListingVM.ListingState.AdvertsError -> showError(state.error)
            is MarketListingVM.ListingState.Error -> showError(state.error)
        }
    }

    /**
     * A null error still switches to the error child but leaves errorView showing whatever was set
     * up before.
     */
    private fun showError(error: Throwable?) {
        animator.showChildWithId(R.id.errorContent)
        error?.let { errorView.setupError(it) }
        finishFirstPageTrace(false)
    }

    /**
     * Only the first call after onViewCreated reports. For example, Loading, then Data with items
     * reports true, and a later error reports nothing.
     */
    private fun finishFirstPageTrace(isSuccess: Boolean) {
        if (isFirstPageTraced) return
        isFirstPageTraced = true
        listingTracker.finishFirstPageLoad(isSuccess)
    }

    private fun applyDisplayView(displayView: DisplayView) {
        listingController?.changeDisplayView(displayView)
    }

    private fun bindFilterState(state: MarketListingVM.FilterState) {
        filterChips.isVisible = state.isShowFilter
        searchByQueryTitle.isVisible = state.isShowSearchByQueryTitle
        if (state.isShowSearchByQueryTitle) {
            // Both values are read when this state is bound and captured into the composition; a
            // null filterValue counts as false.
            val searchQuery = viewModel.getSearchQuery().orEmpty()
            val searchInTitlesOnly = viewModel.filterValue ?: false
            searchByQueryTitle.setContent {
                AppTheme {
                    SearchQueryTitleView(
                        searchQuery = searchQuery,
                        searchInTitlesOnly = searchInTitlesOnly,
                        showOption = true,
                        onSearchInTitlesOnly = { viewModel.onSearchByTitleClick(it) }
                    )
                }
            }
        }
        // setContent replaces the previous title's composition each time a state carries a title;
        // a null title only hides the view.
        val title = state.promoSelectionTitle
        promoSelectionTitle.isVisible = title != null
        if (title != null) {
            promoSelectionTitle.setContent { AppTheme { PromoSelectionTitleView(title = title) } }
        }
    }

    private fun openAdvert(data: MarketListingVM.OpenAdvertData) {
        // A fragment without a context is detached, so the tap is ignored.
        val context = context ?: return
        startActivity(mediator.advertViewFeatureApi.createAdvertIntent(context, data.advertId))
    }

    private fun openFilters() {
        val context = context ?: return
        // Logs "search" as where the filter click came from.
        listingTracker.logFilterClick("search")
        startActivity(mediator.filterConfig.newFilteredIntent(context, FilterConfig.FilterType.MarketFilterKind))
    }

    private fun openBasket(basketId: String) {
        val context = context ?: return
        startActivity(WebViewActivity.createIntent(context, basketRepository.getBasketLink(basketId)))
    }

    /**
     * The main screen's tab was reselected: back to the top of the list.
     */
    fun scrollToTop() {
        // The bound views are reachable only while the fragment has a view, so the call is ignored
        // before onCreateView and after onDestroyView.
        if (view == null) return
        adverts.scrollToPosition(0)
        appBar.setExpanded(true, true)
    }

    /**
     * The main screen opened the market tab on a query (a category, a search or a banner): the
     * general listing switches to it.
     */
    fun applySearchQuery(query: String, source: ListingFeatureApi.Source?) {
        viewModel.updateGeneralListing(query, source)
    }

    /**
     * What the list's cards and footer report: ListingController's one listener.
     */
    private val controllerListener = object : ListingController.Listener {

        override fun onRetry() {
            viewModel.refresh()
        }

        override fun onAdvertClick(analyticsAdvert: ListingAdvert) {
            viewModel.openAdvert(analyticsAdvert.advertId)
        }

        /**
         * A tap on a promoted (VIP) card also reports the promotion click.
         */
        override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) {
            // Taps on non-VIP cards report nothing here.
            if (analyticsAdvert.isVip) viewModel.trackPromotion(analyticsAdvert.id)
        }

        override fun onAdvertFavorite(advert: ListingAdvert) {
            viewModel.toggleFavorite(advert.advertId)
        }

        /**
         * The card's contact button of a basket advert opens the basket, as the search widget's
         * basket button does.
         */
        override fun onAdvertContact(advert: ListingAdvert) {
            // Reads the basket id's current value once; when there is none, nothing opens.
            basketRepository.observeBasketId().value?.let { openBasket(it) }
        }
    }

    // Switches to the child with the given id; fails if there is no such child.
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst gives -1 when no child has the id. The require check runs only when the
        // index differs from displayedChild, so a missing id fails instead of being set. Example:
        // errorContent at index 2 while index 0 is shown sets 2; calling it again does nothing.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    /**
     * Builds the fragment for the main screen's market tab: the general listing, optionally on a
     * query.
     */
    class Factory {
        /**
         * Same arguments as forQuery except the listing type, which is GENERAL_LISTING.
         */
        fun newInstance(query: String?): MarketListingContentFragment =
            create(MarketListingVM.ListingType.GENERAL_LISTING, query, ListingFeatureApi.Source.OTHER)
    }

    companion object {

        /**
         * Argument keys written by create and read back by the lazy listingType, query and source
         * properties.
         */
        private const val KEY_LISTING_TYPE = "KEY_LISTING_TYPE"

        private const val KEY_QUERY = "KEY_QUERY"

        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * Exposed as a static field so Java callers can reach it without Companion.
         */
        @JvmField
        val factory = Factory()

        private fun create(
            listingType: MarketListingVM.ListingType,
            query: String?,
            source: ListingFeatureApi.Source
        ) = MarketListingContentFragment().apply {
            // Enums are stored by name and turned back into constants with valueOf.
            arguments = bundleOf(
                KEY_LISTING_TYPE to listingType.name,
                KEY_QUERY to query,
                KEY_SOURCE to source.name
            )
        }

        /**
         * ListingActivity's listing of a query: the adverts the query's parameters select.
         */
        fun forQuery(query: String?): MarketListingContentFragment =
            create(MarketListingVM.ListingType.CUSTOM_LISTING_QUERY, query, ListingFeatureApi.Source.OTHER)

        /**
         * Builds the same arguments as forQuery.
         */
        fun forCustomListing(customQuery: String?): MarketListingContentFragment =
            create(MarketListingVM.ListingType.CUSTOM_LISTING_QUERY, customQuery, ListingFeatureApi.Source.OTHER)

        /**
         * Differs from forCustomListing only in the SAVED_SEARCH source.
         */
        fun forSavedSearch(customQuery: String?): MarketListingContentFragment =
            create(MarketListingVM.ListingType.CUSTOM_LISTING_QUERY, customQuery, ListingFeatureApi.Source.SAVED_SEARCH)
    }
}
