/*
 * Hosts one listing screen whose kind, query and source come from the arguments bundle that the
 * companion factories build and the lazy fields read back. onAttach injects the lateinit fields,
 * onViewCreated builds the list controller and grid and then subscribes to the view model, and
 * that order matters because the observers use the controller and views that setUpViews prepares.
 * States from listingViewModel switch the ViewAnimator between placeholder, list and error
 * children and feed the controller its items. User actions arrive through
 * ListingController.Listener and are forwarded to the view model or turned into activity starts.
 * The controller lives only as long as the fragment's view, so every later use goes through a null
 * check.
 */
package by.zalrezo.re.listing.ui

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.ViewAnimator
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.account.AccountInfo
import app.ads2.AdsDependencies
import app.device.LocaleSource
import app.di4.fragmentDependencies
import app.factories.ListingTracker as AppListingTracker
import app.listing.di.DaggerListingComponent
import app.listing.di.ListingFeatureDependencies
import app.mediator.FeatureProvider
import app.navigation.FilterConfig
import app.stories.StoryItem
import app.util.QueryUtils
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketEcommerceTracker
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.mediator.widget.FilterChipsWidget
import by.zalrezo.mediator.widget.SearchWidget
import by.zalrezo.re.banner.helper.BannerFactory
import by.zalrezo.re.listing.R
import by.zalrezo.re.listing.analytics.ListingTracker
import by.zalrezo.re.listing.backend.entity.FashionCard
import by.zalrezo.re.listing.backend.entity.FashionTab
import by.zalrezo.re.listing.ui.adapter.ListingController
import by.zalrezo.re.listing.ui.data.ListingItem
import by.zalrezo.re.mediator.Mediator
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.ribbons.ui.RibbonDecorator
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import listing.mapping.FullscreenStoryMapper
import ui.snackbar.SnackbarHelper

/**
 * The listing screen: the main screen's default tab (general listing) and the content of
 * ListingActivity (a listing by query, a custom query or a saved search). What is listed comes
 * from [listingViewModel]; the fragment only binds its states and forwards the user's actions.
 */
class ListingContentFragment : BaseFragment(), ListingController.Listener {

    // Written by ListingContentFragment_MembersInjector.
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * Used only to build the intent for a fashion card's own listing screen.
     */
    lateinit var mediator: Mediator
    lateinit var bannerFactory: BannerFactory
    lateinit var tracker: ListingTracker

    // Written by ListingContentFragmentInjector.
    lateinit var localeSource: LocaleSource
    lateinit var accountInfo: AccountInfo
    lateinit var adsDependencies: AdsDependencies
    lateinit var basketRepository: BasketRepository
    lateinit var basketEcommerceTracker: BasketEcommerceTracker
    lateinit var listingTracker: AppListingTracker
    /**
     * Supplies the advert, map, filter and action routes opened from this screen; navigator
     * exposes the same object to the header and title contents.
     */
    lateinit var featureProvider: FeatureProvider
    lateinit var preferences: AppPreferences
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var viewModelFactory: ViewModelProvider.Factory

    // Written by both injectors.
    lateinit var ribbonDecorator: RibbonDecorator

    private val appBar by bindView<AppBarLayout>(R.id.appbar)
    private val searchWidget by bindView<SearchWidget>(R.id.searchWidget)
    private val adverts by bindView<RecyclerView>(R.id.adverts)
    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val errorView by bindView<ErrorView>(R.id.errorContent)
    private val swipeRefresh by bindView<SwipeRefreshLayout>(R.id.swipeRefresh)
    private val bookingHeader by bindView<ComposeView>(R.id.bookingHeader)
    private val searchByQueryTitle by bindView<ComposeView>(R.id.searchByQueryTitle)
    private val promoSelectionTitle by bindView<ComposeView>(R.id.promoSelectionTitle)
    private val mapBottomButton by bindView<View>(R.id.mapBottomButton)

    /**
     * The routes of the app, read by the booking header and the search title contents.
     */
    internal val navigator: FeatureProvider
        get() = featureProvider

    /**
     * Created on first read with viewModelFactory and scoped to this fragment, so it survives view
     * recreation while the fragment lives.
     */
    internal val listingViewModel: ListingContentVM by viewModels { viewModelFactory }

