/*
 * Shows one user's shop adverts as a two-column grid with search, filter chips, pull-to-refresh, a
 * phone button and basket access, all driven by ListingShopVM. onSetupViews injects dependencies,
 * and onViewCreated wires the views and then subscribes to the view model's LiveData, calling
 * setUp only after every observer is registered. Each ListingState decides which ViewAnimator
 * child is visible and what ListingShopController receives. The controller's listener callbacks
 * come back to this fragment to open advert, booking or basket screens. Collapsing and expanding
 * of the listing app bar follows the grid's scroll position and whether the outer shop app bar is
 * fully collapsed.
 */
package by.zalrezo.userpofile.ui.shop.listing

import app.analytics9.getAnalyticsData
import analytics.putAnalyticsData
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.ViewAnimator
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.fragment.ViewBindingFragment
import by.zalrezo.core.android.utils.Paginator
import app.shop.compose.PhoneButton
import by.zalrezo.adverts.design.data.ListingAdvert
import by.zalrezo.analytics.entity.AnalyticsAdvert
import by.zalrezo.basket.BasketRepository
import by.zalrezo.core.android.arch.Resource
import by.zalrezo.core.android.ktx.findAncestorById
import by.zalrezo.core.android.ktx.isAtTop
import by.zalrezo.core.android.ktx.margins
import by.zalrezo.core.android.utils.Android
import by.zalrezo.filter.data.DisplayView
import by.zalrezo.mediator.api.AdvertViewFeatureApi
import by.zalrezo.mediator.api.PhoneFeatureApi
import by.zalrezo.mediator.widget.BasketCounterWidget
import by.zalrezo.mediator.widget.FilterChipsWidget
import by.zalrezo.mediator.widget.SearchWidget
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.userpofile.R as UpR
import userprofile.shop.di.DaggerShopComponent
import userprofile.shop.di.UserProfileFeatureDependencies
import by.zalrezo.userpofile.ui.shop.listing.adapter.ListingShopController
import by.zalrezo.userpofile.ui.shop.view.ShopAppBarLayout
import adverts.listing.GridSpacingDecoration
import app.mediator.FeatureProvider
import app.navigation.FilterConfig
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlinx.coroutines.launch
import ui.snackbar.SnackbarHelper
import app.di4.fragmentDependencies
import app.theme.tokens.ZalrezoTheme as KufarTheme

/**
 * Acts as the listener for both the advert controller and the search widget's basket button, so
 * every click from the grid or the basket icon is handled here.
 */
