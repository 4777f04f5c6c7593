/*
 * Shows a shop profile screen: injected dependencies create ShopVM, which is initialised from the
 * fragment arguments, and its state LiveData switches a ViewAnimator between placeholder,
 * progress, error and content. Content either hosts a single ListingShopFragment in a container or
 * a ViewPager2 backed by ShopAdapter with a Compose tab row above it, and each of these is set up
 * once, guarded by view visibility. The pager and the tab row share selectedTabIndex, a Compose
 * int state, so either one moving updates the other. A cover flag picks the transparent or the
 * main toolbar, and a matching AppBarLayout offset listener fades titles, backgrounds and icon
 * tint as the header collapses.
 */
package by.zalrezo.userpofile.ui.shop

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ViewAnimator
import androidx.appcompat.widget.Toolbar
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.core.ktx.displayedChildView
import by.zalrezo.core.android.ktx.getLongOrNull
import by.zalrezo.core.android.ktx.scaleTouchSlop
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.re.ui.widget.error.ErrorView
import by.zalrezo.userpofile.R
import by.zalrezo.userpofile.analytics.ShopTabClicked
import by.zalrezo.userpofile.ui.shop.ShopAdapter.TabType
import by.zalrezo.userpofile.ui.shop.ShopVM.ViewState
import app.detail.Action
import app.detail.ListItem
import by.zalrezo.userpofile.ui.shop.listing.ListingShopFragment
import app.analytics8.accountTypeName
import analytics.AnalyticsTracker
import com.google.android.material.animation.ArgbEvaluatorCompat as ArgbEvaluatorHolder
import androidx.core.content.ContextCompat as ColorCompat
import app.shop.compose.ShopTabs
import app.shop.compose.ShopTab
import app.shop.compose.userInfo
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import app.network2.SocialUrls
import ui.snackbar.SnackbarHelper
import app.theme.tokens.ZalrezoTheme as KufarTheme
import toolbar.setTitleTextColorWithAlpha
import toolbar.tintNavigationAndMenuIcons
import app.analytics9.getAnalyticsData
import analytics.putAnalyticsData
import user.info.model.UserData2
import app.util.ContactActions
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode.NONE
import kotlin.math.abs

class ShopFragment : ViewBindingFragment() {

    /**
     * Created lazily on first access, so viewModelProvider must already be injected by then; the
     * first access is in observeViewModel, called from onViewCreated.
     */
    private val viewModel: ShopVM by viewModels { viewModelProvider }

    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory
    @Inject lateinit var mediator: FeatureProvider
    @Inject lateinit var featureFlags: AnalyticsTracker
    /**
     * Assigned only in setupTabs; the page callback and the tab click handler that read it are
     * created after that assignment.
     */
    private lateinit var shopAdapter: ShopAdapter

    private val error by bindView<ErrorView>(by.zalrezo.re.ui.R.id.error)
    private val animator by bindView<ViewAnimator>(R.id.animator)
    private val viewPager by bindView<ViewPager2>(R.id.viewPager)
    private val fragmentContainer by bindView<View>(R.id.container)
    private val userInfoCompose by bindView<ComposeView>(R.id.userInfoCompose)
    private val appBarLayout by bindView<AppBarLayout>(R.id.appBarLayout)
    private val toolbarPlaceholder by bindView<MaterialToolbar>(R.id.toolbarPlaceholder)
    private val toolbarMain by bindView<MaterialToolbar>(R.id.toolbarMain)
    private val toolbarTransparent by bindView<MaterialToolbar>(R.id.toolbarTransparent)
    private val goToMainScreen by bindView<Button>(R.id.goToMainScreen)
    private val tabsCompose by bindView<ComposeView>(R.id.tabsCompose)

    /**
     * Computed once on first access and cached; it stays null if the fragment had no context at
     * that moment, and setupToolbars then tints with black.
     */
    private val toolbarIconColorStart by lazy { context?.let { ColorCompat.getColor(it, R.color.up_shop_transparent_toolbar_icon_color_start) } }
    private val toolbarIconColorEnd by lazy { context?.let { ColorCompat.getColor(it, R.color.up_shop_transparent_toolbar_icon_color_end) } }
    private val primaryTextColor by lazy { context?.let { ColorCompat.getColor(it, by.zalrezo.re.ui.R.color.primary_text) } ?: Color.BLACK }