    /**
     * Screens opened from the listing whose result changes what it shows (the booking dates
     * filter); an OK result reloads the listing.
     */
    internal val listingResultLauncher = registerForActivityResult(StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Any other result code, such as a cancelled dates screen, leaves the listing as it
            // is.
            listingViewModel.reloadListing()
        }
    }

    /**
     * Null before onViewCreated and after onDestroyView; observers and callbacks reach it with ?.
     * so events arriving without a view are dropped.
     */
    private var listingController: ListingController? = null

    /**
     * Starts true; onMapToggle flips it and onMapVisibilityChanged overwrites it, and each change
     * is pushed to the controller.
     */
    private var isMapWidgetShown = true

    /**
     * Read once from the arguments; a missing key means the general listing, while a name that is
     * no ListingType constant makes valueOf throw.
     */
    private val listingType: ListingContentVM.ListingType by lazy {
        ListingContentVM.ListingType.valueOf(
            arguments?.getString(KEY_LISTING_TYPE) ?: ListingContentVM.ListingType.GENERAL_LISTING.name
        )
    }

    /**
     * A missing key falls back to OTHER; an unknown name throws like the listing type does.
     */
    private val source: ListingFeatureApi.Source by lazy {
        ListingFeatureApi.Source.valueOf(arguments?.getString(KEY_SOURCE) ?: ListingFeatureApi.Source.OTHER.name)
    }

    /**
     * Null when the factory was given no query; create always writes the key, possibly with a null
     * value.
     */
    private val query: String? by lazy { arguments?.getString(KEY_QUERY) }

    private val isGeneralListing: Boolean
        get() = listingType == ListingContentVM.ListingType.GENERAL_LISTING

    override fun onAttach(context: Context) {
        // Injection has to happen before listingViewModel is first read: its factory is a
        // lateinit field filled here.
        DaggerListingComponent.factory()
            .create(fragmentDependencies()[ListingFeatureDependencies::class.java] as ListingFeatureDependencies)
            .injectContentFragment(this)
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment framework adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_listing_content, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        // Runs after setUpViews because the observers registered here render into the controller
        // and views made there.
        setUpViewModel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller's adapter holds the old RecyclerView's models.
        listingController = null
    }

    private fun setUpViews() {
        // The fragment is the controller's Listener, so every click and visibility event in the
        // list comes back to the overrides below.
        val controller = ListingController(this, adsDependencies, requireContext(), localeSource)
        listingController = controller

        // With a SPAN_COUNT of 2, an item spanning 1 sits two to a row and an item spanning 2
        // fills its row alone.
        val layoutManager = GridLayoutManager(adverts.context, SPAN_COUNT)
        // The controller decides per item how many of the columns it spans.
        controller.spanCount = SPAN_COUNT
        layoutManager.spanSizeLookup = controller.spanSizeLookup
        adverts.layoutManager = layoutManager
        adverts.adapter = controller.adapter
        // Without an item animator, replaced models swap in with no change animations.
        adverts.itemAnimator = null
        adverts.addOnScrollListener(PagingScrollListener())

        // Only the main tab lists the general filter, which the search widget edits.
        searchWidget.isVisible = isGeneralListing
        searchWidget.setFilterType(FilterConfig.FilterType.BlackSearchType)
        searchWidget.setHomePage(isGeneralListing)
        // Opening the search widget collapses the app bar, animated.
        searchWidget.setOnShowListener { appBar.setExpanded(false, true) }

        // The spinner is not stopped here; the isPullToRefreshing observer sets isRefreshing from
        // the view model.
        swipeRefresh.setOnRefreshListener {
            listingViewModel.refresh()
            appBar.setExpanded(true)
        }

        // The full-screen error's retry reloads the whole listing, unlike the footer retry in
        // onRetry, which only asks for the next page.
        errorView.setOnRetryListener { listingViewModel.reloadListing() }
        mapBottomButton.setOnClickListener { onMapClick() }

        // Each Compose view drops its composition when the view tree's lifecycle is destroyed, so
        // content set by the observers does not outlive the fragment's view.
        bookingHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        searchByQueryTitle.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        promoSelectionTitle.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    }

    private fun setUpViewModel() = with(listingViewModel) {
        // Tied to viewLifecycleOwner, so observers stop with the view and are added again for the
        // next view.
        listingState.observe(viewLifecycleOwner, ::renderState)
        displayViewLiveData.observe(viewLifecycleOwner, ::applyDisplayView)
        filterState.observe(viewLifecycleOwner, ::bindFilterState)
        isPullToRefreshing.observe(viewLifecycleOwner) { swipeRefresh.isRefreshing = it }
        isLoading.observe(viewLifecycleOwner) { listingController?.showFooterProgress(it) }
        // Any non-null error shows the footer error row; null hides it.
        loadError.observe(viewLifecycleOwner) { listingController?.showFooterError(it != null) }
        bookingContent.observe(viewLifecycleOwner) { content ->
            bookingHeader.isVisible = content != null
            if (content != null) {
                // The dates screen reports back through listingResultLauncher.
                bookingHeader.setContent { BookingHeaderContent(content, this@ListingContentFragment, false).Content() }
            }
        }
        // Only content that getContentIfNotHandled returns is acted on; a null result does
        // nothing.
        openAdvertEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { openAdvert(it) }
        }
        errorEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { SnackbarHelper.showErrorInView(view, it)?.show() }
        }
        toastEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // Launched in the view's lifecycle scope, so the collection is cancelled when the view is
        // destroyed and started anew with the next view.
        viewLifecycleOwner.lifecycleScope.launch { ViewModelCollectAction(this@ListingContentFragment).invoke(this) }

        // Called after every observer is registered, so the first states emitted are rendered.
        loadFirstAdverts(listingType, source, query)
    }

    private fun renderState(state: ListingContentVM.ListingState) {
        // With no controller there is no view to render into, so the state is dropped.
        val controller = listingController ?: return
        when (state) {
            is ListingContentVM.ListingState.Loading -> animator.showChildWithId(R.id.listingContentPlaceholder)
            is ListingContentVM.ListingState.Data -> {
                animator.showChildWithId(R.id.adverts)
                controller.setAdverts(state.listingItems) {
                    // Scroll only once the new models are in the adapter.
                    if (state.isScrollTop) adverts.scrollToPosition(0)
                }
            }
            is ListingContentVM.ListingState.Empty -> {
                animator.showChildWithId(R.id.adverts)
                // The list child stays shown but holds no models; nothing is scrolled.
                controller.setAdverts(emptyList()) {}
            }
            is ListingContentVM.ListingState.Error -> {
                animator.showChildWithId(R.id.errorContent)
                // An Error with no error object leaves the error view as it was last set up.
                state.error?.let { errorView.setupError(it) }
            }
        }
    }

    private fun applyDisplayView(displayView: DisplayView) {
        listingController?.changeDisplayView(displayView)
    }

    private fun bindFilterState(state: ListingContentVM.FilterState) {
        searchByQueryTitle.isVisible = state.isShowSearchByQueryTitle
        // composed anew with each state, so the title shows the query that the listing now searches
        if (state.isShowSearchByQueryTitle) searchByQueryTitle.setContent { SearchQueryTitleContent(this).Content() }
        val title = state.promoSelectionTitle
        // A null title hides the promo title view and leaves its old content in place.
        promoSelectionTitle.isVisible = title != null
        if (title != null) {
            promoSelectionTitle.setContent { PromoTitleContent(title).Content() }
        }
    }

    private fun openAdvert(data: ListingContentVM.OpenAdvertData) {
        // Without a context the fragment is detached, and the click is dropped.
        val context = context ?: return
        startActivity(featureProvider.advertViewFeatureApi.createAdvertIntent(context, data.advertId))
    }

    /**
     * Shows the map button over the listing only while the map widget is not in the list, that is
     * while the listing loads or has nothing to put on the map.
     */
    internal fun showEmptySearchWidgetStateForMap(isLoading: Boolean) {
        // Any state other than Data counts as having no items. For example, on the general
        // listing, not loading, a Data list without a MapItem shows the button, one with a MapItem
        // hides it, and while loading it shows either way.
        val items = (listingViewModel.listingState.value as? ListingContentVM.ListingState.Data)?.listingItems.orEmpty()
        mapBottomButton.isVisible = isGeneralListing && (isLoading || items.none { it is ListingItem.MapItem })
    }

    /**
     * The main screen's tab reselected a query (a category, a search or a banner): the general
     * listing switches to it.
     */
    fun updateGeneralListing(query: String) {
        // Always reported with source OTHER.
        listingViewModel.updateGeneralListing(query, ListingFeatureApi.Source.OTHER)
    }

    fun setQuery(query: String?, source: ListingFeatureApi.Source?) {
        // A null or empty query is ignored; a null source is passed on as it is.
        if (!query.isNullOrEmpty()) {
            listingViewModel.updateGeneralListing(query, source)
        }
    }

    fun refreshListing() {
        // Does nothing unless the fragment is added, so the list and app bar are only touched
        // then.
        if (isAdded) {
            adverts.scrollToPosition(0)
            appBar.setExpanded(true, true)
            listingViewModel.refresh()
        }
    }

    // ListingController.Listener

    override fun onRetry() {
        // The footer retry after a failed page load asks for the next page, not for the whole
        // listing.
        listingViewModel.loadNextPage()
    }

    override fun onRetryClick() {
        // Reloads the whole listing, the same as the error view's retry.
        listingViewModel.reloadListing()
    }

    /**
     * The "see all adverts" button under the recommendations: the general listing instead.
     */
    override fun onPromoClick() {
        onRecommendationTabSelected(ListingItem.RecommendationTabs.Type.ALL_ADVERTS)
    }

    override fun onMapClick() {
        val context = context ?: return
        startActivity(featureProvider.mapNavigator.buildMapIntent(context))
    }

    override fun onMapToggle() {
        // Each toggle flips the state, so two toggles in a row bring back the shown map widget.
        isMapWidgetShown = !isMapWidgetShown
        listingController?.showMapWidget(isMapWidgetShown)
    }

    /**
     * Behaves exactly like onMapClick.
     */
    override fun onMapClicked() = onMapClick()

    override fun onMapVisibilityChanged(show: Boolean) {
        isMapWidgetShown = show
        listingController?.showMapWidget(show)
    }

    override fun onRecommendationTabSelected(tab: ListingItem.RecommendationTabs.Type) {
        listingViewModel.selectRecommendationTab(tab)
    }

    override fun onFashionTabSelected(tab: FashionTab) {
        listingViewModel.selectFashionTab(tab)
    }

    /**
     * A fashion card lists its own query in a new listing screen.
     */
    override fun onFashionCardClick(item: FashionCard) {
        val context = context ?: return
        // A card whose query QueryUtils.buildQuery turns into null opens nothing.
        val query = QueryUtils.buildQuery(item.query) ?: return
        // The card label is localized for the current locale; a null result becomes an empty
        // title.
        startActivity(mediator.listing().customListing(context, query, localizeString(item.label, localeSource).orEmpty()))
    }

    override fun onNoResultsAction() {
        listingViewModel.openMultiregionAdverts()
    }

    /**
     * A fullscreen story opens in the stories viewer; any other story runs its action.
     */
    override fun onStoryClicked(storyItem: StoryItem, position: Int) {
        val context = context ?: return
        // Tracking comes after the context check, so a click while detached is neither tracked nor
        // acted on.
        listingViewModel.trackStoryClick(storyItem, position)
        // A null isFullscreen counts as not fullscreen.
        if (storyItem.isFullscreen == true) {
            // The viewer gets a list of just this one story and opens it at index 0.
            val stories = listOf(FullscreenStoryMapper.toFullscreenStoryItem(storyItem))
            startActivity(FullscreenStoriesActivity.createIntent(context, stories, 0))
        } else {
            featureProvider.actionDataRouter.handle(storyItem.actionData, context)
        }
    }

    override fun onStoryViewed(storyItem: StoryItem, position: Int) {
        listingViewModel.trackStoryView(storyItem, position)
    }

    override fun onTabSelected(type: ListingItem.SplitTabs.Type) {
        listingViewModel.selectSplitTab(type)
    }

    /**
     * Visibility of the multiregion widget needs no action here.
     */
    override fun onVisible(multiregionItem: ListingItem.MultiregionWidgetItem) = Unit

    override fun onHeaderClick(multiregionItem: ListingItem.MultiregionWidgetItem) {
        listingViewModel.openMultiregionAdverts()
    }

    /**
     * Only the advert id is used; the widget item and position are ignored.
     */
    override fun onAdvertClick(multiregionItem: ListingItem.MultiregionWidgetItem, position: Int, analyticsAdvert: AnalyticsAdvert) {
        listingViewModel.openAdvert(analyticsAdvert.id)
    }

    override fun onDelegateAttached(delegate: FilterChipsWidget.FilterChipsInitializer) {
        listingViewModel.setFilterChipsWidget(delegate)
    }

    override fun onShowAll() {
        val context = context ?: return
        // Opens the filter screen with the origin "categories".
        startActivity(featureProvider.filterConfig.newOriginIntent(context, "categories"))
    }

    override fun onPromoSelected(promoSelectionId: String) {
        // The promo selection id becomes the general listing's query, with source OTHER.
        updateGeneralListing(promoSelectionId)
    }

    override fun onAdvertClick(analyticsAdvert: ListingAdvert) {
        listingViewModel.openAdvert(analyticsAdvert.advertId)
    }

    override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) {
        listingViewModel.trackAnalytics(analyticsAdvert)
    }

    override fun onAdvertFavorite(advert: ListingAdvert) {
        listingViewModel.toggleFavorite(advert.advertId)
    }

    // Switches to the child with the given id; fails if there is no such child.
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst gives -1 when no child has the id.
        val index = children.indexOfFirst { it.id == id }
        // Setting displayedChild only on change keeps the animator from replaying its transition.
        if (displayedChild != index) {
            // A missing id reaches here because -1 never equals displayedChild, so require throws;
            // a found child already shown skips both lines.
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    /**
     * Asks for the next page once the last visible item comes within [PAGING_THRESHOLD] of the end.
     */
    private inner class PagingScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // Scrolling up or sideways never asks for a page.
            if (dy <= 0) return
            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            val lastVisible = layoutManager.findLastVisibleItemPosition()
            // With itemCount 40 and PAGING_THRESHOLD 10, loading is asked for once lastVisible
            // reaches 30; every further downward scroll event in that window asks again while
            // hasMore and not isLastPage hold.
            if (lastVisible >= layoutManager.itemCount - PAGING_THRESHOLD &&
                listingViewModel.hasMore() && !listingViewModel.isLastPage()
            ) {
                listingViewModel.loadNextPage()
            }
        }
    }

    companion object {

        /**
         * Argument keys shared by create and the lazy fields that read the arguments back.
         */
        private const val KEY_LISTING_TYPE = "KEY_LISTING_TYPE"

        private const val KEY_QUERY = "KEY_QUERY"

        private const val KEY_SOURCE = "KEY_SOURCE"

        /**
         * Columns of the grid; the controller gets the same value for its span lookup.
         */
        private const val SPAN_COUNT = 2

        /**
         * How many items from the end the last visible one must be to ask for the next page.
         */
        private const val PAGING_THRESHOLD = 10

        /**
         * A null query is stored as null, so the query field then reads null.
         */
        private fun create(
            listingType: ListingContentVM.ListingType,
            query: String?,
            source: ListingFeatureApi.Source
        ) = ListingContentFragment().apply {
            arguments = bundleOf(
                KEY_LISTING_TYPE to listingType.name,
                KEY_QUERY to query,
                KEY_SOURCE to source.name
            )
        }

        /**
         * The main screen's tab: the general listing, optionally opened on a query.
         */
        fun generalListing(query: String?): ListingContentFragment =
            create(ListingContentVM.ListingType.GENERAL_LISTING, query, ListingFeatureApi.Source.OTHER)

        /**
         * The same fragment as generalListing with the same query.
         */
        fun newInstance(query: String?): ListingContentFragment = generalListing(query)

        fun newInstanceByQuery(query: String?): ListingContentFragment =
            create(ListingContentVM.ListingType.LISTING_BY_QUERY, query, ListingFeatureApi.Source.OTHER)

        /**
         * Opens a custom query listing reported with source OTHER.
         */
        fun newInstanceByCustomQuery(customQuery: String?): ListingContentFragment =
            create(ListingContentVM.ListingType.CUSTOM_LISTING_QUERY, customQuery, ListingFeatureApi.Source.OTHER)

        /**
         * Differs from newInstanceByCustomQuery only in reporting source SAVED_SEARCH.
         */
        fun newSavedSearchInstance(customQuery: String?): ListingContentFragment =
            create(ListingContentVM.ListingType.CUSTOM_LISTING_QUERY, customQuery, ListingFeatureApi.Source.SAVED_SEARCH)
    }
}