class ListingShopFragment : ViewBindingFragment(),
        ListingShopController.ListingShopListener, BasketCounterWidget.BasketClickListener {

    private val filterChipsWidget by bindView<FilterChipsWidget>(UpR.id.filterChipsWidget)
    private val searchWidget by bindView<SearchWidget>(UpR.id.searchWidget)
    private val adverts by bindView<RecyclerView>(UpR.id.adverts)
    private val animator by bindView<ViewAnimator>(UpR.id.animatorContent)
    private val errorView by bindView<ErrorView>(UpR.id.errorContent)
    private val swipeRefresh by bindView<SwipeRefreshLayout>(UpR.id.swipeRefresh)
    val placeholderTitle by bindView<TextView>(UpR.id.placeholderTitle)
    val placeholderSubtitle by bindView<TextView>(UpR.id.placeholderSubtitle)
    val placeholderImage by bindView<ImageView>(UpR.id.placeholderImage)
    private val appBarLayout by bindView<ShopAppBarLayout>(UpR.id.listingShopAppBarLayout)
    /**
     * Walks up from the fragment's view on every read, so it is null while the view is null or
     * when no ancestor carries that id.
     */
    val shopCoordinatorLayout: CoordinatorLayout?
            get() = view?.findAncestorById(UpR.id.shopCoordinatorLayout)
    /**
     * The lazy block runs once, and a null result is cached too: if it is first read before the
     * view sits inside the shop coordinator, the outer app bar stays null for the fragment's
     * lifetime.
     */
    private val appBarLayoutLazy: ShopAppBarLayout? by lazy {
        shopCoordinatorLayout?.findViewById<ShopAppBarLayout>(UpR.id.appBarLayout)
    }
    val phoneButtonComposeView by bindView<ComposeView>(UpR.id.phoneButtonComposeView)

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var basketRepository: BasketRepository

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Registered as a field initializer so it exists before the fragment starts, as the Activity
     * Result API requires; every result, whatever its result code, goes to updateBasketItems.
     */
    private val activityLauncher = registerForActivityResult(
            StartActivityForResult(),
            this::updateBasketItems,
    )

    val placeholderContent by bindView<ViewGroup>(UpR.id.placeholderContent)

    /**
     * The factory lambda reads the lateinit viewModelProvider, so injection must run before
     * viewModel is first touched, or the access throws UninitializedPropertyAccessException.
     */
    private val viewModel: ListingShopVM by viewModels { viewModelProvider }

    /**
     * Created once per fragment instance and outlives its views; setUpViews re-attaches its
     * adapter and span lookup each time a view is created.
     */
    private val listingController: ListingShopController = ListingShopController(this)
            .apply { setFilterDuplicates(true) }

    /**
     * Unsynchronised lazy, read only from the main thread; it throws IllegalStateException when
     * the arguments lack the key, which newInstance always sets.
     */
    private val userId: String by lazy(NONE) {
        checkNotNull(arguments?.getString(KEY_USER_ID)) {
            "UserId must be not null when start ListingShopFragment"
        }
    }

    /**
     * Null when no analytics data is attached; it is forwarded unchanged into the intents opened
     * for adverts and booking.
     */
    private val searchUid: String? by lazy {

        getAnalyticsData()?.getValue("SEARCH_UID")

    }

    /**
     * Decides the boolean passed to the search widget's filter type and is handed on to the view
     * model's setUp.
     */
    private val categoryId: String? by lazy {

        getAnalyticsData()?.getValue("CATEGORY")

    }

    /**
     * Handle returned by Paginator.attach; it is kept so the same instance can be detached when
     * the view is destroyed or set up again.
     */
    private var stickyHeaderDecoration: Paginator? = null
    /**
     * Last spacing decoration added to the grid, remembered so updateItemDecoration can remove it
     * before adding a new one.
     */
    private var spacingDecoration: GridSpacingDecoration? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(UpR.layout.up_fragment_shop_listing, container, false)
    }

    /**
     * Detaches the paginator from the old RecyclerView, so a recreated view does not keep it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Paginator.detach(adverts, stickyHeaderDecoration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
        setUpViewModel()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        val component = DaggerShopComponent.builder()
                .create(fragmentDependencies()[UserProfileFeatureDependencies::class.java] as UserProfileFeatureDependencies)
        component.injectListingShop(this)
    }

    /**
     * The filter type's second argument is true only when categoryId equals the string "25010".
     * Opening search collapses the outer shop app bar with animation.
     */
    private fun setUpViews() = with(this) {

        searchWidget.setHint(getString(R.string.up_shop_search_placeholder))

        searchWidget.setFilterType(FilterConfig.FilterType.FiltersType(userId, categoryId == "25010"))
        searchWidget.setOnBasketClickListener(this@ListingShopFragment)
        searchWidget.setOnShowListener { appBarLayoutLazy?.setExpanded(false, true) }

        // Span sizes come from the controller, so it decides how many of the SPAN_COUNT columns
        // each item takes.
        val layoutManager = GridLayoutManager(adverts.context, SPAN_COUNT)
        layoutManager.spanSizeLookup = listingController.spanSizeLookup

        adverts.layoutManager = layoutManager
        adverts.adapter = listingController.adapter
        adverts.addOnScrollListener(ScrollListener())
        // A null item animator turns off change animations when the controller resubmits adverts.
        adverts.setItemAnimator(null)
        adverts.setHasFixedSize(true)

        updateItemDecoration()

        context?.let {

            swipeRefresh.setColorSchemeColors(ContextCompat.getColor(it, UiR.color.zalrezo_green))
        }

        // A pull both reloads through the view model and re-expands the listing app bar, so the
        // header is visible while data refreshes.
        swipeRefresh.setOnRefreshListener {

            viewModel.refresh()
            appBarLayout.setExpanded(true)

        }

        // Pins the placeholder and the error view to the top with a 28 dp margin instead of their
        // layout gravity; the error image is hidden as well.
        placeholderContent.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.TOP

            placeholderContent.margins(top = Android.dpToPxInt(28))
        }

        errorView.updateLayoutParams<FrameLayout.LayoutParams> {
            gravity = Gravity.TOP
            height = ViewGroup.LayoutParams.WRAP_CONTENT

            errorView.margins(top = Android.dpToPxInt(28))
        }

        val errorImageView = errorView.findViewById<View>(UiR.id.errorImage)

        errorImageView.isVisible = false

        errorView.setOnRetryListener { this.onRetry() }

        // Detaching before attaching keeps a repeated setup from leaving two paginators on the
        // same list.
        Paginator.detach(adverts, stickyHeaderDecoration)
        stickyHeaderDecoration = Paginator.attach(adverts, viewModel)

        setUpComposeViews()

    }

    /**
     * The result is ignored: returning from the basket web view always clears the basket in the
     * view model.
     */
    private fun updateBasketItems(result: ActivityResult) {
        viewModel.clearBasket()
    }

    /**
     * Collapses the outer app bar once the grid is visible and scrolled away from its first item.
     */
    private fun scrollAppBarIfNeeded() {
        if (adverts.isVisible && !adverts.isAtTop()) {
            appBarLayoutLazy?.setExpanded(false, true)
        }
    }


    /**
     * Runs on each scroll event. A positive dy means the content is moving up, and an idle stop at
     * the top re-expands the listing app bar.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)

            scrollAppBarIfNeeded()

            if (dy > 0) {

                // Collapse the listing app bar only when the shop app bar is absent or already fully collapsed
                if (appBarLayoutLazy?.isFullyCollapsed != false) {
                    appBarLayout.setExpanded(false, true)
                }

            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && adverts.isAtTop()) {
                appBarLayout.setExpanded(true, true)
            }
        }
    }

    /**
     * Spacing is 16 dp in pixels, e.g. density 2.75 gives 44 px. The old decoration is always
     * removed first so decorations never pile up, and a new one is added only for VERTICAL
     * display. Nothing happens while the fragment has no context.
     */
    private fun updateItemDecoration() {
        context?.let {

            val spacing = (16 * resources.displayMetrics.density).toInt()


            spacingDecoration?.let {
                adverts.removeItemDecoration(it)
            }

            if (listingController.displayView == DisplayView.VERTICAL) {
                val newDecoration = GridSpacingDecoration(spacing)
                adverts.addItemDecoration(newDecoration)
                spacingDecoration = newDecoration

            }

        }
    }

    /**
     * Observers use viewLifecycleOwner so they are dropped with the view; the phone dialog
     * coroutine uses the fragment's lifecycleScope instead. setUp runs last, after all observers
     * exist.
     */
    private fun setUpViewModel() = with(viewModel) {

        state.observe(viewLifecycleOwner, ::renderState)

        refreshing.observe(viewLifecycleOwner, ::bindRefreshing)

        errorVisible.observe(viewLifecycleOwner, ::bindFooterRetry)

        loadingVisible.observe(viewLifecycleOwner, ::bindFooterProgress)

        errorEvent.observe(viewLifecycleOwner, ::showError)

        displayView.observe(viewLifecycleOwner, ::applyDisplayView)

        initialized.observe(viewLifecycleOwner, ::bindSearchVisibility)

        canShowPhones.observe(viewLifecycleOwner, ::bindPhoneButtonVisibility)

        // Copies the event's phones, contact name, VAT number and trademark into ProUserData for
        // the phone feature's pro-user dialog.
        showPhonesEvent.observe(viewLifecycleOwner, { data ->
            lifecycleScope.launch {
                with(mediator.phoneFeatureApi) {
                    showPhoneForProUser(
                        this@ListingShopFragment,
                        PhoneFeatureApi.ProUserData(
                            phones = data.phones,
                            contactPersonName = data.contactPersonName,
                            vatNumber = data.vatNumber,
                            tradeMark = data.trademark,
                        ),
                        object : PhoneFeatureApi.PhoneActionListener {
                            override fun onError() {
                            }

                            override fun onSuccess() {
                            }
                        },
                    )
                }
            }
        })

        setUp(userId, filterChipsWidget.getInitializer(), categoryId)
    }

    /**
     * Only IdleState empties the advert list; NoResults, EmptyFilter and Error only reset the
     * total and switch to another animator child, leaving the controller's last adverts in place
     * behind it.
     */
    fun renderState(state: ListingShopVM.ListingState) = when (state) {
        is ListingShopVM.ListingState.IdleState -> {

            listingController.total = 0
            listingController.setAdverts(emptyList())
            animator.showChildWithId(UpR.id.progress)
        }
        is ListingShopVM.ListingState.Data -> {

            animator.showChildWithId(UpR.id.adverts)
            listingController.total = state.total
            listingController.setAdverts(state.adverts)
        }
        is ListingShopVM.ListingState.NoResultsState -> {

            listingController.total = 0
            animator.showChildWithId(UpR.id.placeholder)

            placeholderTitle.setText(R.string.up_shop_listing_not_found_placeholder_title)
            placeholderSubtitle.setText(R.string.up_shop_listing_not_found_placeholder_subtitle)
            placeholderImage.setImageDrawable(context?.let {
                ContextCompat.getDrawable(it, UiR.drawable.no_result_placeholder)
            })
        }
        is ListingShopVM.ListingState.EmptyFilterState -> {

            listingController.total = 0
            animator.showChildWithId(UpR.id.placeholder)

            placeholderTitle.setText(R.string.up_shop_listing_no_products_placeholder_title)
            placeholderSubtitle.setText(R.string.up_shop_listing_no_products_placeholder_subtitle)
            placeholderImage.setImageDrawable(context?.let {
                ContextCompat.getDrawable(it, UpR.drawable.up_shop_no_products_placeholder)
            })
        }
        is ListingShopVM.ListingState.Error -> {

            listingController.total = 0
            animator.showChildWithId(UpR.id.errorContent)

            errorView.setupError(state.error)
        }
    }

    // Switches to the child with the given id; fails if there is no such child
    private fun ViewAnimator.showChildWithId(id: Int) {
        // indexOfFirst yields -1 for a missing id, which never equals displayedChild, so require
        // then throws IllegalArgumentException. Switching only on a change keeps a repeated state
        // from restarting the animator.
        val index = children.indexOfFirst { it.id == id }
        if (displayedChild != index) {
            require(index >= 0) { "View with ID $id not found." }
            displayedChild = index
        }
    }

    /**
     * Serves both the error view's retry button and the controller's retry footer, and loads the
     * next page rather than refreshing from the start.
     */
    override fun onRetry() {
        viewModel.loadNextPage()
    }

    private fun bindRefreshing(refreshing: Boolean) {
        swipeRefresh.isRefreshing = refreshing
    }

    private fun bindFooterRetry(show: Boolean) {
        listingController.isShowFooterRetry = show
    }

    private fun bindFooterProgress(show: Boolean) {
        listingController.isShowFooterProgress = show
    }

    /**
     * Events with null data show nothing; otherwise the snackbar is built against the current
     * view.
     */
    private fun showError(event: Resource<Throwable>) {
        val error = event.data
        if (error != null) {
            val snackbar = SnackbarHelper.showErrorInView(view, error)
            snackbar?.show()
        }
    }

    /**
     * The controller's displayView must be set first, because updateItemDecoration reads it to
     * decide whether spacing applies.
     */
    fun applyDisplayView(displayView: DisplayView) {

        listingController.displayView = displayView

        updateItemDecoration()

    }

    private fun bindSearchVisibility(visible: Boolean) {
        searchWidget.isVisible = visible
    }

    private fun bindPhoneButtonVisibility(visible: Boolean) {
        phoneButtonComposeView.isVisible = visible
    }

    /**
     * The composition is disposed when the view tree's lifecycle is destroyed, matching the
     * fragment view rather than the fragment. A tap asks the view model for phones, whose answer
     * returns through showPhonesEvent.
     */
    fun setUpComposeViews() {
        phoneButtonComposeView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        phoneButtonComposeView.setContent {
            KufarTheme {
                PhoneButton(
                    onClick = { viewModel.showPhones() },
                )
            }
        }
    }

    /**
     * Uses the basket id currently held by the repository and returns silently when there is none.
     */
    override fun onAdvertContact(advert: ListingAdvert) {
        val basketId = basketRepository.observeBasketId().value ?: return

        onBasketIdSelected(basketId)
    }

    /**
     * Tracks the advert first, then opens the booking screen carrying the search uid; it does
     * nothing without a context.
     */
    override fun onBookingPriceClick(
        analyticsAdvert: AnalyticsAdvert,
        designAdvert: ListingAdvert,
        formatBookingPrice: AdvertViewFeatureApi.BookingPrice,
    ) {
        viewModel.trackAnalytics(analyticsAdvert)

        context?.let {
            // The widget hands over the booking price it formatted for this advert.
            val intent = mediator.advertViewFeatureApi.createBookingAdvertIntent(
                context = it,
                adId = analyticsAdvert.id,
                bookingPrice = formatBookingPrice,
            )
            startActivity(intent.putAnalyticsData { put("SEARCH_UID", searchUid) })
        }
    }

    /**
     * Same tracking and search uid forwarding as booking, but opens the plain advert screen
     * through the context.
     */
    override fun onAnalyticsAction(analyticsAdvert: AnalyticsAdvert) {
        viewModel.trackAnalytics(analyticsAdvert)

        context?.let {
            val intent = mediator.advertViewFeatureApi
                .createAdvertIntent(context = it, adId = analyticsAdvert.id)
            it.startActivity(intent.putAnalyticsData { put("SEARCH_UID", searchUid) })
        }
    }

    /**
     * Launches through activityLauncher, so returning from the basket page reaches
     * updateBasketItems.
     */
    override fun onBasketIdSelected(basketID: String) {
        context?.apply {
            activityLauncher.launch(
                WebViewActivity.createIntent(
                    this,
                    basketRepository.getBasketLink(basketID),
                )
            )
        }
    }

    /**
     * A coordinator that accepts a nested scroll only when the outer shop app bar is fully
     * collapsed or absent and the grid is visible and scrolled off its top. Otherwise it returns
     * false, so its children's behaviors receive no nested scroll for that gesture. The outer app
     * bar is looked up lazily on first use, and a null result stays cached.
     */
    class CustomCoordinatorLayout(
            context: Context, attrs: AttributeSet?,
    ) : CoordinatorLayout(context, attrs) {

        val adverts: RecyclerView
                by lazy { findViewById<RecyclerView>(UpR.id.adverts) }

        private val shopAppBarLayout: ShopAppBarLayout?
                by lazy {
                    val coordinatorLayout = findAncestorById(UpR.id.shopCoordinatorLayout) as CoordinatorLayout?
                    coordinatorLayout?.findViewById<ShopAppBarLayout>(UpR.id.appBarLayout)
                }

        override fun onStartNestedScroll(
                child: View,
                target: View,
                axes: Int,
                type: Int,
        ): Boolean {
            val shopAppBarLayout = this.shopAppBarLayout
            val appBarIsFullyCollapsed = shopAppBarLayout?.isFullyCollapsed ?: true
            return appBarIsFullyCollapsed && adverts.isVisible && !adverts.isAtTop()
        }
    }

    companion object {

        private const val KEY_USER_ID = "KEY_USER_ID"

        private const val SPAN_COUNT = 2

        /**
         * The only place the user id argument is set; creating the fragment any other way makes
         * userId throw on first read.
         */
        fun newInstance(userId: String): ListingShopFragment = ListingShopFragment().apply {
            arguments = bundleOf(
                    KEY_USER_ID to userId
            )
        }
    }
}