    /**
     * The fraction is how far the header has collapsed, 0 when expanded and 1 when fully
     * collapsed. The toolbar fades out over the first half and fades back in on a solid background
     * over the second: at 0.25 alpha is 1 - 0.5 = 0.5, at 0.75 it is 0.75 / 0.5 - 1 = 0.5, at 1 it
     * is 1.
     */
    private val transparentOffsetListener by lazy {
        AppBarLayout.OnOffsetChangedListener { layout, offset ->
            val fraction = abs(offset.toFloat() / layout.totalScrollRange)
            if (fraction >= 0.5) {
                toolbarTransparent.setBackgroundColor(
                    toolbarTransparent.context?.let { ColorCompat.getColor(it, by.zalrezo.re.ui.R.color.toolbar_background) } ?: Color.WHITE
                )
                // Remaps 0.5..1 to 0..1, so the title colour alpha also rises from 0 to 1 across
                // the second half.
                val actualFraction = fraction / 0.5f - 1
                toolbarTransparent.alpha = actualFraction
                toolbarTransparent.setTitleTextColorWithAlpha(actualFraction, primaryTextColor)
            } else {
                toolbarTransparent.setBackgroundResource(R.drawable.up_bg_transparent_toolbar)
                toolbarTransparent.alpha = 1 - 2 * fraction
                toolbarTransparent.setTitleTextColorWithAlpha(0f, primaryTextColor)
            }
            // The icon tint blends linearly from the start colour to the end colour over the whole
            // collapse, regardless of the half-way switch.
            toolbarTransparent.tintNavigationAndMenuIcons(
                ArgbEvaluatorHolder.getInstance().evaluate(fraction, toolbarIconColorStart, toolbarIconColorEnd).toInt()
            )
        }
    }

    /**
     * Only the title fades here, with the same half-way split: it stays hidden until the header is
     * half collapsed, then its alpha goes from 0 to 1, so at 0.8 it is 0.6.
     */
    private val mainOffsetListener by lazy {
        AppBarLayout.OnOffsetChangedListener { _, offset ->
            val fraction = abs(offset.toFloat() / appBarLayout.totalScrollRange)
            if (fraction >= 0.5) {
                val actualFraction = fraction / 0.5f - 1
                toolbarMain.setTitleTextColorWithAlpha(actualFraction, primaryTextColor)
            } else {
                toolbarMain.setTitleTextColorWithAlpha(0f, primaryTextColor)
            }
        }
    }

    /**
     * Unsynchronised lazy values read from the arguments that newInstance sets, and accessed from
     * lifecycle and click callbacks.
     */
    private val accountId: String? by lazy(NONE) { arguments?.getString(KEY_ACCOUNT_ID) }
    private val customShopAccountId: Long? by lazy(NONE) { arguments?.getLongOrNull(KEY_CUSTOM_SHOP_ACCOUNT_ID) }
    /**
     * Held as Compose state so that ShopTabs, which reads it through selectedTabIndex, recomposes
     * when a swipe or a tab click changes it; it starts on the first tab.
     */
    private val selectedTabState = mutableIntStateOf(0)

