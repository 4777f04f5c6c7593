/*
 * Hosts the main screen's bottom-navigation shell. onCreate wires up, in order, the fragment
 * navigator, the view model, any dialog carried in the launching intent, and a Compose popup.
 * String-keyed intent extras pick the starting tab and its query, source or favorites sub-tab. The
 * companion builds those intents, and onNewIntent rereads them by briefly swapping the activity's
 * intent. View-model flows drive the tab badges and a news bottom sheet, which waits behind a
 * pending flag until the activity is resumed; back presses fall through child back stacks and tab
 * history before a double-press exit.
 */
package by.zalrezo.main.ui

import analytics.AnalyticsTracker
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.forEach
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.account.AccountInfo
import ratings.badge.BadgePlacer
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.feature.toggles.FeatureToggles
import by.zalrezo.main.R
import by.zalrezo.main.ui.data.DialogEntity
import by.zalrezo.main.ui.widget.bottomnavigation.BottomNavigationView
import by.zalrezo.mediator.api.ListingFeatureApi
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.sharedmodels.entity.dialog.DialogData
import app.di4.activityDependencies
import app.main.ComponentFactory
import app.main.MainFeatureDependencies
import events.TabClickedEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.listeners.Callback2
import logging.ErrorLogger
import app.mediator.FeatureProvider
import main.navigation.FragmentNavigator
import main.navigation.FragmentsProviderImpl
import app.news.AppNewsBottomSheet
import androidx.core.content.ContextCompat as ContextResources
import app.theme.tokens.ZalrezoTheme
import app.util.DelayedRunner.runDelayed
import views.bindView

/**
 * Callback2's execute() raises the profile badge counter through viewModel, so a caller must not
 * invoke it before onCreate has assigned viewModel.
 */
class MainActivity : BaseActivity(), Callback2 {

    /**
     * Both views are read only after setContentView runs in onCreate.
     */
    private val bottomNavigation: BottomNavigationView by bindView(R.id.bottom_navigation)
    private val notificationsPopup: ComposeView by bindView(R.id.notificationsPopup)

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var tracker: AnalyticsTracker

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var appPrefs: AppPreferences

    @Inject
    lateinit var accountInfo: AccountInfo

    private lateinit var viewModel: MainVM

    /**
     * Time in milliseconds of the last back press that reached the exit check; starting at 0 means
     * the first such press always shows the notice, since 0 + 2000 is far below the current time.
     */
    private var lastBackPressTime: Long = 0L

    private lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Set when the news flow emits; cleared once the sheet is shown, or when the activity is
     * finishing or destroyed.
     */
    private var newsSheetPending = false

    /**
     * agreementAccepted mirrors agreementFlow; showAgreement becomes false after any agreement
     * result, so later onResume calls on this instance stop showing the dialog.
     */
    private var agreementAccepted = false
    private var showAgreement = true

    override fun inject() {
        super.inject()
        ComponentFactory.factory()
            .create(activityDependencies()[MainFeatureDependencies::class.java] as MainFeatureDependencies)
            .inject(this)
    }

    private fun setUpBottomNavigation() {
        bottomNavigation.itemIconTintList = null

        fragmentNavigator = FragmentNavigator(
            fragmentManager = supportFragmentManager,
            containerId = R.id.container_main,
            fragmentsProvider = FragmentsProviderImpl(mediator, appPrefs),
        )
        // The listing fragment is shown before the navigator binds, so the container holds a
        // fragment before any tab is chosen.
        fragmentNavigator.showFragmentById(R.id.menu_listing)
        // bind routes selections to onMenuItemClick; the loop after it replaces each item view's
        // click listener with onBottomItemClick, which tracks the tap and then sets
        // selectedItemId, so taps still reach the bound selection listener.
        fragmentNavigator.bind(
            bn = bottomNavigation,
            onMenuItemClickListener = ::onMenuItemClick,
        )
        (bottomNavigation.getChildAt(0) as BottomNavigationMenuView).forEach { itemView ->
            itemView.setOnClickListener { onBottomItemClick(it) }
        }
        setUpMarketMenuItem()

        // Setting default tab
        runDelayed {
            // Deferred through runDelayed rather than called inline, after the navigator and
            // market item are ready.
            selectTabFromIntent()
        }
    }

    /**
     * The market item's icon and title are set in code, and every TextView directly inside each
     * child ViewGroup of its view is tinted; only that one level is walked, and nothing is tinted
     * when the view is not found.
     */
    private fun setUpMarketMenuItem() {
        val marketMenu = bottomNavigation.menu.findItem(R.id.menu_market)
        marketMenu.setIcon(ContextResources.getDrawable(this, R.drawable.main_ic_menu_zalrezo_market))
        marketMenu.title = getString(by.zalrezo.resources.R.string.main_market)
        val menuGroup = bottomNavigation.findViewById<ViewGroup>(R.id.menu_market)
        menuGroup?.forEach { menuItem ->
            if (menuItem is ViewGroup) {
                menuItem.forEach {
                    if (it is TextView) {
                        it.setTextColor(ContextResources.getColor(this, R.color.main_menu_color_ecom))
                    }
                }
            }
        }
    }

    private fun onMenuItemClick(item: MenuItem): Boolean {
        return onMenuItemSelected(item)
    }

    /**
     * A tap on the already checked item is handled as a reselect and returns false; every other
     * item returns true, including messages, which opens the inbox as a separate activity when
     * mcEnabled is false.
     */
    @VisibleForTesting
    fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        if (menuItem.isChecked) {
            onMenuItemReselected(menuItem.itemId)
            return false
        }
        when (menuItem.itemId) {
            R.id.menu_add -> {
                startActivity(mediator.adInsertionNavigator.advertInsertion(this, true))
                return true
            }
            R.id.menu_profile -> {
                viewModel.onProfileMenuClicked()
                return true
            }
            R.id.menu_listing -> {}
            R.id.menu_favorites -> {}
            R.id.menu_messages -> {
                if (!appPrefs.mcEnabled) {
                    startActivity(mediator.messagingFeature.createInboxIntent(this))
                }
            }
        }
        return true
    }

    /**
     * Tracks the tapped view's id, then selects the same id, which goes through the navigator's
     * listener like any other selection.
     */
    private fun onBottomItemClick(item: View) {
        tracker.track(TabClickedEvent(item.id))
        bottomNavigation.selectedItemId = item.id
    }

    /**
     * Only listing and market react to a reselect, handing the visible fragment to their feature;
     * other tabs, or no visible fragment, do nothing.
     */
    @VisibleForTesting
    fun onMenuItemReselected(itemId: Int) {
        when (itemId) {
            R.id.menu_listing -> {
                getCurrentFragment()?.let {
                    mediator.listingFeatureApi.openListing(it)
                }
            }
            R.id.menu_market -> {
                getCurrentFragment()?.let {
                    mediator.mediatorFeatureApi.showFragment(it)
                }
            }
        }
    }

    /**
     * The news collector runs for the whole lifecycleScope, while the badge collectors are
     * cancelled on each pause and restarted on each resume; checkAppNews is called only after the
     * news collector is launched.
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelFactory)
            .get(MainVM::class.java)

        lifecycleScope.launch {
            // Emissions closer than 300 ms collapse into one: two values 100 ms apart yield a
            // single sheet request 300 ms after the second.
            viewModel.appNewsFlow.debounce(300)
                .onEach {
                    newsSheetPending = true
                    showNewsSheetIfPending()
                }
                .launchIn(this)

            viewModel.checkAppNews()

            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // Catches news that arrived while the activity was paused and could not be shown
                // then.
                showNewsSheetIfPending()
                viewModel.unreadMessagesCounterFlow
                    .onEach {
                        // The messages badge shows the counter string as its text and hides when
                        // that string is empty; the profile and favorites badges are plain on/off
                        // marks.
                        updateBadge(R.id.menu_messages, it.isNotEmpty(), it)
                    }
                    .launchIn(this)

                viewModel.profileBadgeFlow
                    .onEach {
                        updateBadge(R.id.menu_profile, it)
                    }
                    .launchIn(this)

                viewModel.newFavoritesEnabled
                    .onEach {
                        updateBadge(R.id.menu_favorites, it)
                    }
                    .launchIn(this)
            }
        }

        viewModel.init()
    }

    private val dialogEntity: DialogEntity?
        get() = intent.getParcelableExtra("KEY_DIALOG")

    private val favoritesTab: String?
        get() = if (intent.extras?.containsKey("KEY_FAVORITES_TAB") == true) intent.getStringExtra(
            "KEY_FAVORITES_TAB"
        ) else null

    private val listingQuery: String?
        get() = if (intent.extras?.containsKey("KEY_LISTING_QUERY") == true) intent.getStringExtra(
            "KEY_LISTING_QUERY"
        ) else null
    /**
     * No key gives null; a key holding null gives OTHER; a string that is not a Source name makes
     * valueOf throw IllegalArgumentException.
     */
    private val listingSource: ListingFeatureApi.Source?
        get() = if (intent.extras?.containsKey("KEY_LISTING_SOURCE") == true) {
            ListingFeatureApi.Source.valueOf(
                intent.getStringExtra(
                    "KEY_LISTING_SOURCE"
                ) ?: "OTHER"
            )
        } else null
    private val marketListingQuery: String?
        get() = if (intent.extras?.containsKey("KEY_MARKET_LISTING_QUERY") == true) intent.getStringExtra(
            "KEY_MARKET_LISTING_QUERY"
        ) else null

    /**
     * Falls back to "LISTING" both when the key is absent and when its value is null.
     */
    private val tab: String
        get() = if (intent.extras?.containsKey("KEY_TAB") == true) intent.getStringExtra("KEY_TAB")
            ?: "LISTING" else "LISTING"

    private fun selectTabFromIntent() {
        openTab(tab, favoritesTab, listingQuery, listingSource, marketListingQuery)
    }

    /**
     * A tab string that matches no branch does nothing. The lambdas receive the selected tab's
     * fragment, and the bind helpers apply the query or sub-tab to it.
     */
    private fun openTab(
        tab: String,
        favoritesTab: String?,
        listingQuery: String?,
        listingSource: ListingFeatureApi.Source?,
        marketListingQuery: String?
    ) {
        when (tab) {
            "LISTING" -> {
                fragmentNavigator.selectItem(R.id.menu_listing) {
                    it.bindListingTab(listingQuery, listingSource)
                }
            }
            "MARKET" -> {
                fragmentNavigator.selectItem(R.id.menu_market) {
                    it.bindMarketTab(marketListingQuery, listingSource)
                }
            }
            "PROFILE" -> {
                fragmentNavigator.selectItem(R.id.menu_profile)
            }
            "MESSAGES" -> {
                // With mcEnabled false, messages open as a separate inbox activity instead of a
                // tab, as in onMenuItemSelected.
                if (!appPrefs.mcEnabled) {
                    startActivity(mediator.messagingFeature.createInboxIntent(this))
                } else {
                    fragmentNavigator.selectItem(R.id.menu_messages)
                }
            }
            "FAVORITES" -> {
                fragmentNavigator.selectItem(R.id.menu_favorites) {
                    it.bindFavoritesTab(favoritesTab)
                }
            }
        }
    }

    /**
     * A null query leaves the tab as it is; a missing source defaults to OTHER.
     */
    private fun Fragment.bindListingTab(query: String?, listingSource: ListingFeatureApi.Source?) {
        query?.let {
            mediator.listingFeatureApi.openListingWithSource(this, it, listingSource ?: ListingFeatureApi.Source.OTHER)
        }
    }

    private fun Fragment.bindMarketTab(query: String?, listingSource: ListingFeatureApi.Source?) {
        query?.let {
            mediator.mediatorFeatureApi.showListing(this, it, listingSource ?: ListingFeatureApi.Source.OTHER)
        }
    }

    /**
     * Intent names map to navigator targets, e.g. "SELLERS" opens "subscriptions"; null or unknown
     * names open "ads".
     */
    private fun Fragment.bindFavoritesTab(tab: String?) {
        val target = when (tab) {
            "SELLERS" -> "subscriptions"
            "SEARCHES" -> "searches"
            "ADSHISTORY" -> "adshistory"
            "ADS" -> "ads"
            else -> "ads"
        }
        mediator.tabNavigator.openTab(this, target)
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null when none is
     * visible.
     */
    private fun getCurrentFragment(): Fragment? {
        return supportFragmentManager.fragments.firstOrNull {
            it.isVisible
        }
    }

    /**
     * Order matters: the layout must exist before the bound views are read, and fragmentNavigator
     * must exist before the view model's badge updates or any tab selection.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_activity)
        addImeInsetsPadding(this, R.id.main_activity_container)

        setUpBottomNavigation()
        setUpViewModel()
        showDialogFromIntent()
        setUpComposeView()
    }

    private fun setUpComposeView() {
        // The composition is disposed with the view tree's lifecycle; collectAsState recomposes
        // AgreementContent whenever agreementFlow changes.
        notificationsPopup.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        notificationsPopup.setContent {
            val agreement = agreementFlow.collectAsState()
            ZalrezoTheme {
                AgreementContent(act = this, agreement)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the agreement can appear again until a result arrives.
        showAgreementIfNeeded()
    }

    /**
     * newInstance gives a fresh sheet that is never added, so the tag lookup is what blocks a
     * second copy; the pending flag clears even when showing is skipped.
     */
    private fun showNewsBottomSheet() {
        val newsSheet = AppNewsBottomSheet.newInstance()
        val existingSheet =
            supportFragmentManager.findFragmentByTag("bottom_sheet_news")
        if (!newsSheet.isAdded && existingSheet == null) {
            newsSheet.show(supportFragmentManager, "bottom_sheet_news")
        }
        newsSheetPending = false
    }

    /**
     * Requires an item view whose id equals itemId under the menu view, with a Material icon
     * container inside it; otherwise the cast or the !! throws.
     */
    private fun updateBadge(itemId: Int, show: Boolean, text: String? = null) {
        val navigationMenuView = bottomNavigation.getChildAt(0) as BottomNavigationMenuView
        val itemView = navigationMenuView.findViewById<View>(itemId) as BottomNavigationItemView
        if (!show) {
            BadgePlacer.removeBadge(itemView)
        } else {
            val iconView = itemView.findViewById<View>(com.google.android.material.R.id.navigation_bar_item_icon_container)
            BadgePlacer.showBadge(itemView, iconView!!, text)
        }
    }

    /**
     * Called both from the news collector and on each resume; it waits while the activity is not
     * resumed, and drops the request for a finishing or destroyed activity.
     */
    private fun showNewsSheetIfPending() {
        if (!newsSheetPending || !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }

        if (isFinishing || isDestroyed) {
            newsSheetPending = false
            return
        }

        showNewsBottomSheet()
    }

    /**
     * A dialog appears only when the entity, its title and its body are all present; missing
     * button texts become empty strings, and only the positive button gets a listener.
     */
    private fun showDialogFromIntent() {
        val entity = dialogEntity
        val title = entity?.title
        val body = entity?.body
        if (entity != null &&
            title != null &&
            body != null
        ) {
            val builder = AlertZalrezoDialogFragment.newInstance(
                title,
                body,
                entity.positiveButton?.text ?: "",
                entity.negativeButton ?: "",
                false
            )
                .setOnPositiveListener { di, view ->
                    onDialogButtonClick(entity, di, view)
                }
            builder.show(supportFragmentManager, null)
        }
    }

    /**
     * Dismisses first, then routes the positive button's action string; a null string or an
     * unparsable result is ignored.
     */
    private fun onDialogButtonClick(entity: DialogEntity, di: DialogInterface?, view: View) {
        di?.dismiss()
        val actionDataString = entity.positiveButton?.actionDataString
        if (actionDataString != null) {
            val actionData = mediator.actionDataRouter.parse(actionDataString)
            if (actionData != null) {
                mediator.actionDataRouter.handle(actionData, this)
            }
        }
    }

    private fun setAgreementAccepted(isAccepted: Boolean) {
        agreementFlow.value = isAccepted
        agreementAccepted = isAccepted
    }

    /**
     * Initialized at construction, so it exists before setUpComposeView reads it, even though it
     * is declared later in the class.
     */
    private val agreementFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /**
     * Needs both the toggle and the account flag. The fragment lookup by class simple name keeps a
     * second dialog from stacking, and the result listener is tied to this activity's lifecycle.
     */
    @VisibleForTesting
    fun showAgreementIfNeeded() {
        if (FeatureToggles.NTF_AGREEMENT_ENABLED.isEnabled && accountInfo.isShowNtfAgreement) {
            val agreementDialog = mediator.agreementFeatureApi.createAgreementDialog()
            val dialog =
                supportFragmentManager.findFragmentByTag(agreementDialog::class.simpleName)
            if (dialog == null && showAgreement) {
                agreementDialog.show(
                    supportFragmentManager,
                    agreementDialog::class.simpleName
                )
                supportFragmentManager.setFragmentResultListener(
                    "NTF_AGREEMENT_REQUEST_KEY",
                    this
                ) { requestKey, data ->
                    onAgreementResult(requestKey, data)
                }
            }
        }
    }

    /**
     * Any result stops further prompts; only a non-empty message marks the agreement accepted,
     * while a null or empty message leaves it false.
     */
    private fun onAgreementResult(requestKey: String, bundle: Bundle) {
        showAgreement = false
        if (bundle.getString("NTF_AGREEMENT_MESSAGE")?.isEmpty() == true ||
            bundle.getString("NTF_AGREEMENT_MESSAGE") == null
        ) {
            return
        }
        setAgreementAccepted(true)
    }

    /**
     * The property getters read getIntent(), so the new intent is installed only while they run
     * and the old one is then restored. A KEY_TAB intent also shows its dialog, a KEY_DIALOG-only
     * intent just shows the dialog, and any other intent is ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent.extras?.containsKey("KEY_TAB") == true) {
            val prevIntent = getIntent()
            setIntent(intent)
            openTab(tab, favoritesTab, listingQuery, listingSource, marketListingQuery)
            showDialogFromIntent()
            setIntent(prevIntent)
        } else if (intent.extras?.containsKey("KEY_DIALOG") == true) {
            val prevIntent = getIntent()
            setIntent(intent)
            showDialogFromIntent()
            setIntent(prevIntent)
        }
    }

    override fun execute() {
        viewModel.incrementProfileBadgeCounter()
    }

    /** Returns to the tab shown before the current one (screens inside the main screen close this way). */
    fun backToPreviousTab() {
        fragmentNavigator.navigateBack()
    }

    /**
     * Order of handling: enabled dispatcher callbacks first, then the visible fragment's child
     * back stack, then the navigator's tab history, and only then the exit check. With a press at
     * 10,000 ms showing the notice, a press at 11,500 exits because 12,000 > 11,500, while one at
     * 12,500 shows the notice again.
     */
    override fun onBackPressed() {
        val currentFragment = getCurrentFragment()

        val dispatcher = onBackPressedDispatcher
        if (dispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
            return
        }

        if ((currentFragment?.childFragmentManager?.backStackEntryCount ?: 0) > 0) {
            currentFragment?.childFragmentManager?.popBackStack()
            return
        }

        if (fragmentNavigator.navigateBack()) {
            return
        }

        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            super.onBackPressed()
        } else {
            // Any throwable from building or showing the notice is logged instead of propagating.
            try {
                Toast.makeText(
                    this,
                    resources.getString(by.zalrezo.resources.R.string.main_backpress_notice),
                    Toast.LENGTH_SHORT
                )
                    .show()
            } catch (e: Throwable) {
                ErrorLogger.log(e)
            }
        }

        // Recorded on every press that reaches this point, including the one that exits.
        lastBackPressTime = System.currentTimeMillis()
    }

    /**
     * Every builder targets MainActivity and writes the extras that the getters above read back.
     */
    companion object IntentFactory {

        /** The main screen as the older screens open it (they name it MainActivity.intent). */
        fun intent(context: Context) = Intent(context, MainActivity::class.java)

        fun createTabIntent(context: Context, tab: String) = Intent(context, MainActivity::class.java)
            .apply {
                putExtra("KEY_TAB", tab)
            }

        /**
         * A null query or source is stored as a present but null extra: the listing source then
         * reads as OTHER, and the null query leaves the listing tab unchanged.
         */
        fun createListingIntent(context: Context, query: String?, source: ListingFeatureApi.Source?) =
            Intent(context, MainActivity::class.java)
                .apply {
                    putExtra("KEY_TAB", "LISTING")
                    putExtra("KEY_LISTING_QUERY", query)
                    putExtra("KEY_LISTING_SOURCE", source?.name)
                }

        /**
         * Built on a LISTING tab intent, so onNewIntent handles it through the KEY_TAB branch,
         * which also shows the dialog.
         */
        fun createDialogIntent(context: Context, dialogData: DialogData) =
            createTabIntent(context, "LISTING")
                .apply {
                    putExtra("KEY_DIALOG", DialogEntity(dialogData))
                }

        fun createFavoritesIntent(context: Context, favoritesTab: String) =
            createTabIntent(context, "FAVORITES")
                .apply {
                    putExtra("KEY_FAVORITES_TAB", favoritesTab)
                }

        /**
         * Shares KEY_LISTING_SOURCE with the listing intent, so openTab reads one source for
         * either tab.
         */
        fun createMarketIntent(context: Context, query: String?, source: ListingFeatureApi.Source?) =
            createTabIntent(context, "MARKET")
                .apply {
                    putExtra("KEY_MARKET_LISTING_QUERY", query)
                    putExtra("KEY_LISTING_SOURCE", source?.name)
                }
    }
}