    /**
     * Re-read from the host activity's intent on every access; it is null when there is no
     * activity, intent or analytics data.
     */
    private val searchUid: String? get() = this.activity?.intent?.getAnalyticsData()?.getValue("SEARCH_UID")
    private val categoryFromIntent: String? get() = this.activity?.intent?.getAnalyticsData()?.getValue("CATEGORY")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.up_fragment_shop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        setupListeners()
        setupToolbars()
    }

    override fun onSetupViews() {
        super.onSetupViews()
        (activity as? ShopActivity)?.component?.injectShop(this)
    }

    /**
     * Runs on every view creation, and the error view's retry click repeats the same init with the
     * same arguments.
     */
    private fun observeViewModel() {
        viewModel.init(accountId, customShopAccountId, searchUid)
        // A null state value would throw here because of the non-null assertion.
        viewModel.getState().observe(viewLifecycleOwner) { renderState(it!!) }

        viewModel.getErrors().observe(viewLifecycleOwner) { event ->
            val throwable = event.getContentIfNotHandled() ?: return@observe
            SnackbarHelper.showErrorInView(view, throwable)?.show()
        }
    }

    private fun setupListeners() {
        error.setOnClickListener {
            viewModel.init(accountId, customShopAccountId, searchUid)
        }
        // Starting the main screen with NEW_TASK and CLEAR_TASK discards the current task, so
        // pressing back does not return to this shop.
        goToMainScreen.setOnClickListener {
            context?.let { context ->
                startActivity(
                    mediator.mediatorApi.mainScreen(context)
                        .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) }
                )
            }
        }
        viewPager.isUserInputEnabled = true
        viewPager.scaleTouchSlop()
    }

    private fun setupToolbars() {
        toolbarTransparent.setupNavigation()
        toolbarMain.setupNavigation()
        toolbarPlaceholder.setupNavigation()
        // This starting tint matches fraction 0 of transparentOffsetListener and applies before
        // the first offset callback arrives.
        toolbarTransparent.tintNavigationAndMenuIcons(toolbarIconColorStart ?: Color.BLACK)
    }

    private fun Toolbar.setupNavigation() {
        // Each of the three toolbars routes its navigation icon to the activity's back handling.
        setNavigationOnClickListener { activity?.onBackPressed() }
    }

    private fun renderState(state: ViewState) {
        when (state) {
            ViewState.Idle -> {
                animator.displayedChildView = R.id.placeholder
            }

            ViewState.Loading -> {
                animator.displayedChildView = R.id.progress
            }

            is ViewState.Error -> {
                animator.displayedChildView = by.zalrezo.re.ui.R.id.error
                error.setupError(state.e)
            }

            is ViewState.Content2 -> {
                // With neither tabs nor a reviews tab, only the listing is shown; if just the
                // reviews flag is set, the tabbed layout is used.
                if (!state.showTabs && !state.showReviewsTab) {
                    showListing(state.userData.userId)
                } else {
                    setupTabs(
                        state.userData.userId,
                        state.showReviewsTab,
                        accountTypeName(state.userData.accountType)
                    )
                }
                // User info and toolbars are refreshed on every Content2 state, while the listing
                // and the tabs are set up only once.
                setUpUserInfo(state.userData, state.aboutShopItems)
                updateToolbars(state.userData, state.transparentToolbar)
                animator.displayedChildView = R.id.content
            }
        }
    }

    private fun showListing(userId: String) {
        // Visibility doubles as an already-added flag, so repeated Content2 states do not replace
        // the child fragment; allowStateLoss lets the commit go through even after state has been
        // saved.
        if (fragmentContainer.isVisible) return
        fragmentContainer.visibility = View.VISIBLE
        childFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container,
                ListingShopFragment.newInstance(userId)
                    .putAnalyticsData { put("SEARCH_UID", searchUid) }
            )
        }
    }

    private fun setupTabs(userId: String, showReviewsTab: Boolean, shopUserType: String) {
        if (tabsCompose.isVisible) return
        // Reached once per view because tabsCompose becomes visible below, so the adapter and the
        // page callback are not created or registered twice.
        shopAdapter = ShopAdapter(this, userId, searchUid, categoryFromIntent, shopUserType, showReviewsTab)
        viewPager.visibility = View.VISIBLE
        viewPager.adapter = shopAdapter
        // selectedTabIndex lives on the fragment instance, so a recreated view reopens the last
        // selected tab without a scroll animation.
        if (viewPager.currentItem != selectedTabIndex) {
            viewPager.setCurrentItem(selectedTabIndex, false)
        }
        tabsCompose.visibility = View.VISIBLE
        setupTabsContent()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Keeps the Compose tab row in step with swipes, then reports the tab type to the
                // view model for analytics.
                selectedTabIndex = position
                // track tab change
                val tab = when (shopAdapter.tabTypeAt(position)) {
                    TabType.ABOUT -> ShopTabClicked.ShopTab.ABOUT
                    TabType.LISTING -> ShopTabClicked.ShopTab.LISTING
                    TabType.REVIEWS -> ShopTabClicked.ShopTab.REVIEWS
                }
                viewModel.onTabClicked(tab)
            }
        })
    }

    private fun updateToolbars(user: UserData2, hasCover: Boolean) {
        when {
            // Listeners are swapped only when the toolbar about to be shown is not yet visible, so
            // repeated states with the same cover flag do not add the same listener again.
            hasCover && !toolbarTransparent.isVisible -> {
                appBarLayout.removeOnOffsetChangedListener(mainOffsetListener)
                appBarLayout.addOnOffsetChangedListener(transparentOffsetListener)
            }

            !hasCover && !toolbarMain.isVisible -> {
                appBarLayout.addOnOffsetChangedListener(mainOffsetListener)
                appBarLayout.removeOnOffsetChangedListener(transparentOffsetListener)
            }
        }
        toolbarTransparent.isVisible = hasCover
        toolbarMain.isVisible = !hasCover
        // A blank user name falls back to a placeholder string on both toolbars.
        toolbarTransparent.title = user.name.ifBlank { getString(by.zalrezo.resources.R.string.uscard_empty_name) }
        toolbarMain.title = user.name.ifBlank { getString(by.zalrezo.resources.R.string.uscard_empty_name) }
    }

    private fun setUpUserInfo(userData: UserData2, aboutShopItems: List<ListItem>) {
        // The composition is replaced on each Content2 state. The edit callback calls
        // onReportClicked before opening personal data settings, and the icon callback calls
        // onShowAllClicked before sharing the profile link built from SocialUrls.userUrl plus the
        // user id.
        userInfoCompose.setContent {
            KufarTheme {
                userInfo(
                    userData = userData,
                    aboutShopItems = aboutShopItems,
                    onFollowClick = { viewModel.onFollowClicked(true) },
                    onUnfollowClick = { viewModel.onFollowClicked(false) },
                    onEditShopClick = {
                        viewModel.onReportClicked()
                        context?.let { startActivity(mediator.personalDataNavigator.personalDataSettings(it)) }
                    },
                    onIconClick = {
                        viewModel.onShowAllClicked()
                        context?.let { context ->
                            ContactActions.shareLink(
                                context,
                                SocialUrls.userUrl + userData.userId,
                                getString(by.zalrezo.resources.R.string.up_action_share)
                            )
                        }
                    },
                    onRatingClick = {
                        context?.let { context ->
                            accountId?.let { accountId ->
                                startActivity(
                                    if (userData.me) {
                                        // The user's own profile opens their own reviews;
                                        // otherwise it opens the reviews for accountId from the
                                        // arguments, and nothing happens when that argument is
                                        // null.
                                        mediator.ratingsFeatureApi.feedbacksListingMyReviews(context, RatingsFeatureApi.ListingSource.SHOP)
                                    } else {
                                        mediator.ratingsFeatureApi.userFeedbacks(
                                            context = context,
                                            userId = accountId,
                                            source = RatingsFeatureApi.ListingSource.SHOP
                                        )
                                    }
                                )
                            }
                        }
                    },
                    onAboutItemClick = ::onActionClick
                )
            }
        }
    }

    private fun setupTabsContent() {
        tabsCompose.setContent {
            // A click maps the tab to a TabType, asks the adapter for its position and moves the
            // pager only if it is on another page; the resulting onPageSelected then reports
            // analytics.
            val onTabClick: (ShopTab) -> Unit = { tabItem ->
                val position = shopAdapter.positionOf(
                    when (tabItem) {
                        is ShopTab.Listing -> TabType.LISTING
                        is ShopTab.Reviews -> TabType.REVIEWS
                        is ShopTab.About -> TabType.ABOUT
                    }
                )
                if (viewPager.currentItem != position) {
                    selectedTabIndex = position
                    viewPager.currentItem = position
                }
            }

            // LiveData.value is read once per composition rather than observed, so a state change
            // alone does not recompose the tabs; only a change to selectedTabIndex does.
            val viewState = viewModel.getState().value

            ShopTabs(
                selectedIndex = selectedTabIndex,
                onTabSelected = onTabClick,
                showReviewsTab = (viewState as? ViewState.Content2)?.showReviewsTab ?: false,
                isCompany = (viewState as? ViewState.Content2)?.userData?.company ?: false,
                reviewsCount = (viewState as? ViewState.Content2)?.ratingCount,
                isFromTravelingAdView = categoryFromIntent == "25010"
            )
        }
    }

    private fun onActionClick(action: Action) {
        // requireContext throws if the fragment is no longer attached when an action arrives.
        val context = requireContext()
        // Action types not listed fall through to the empty branch and are ignored.
        when (action) {
            is Action.GeoAddressClicked -> {
                // An address item with a null address opens nothing.
                action.item.address.address?.let { address -> startActivity(mediator.mapNavigator.addressIntent(context, address)) }
            }

            is Action.MapClicked -> {
                startActivity(mediator.mapNavigator.coordinatesIntent(context, action.item.coordinates))
            }

            is Action.PhoneClicked -> {
                ContactActions.dialPhone(context, action.item.text)
            }

            is Action.ExpandableListClicked -> {
                viewModel.onItemClicked(action.item.id)
            }

            else -> {}
        }
    }

    /**
     * Wraps the Compose state so that the pager callback, the tab click and ShopTabs all read and
     * write the same value.
     */
    private var selectedTabIndex: Int
        get() = selectedTabState.intValue
        set(value) {
            selectedTabState.intValue = value
        }

    companion object {

        private const val KEY_ACCOUNT_ID = "KEY_ACCOUNT_ID"
        private const val KEY_CUSTOM_SHOP_ACCOUNT_ID = "KEY_CUSTOM_SHOP_ACCOUNT_ID"

        /**
         * Both values go into the arguments bundle as given, nulls included, and are read back by
         * the lazy accountId and customShopAccountId.
         */
        fun newInstance(userId: String?, customShopId: Long?): Fragment {
            return ShopFragment().apply {
                arguments = bundleOf(KEY_ACCOUNT_ID to userId, KEY_CUSTOM_SHOP_ACCOUNT_ID to customShopId)
            }
        }
    }
}
