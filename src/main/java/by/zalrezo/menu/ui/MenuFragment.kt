/*
 * Hosts the menu screen as a Compose view and turns its user actions into navigation. Each action
 * from the screen goes first to MenuViewModel, and then clicks, links and support contacts are
 * turned into Intent launches here. Items that need an account go through LoginHandler before they
 * open. A visibility StateFlow is set from resume, pause and hide changes; the screen reads it,
 * and a collector sends StopTracking whenever it is false. View model effects, collected only
 * while resumed, open phone verification, whose OK result sends ClearConfirmPhoneOwnership, or ask
 * the host context to update a badge.
 */
package by.zalrezo.menu.ui

import app.account.AccountInfo
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import auth4.LoginHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import by.zalrezo.core.android.utils.Android
import by.zalrezo.mediator.api.PhoneVerificationFeatureApi
import by.zalrezo.mediator.api.RatingsFeatureApi
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.menu.data.AdsBundlesItem
import by.zalrezo.menu.data.DraroLiaItem
import by.zalrezo.menu.data.DraroLiaRedItem
import by.zalrezo.menu.data.BookingOnlineMenuItem
import by.zalrezo.menu.data.ForBusinessItem
import by.zalrezo.menu.data.HelpMenuItem
import by.zalrezo.menu.data.InstallmentItem
import by.zalrezo.menu.data.LoginMenuItem
import by.zalrezo.menu.data.MenuEntry
import by.zalrezo.menu.data.MyAdsItem2
import by.zalrezo.menu.data.MyBookingsMenuItem
import by.zalrezo.menu.data.MyReviewsItem
import by.zalrezo.menu.data.NewsItem
import by.zalrezo.menu.data.PaidServicesMenuItem
import by.zalrezo.menu.data.PartnerStatisticsMenuItem
import by.zalrezo.menu.data.ProcessingPolicyMenuItem
import by.zalrezo.menu.data.ProfileMenuItem
import by.zalrezo.menu.data.RuleMenuItem
import by.zalrezo.menu.data.SettingsItem
import by.zalrezo.menu.data.RaltaVioMenuItem
import by.zalrezo.menu.data.StatisticsMenuItem
import by.zalrezo.menu.data.SupportMenuItem
import by.zalrezo.menu.data.ZalrezoCardItem
import app.menu.DaggerMenuComponent
import app.menu.MenuFeatureDependencies
import by.zalrezo.menu.ui.compose.MenuScreen
import app.menu2.MenuEffect
import app.menu2.MenuEvent as MenuScreenAction
import app.menu2.MenuScreenState
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import app.listeners.Callback2 as BadgeUpdater
import app.mediator.FeatureProvider
import app.network2.ApiUrls
import app.network2.UrlConfig
import rateus.RateUsManager
import ui.snackbar.SnackbarHelper

class MenuFragment : ViewBindingFragment() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var authorizationApi: LoginHandler

    @Inject
    lateinit var accountInfo: AccountInfo

    private val viewModel: MenuViewModel by viewModels(
        factoryProducer = { viewModelProvider }
    )

    /**
     * True while the fragment is resumed and not hidden, and false at the start. A StateFlow drops
     * repeated equal values, so collectors see each change once, and a new collector gets the
     * current value at once.
     */
    private val visibilityState = MutableStateFlow(false)

    /**
     * Declared as a property initializer because AndroidX requires result launchers to be
     * registered before the fragment is created. It is used only for the phone verification
     * screen, and its result goes to onAuthResult.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { response ->
        onAuthResult(response)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // All three collectors live in viewLifecycleOwner's scope, so they end with the view. The
        // menu collector and the effect collector run only while the fragment is resumed.
        initViewModelChanges()
        handleFragmentVisibleState()
        handleScreenEvents()
        viewModel.checkPaidProPromo()
        return createComposeView {
            // Until the view model's state emits, the screen draws a default MenuScreenState().
            val screenState by viewModel.state.collectAsState(initial = MenuScreenState())
            // The local name shadows the field, but the right side still reads the field. The
            // State object itself, not its current value, is passed to MenuScreen.
            val visibilityState = visibilityState.collectAsState()
            Box(
                modifier = Modifier.testTag("MenuScreen"),
                contentAlignment = Alignment.Center
            ) {
                MenuScreen(
                    screenState,
                    ::handleAction,
                    visibilityState,
                )
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hiding pushes false, which leads to StopTracking. Showing again pushes true and also
        // reloads the menu.
        visibilityState.value = !hidden

        if (!hidden) {
            handleAction(MenuScreenAction.RefreshMenu)
        }
    }

    override fun onPause() {
        // A paused fragment counts as not visible, so StopTracking is sent. onResume sets the
        // value back to true.
        visibilityState.value = false
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        visibilityState.value = true
        // The menu is reloaded on every resume, so a resume and a later unhide each request their
        // own reload.
        handleAction(MenuScreenAction.RefreshMenu)
    }

    override fun onSetupViews() {
        super.onSetupViews()
        // Builds the menu component from the MenuFeatureDependencies entry in
        // fragmentDependencies() and injects this fragment's fields. The entry is cast to that
        // type.
        DaggerMenuComponent
            .builder()
            .create(fragmentDependencies()[MenuFeatureDependencies::class.java] as MenuFeatureDependencies)
            .injectFragment(this)
    }

    private fun handleFragmentVisibleState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Only false values do anything, and true is ignored. Because the flow starts false,
            // StopTracking is also sent once as soon as collection begins.
            visibilityState.collect { isVisible ->
                if (!isVisible) {
                    viewModel.handleAction(MenuScreenAction.StopTracking)
                }
            }
        }
    }

    private fun handleAction(action: MenuScreenAction) {
        // Every action reaches the view model first. RefreshMenu, StopTracking and
        // ClearConfirmPhoneOwnership have no branch here, fall to else, and only reach the view
        // model.
        viewModel.handleAction(action)
        when (action) {
            is MenuScreenAction.ItemClick -> {
                routeMenuItem(action)
            }

            is MenuScreenAction.RatingsClick -> {
                startActivity(
                    mediator.ratingsFeatureApi.feedbacksListingMyReviews(
                        requireContext(),
                        RatingsFeatureApi.ListingSource.PROFILE_MENU
                    )
                )
            }
            is MenuScreenAction.PromoteItemClick -> {
                // A promote click with no promote item is ignored here, after the view model has
                // already seen it.
                val data = action.promoteItem?.actionData ?: return
                mediator.actionDataRouter.handle(data, requireContext())
            }

            is MenuScreenAction.OpenLink -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        action.link
                    )
                )
            }

            is MenuScreenAction.ContactViber -> {
                openViberSupport()
            }

            is MenuScreenAction.ContactTelegram -> {
                openSupportBot()
            }

            is MenuScreenAction.ContactZalrezo -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        "https://support.marketplace.example/hc/ru/requests/new?utm_source=Android&utm_medium=buttonWriteToDeveloper&utm_campaign=ProfileMenu"
                    )
                )
            }

            else -> Unit
        }
    }

    private fun routeMenuItem(action: MenuScreenAction.ItemClick) {
        // Item classes are matched with is, and singleton objects are matched by equality. Any
        // entry not listed falls to else and does nothing.
        when (val item = action.menuItem) {
            is MenuEntry.WalletEntry -> launchWithAuth(
                intent = mediator.vasNavigator.wallet(requireContext()),
                requireAuthorization = true,
            )

            is MenuEntry.AddAdvertEntry -> {
                launchWithAuth(
                    intent = mediator.adInsertionNavigator.advertInsertion(
                        context = requireContext(),
                        reOpenMyAds = false,
                        comesFrom = AdInsertionComesFrom.MenuProfile,
                    ),
                    requireAuthorization = true
                )
            }

            is MyAdsItem2 -> {
                launchWithAuth(
                    intent = mediator.helpIntentFactory.createIntent(requireContext()),
                    requireAuthorization = true
                )
            }

            is MyReviewsItem -> {
                startActivity(
                    mediator.ratingsFeatureApi.feedbacksListingMyReviews(
                        requireContext(),
                        RatingsFeatureApi.ListingSource.PROFILE_MENU
                    )
                )
            }

            is AdsBundlesItem -> {
                requireContext().startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        ApiUrls.buildAccountBundlesUrl(),
                        false
                    )
                )
            }

            is PaidServicesMenuItem -> {
                requireContext().startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        "https://www.marketplace.example/account/promotion_services",
                        false
                    )
                )
            }

            is MenuEntry.MenuItem2.OrdersItem -> {
                launchWithAuth(
                    intent = mediator.myOrdersNavigator.myOrders(requireContext(), false),
                    requireAuthorization = true
                )
            }

            is SettingsItem -> {
                // Logged-in users get the refresh intent and other users get the delete intent.
                // Either one opens without a login prompt.
                val intent = if (authorizationApi.isLoggedIn()) {
                    mediator.personalDataNavigator.createRefreshIntent(requireContext())
                } else {
                    mediator.personalDataNavigator.createDeleteIntent(requireContext())
                }
                launchWithAuth(
                    intent = intent,
                    requireAuthorization = false
                )
            }

            is NewsItem -> {
                launchWithAuth(
                    intent = mediator.settingsNavigator.createNewsIntent(requireContext()),
                    requireAuthorization = true
                )
            }

            is HelpMenuItem -> {
                // Pro means the user is logged in and both isFreePro() and isPrivate() are false
                // for the account type. For example, a logged-in account whose isPrivate() is true
                // gets the general help page, not the category page.
                val isPro = authorizationApi.isLoggedIn() &&
                        !accountInfo.accountType.isFreePro() &&
                        !accountInfo.accountType.isPrivate()

                val helpUrl =
                    if (isPro) "https://support.marketplace.example/hc/ru/categories/360003732477"
                    else "https://support.marketplace.example/hc/ru"

                requireContext().startActivity(
                    WebViewActivity.createIntent(requireContext(), helpUrl)
                )
            }

            is RuleMenuItem -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        "https://www.marketplace.example/rules.htm",
                        false
                    )
                )
            }

            is ProcessingPolicyMenuItem -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        "https://www.marketplace.example/docs/privacy-policy",
                        false
                    )
                )
            }

            is MyBookingsMenuItem -> {
                // The bookings page opens in WebViewActivity only for a logged-in user; other
                // users are asked to log in first.
                launchWithAuth(
                    WebViewActivity.createIntent(requireContext(), UrlConfig.myBookingsUrl, false),
                    requireAuthorization = true
                )
            }

            is BookingOnlineMenuItem -> {
                launchWithAuth(
                    WebViewActivity.createIntent(requireContext(), UrlConfig.hostUrl, false),
                    requireAuthorization = true
                )
            }

            is InstallmentItem -> {
                startActivity(
                    WebViewActivity.createIntent(requireContext(), "https://marketplace.example/rassrochka")
                )
            }

            is ZalrezoCardItem -> {
                startActivity(mediator.cards.createIntent(requireContext()))
            }

            is MenuEntry.MenuItem2.RateUsItem -> {
                // Shows the rating prompt with the source label Menu.
                RateUsManager.show(requireContext(), "Menu")
            }

            is MenuEntry.AppVersionEntry -> {
                requireContext().startActivity(Android.getAppStoreIntent(requireContext()))
            }

            // Matched by equality, not type, so LoginMenuItem, DraroLiaItem,
            // DraroLiaRedItem and RaltaVioMenuItem are singletons.
            LoginMenuItem -> {
                startActivity(mediator.activationNavigator.createIntent(requireContext()))
            }

            is ProfileMenuItem -> {
                startActivity(mediator.personalDataNavigator.personalDataSettings(requireContext()))
            }

            is MenuEntry.UniqueIdEntry, is MenuEntry.PromoteEntry, DraroLiaItem -> {
                // these entries have no click action
            }

            DraroLiaRedItem -> {
                startActivity(mediator.profileIntentProvider.createIntent(requireContext()))
            }

            RaltaVioMenuItem -> {
                startActivity(mediator.vasNavigator.createIntent(requireContext()))
            }

            is SupportMenuItem -> {
                startActivity(mediator.supportIntentProvider.createIntent(requireContext()))
            }

            is StatisticsMenuItem -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        UrlConfig.statisticsUrl,
                        false,
                    )
                )
            }

            is PartnerStatisticsMenuItem -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        UrlConfig.partnerStatisticsUrl,
                        false
                    )
                )
            }

            is ForBusinessItem -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        url = UrlConfig.businessUrl
                    )
                )
            }

            else -> Unit
        }
    }

    private fun handleScreenEvents() {
        // repeatOnLifecycle cancels the collection on pause and starts a new one on each resume,
        // so effects are handled only while the fragment is resumed.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel
                    .getEventsFlow()
                    .collect { event ->
                        when (event) {
                            MenuEffect.OpenPhoneUpdateScreen -> {
                                // The screen is launched through authLauncher so its result comes
                                // back to onAuthResult.
                                authLauncher.launch(
                                    mediator.phoneVerificationFeatureApi.createIntent(
                                        requireContext(),
                                        PhoneVerificationFeatureApi.SOURCE.CHANGE_PHONE
                                    )
                                )
                            }

                            // Nothing happens unless the host context implements BadgeUpdater.
                            MenuEffect.TriggerUpdateBadge -> {
                                (requireContext() as? BadgeUpdater)?.execute()
                            }
                        }
                    }
            }
        }
    }

    private fun initViewModelChanges() {
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                // launchIn collects inside the resumed-only scope and throws the values away, so
                // only the flow's own side effects matter. Collection stops on pause and starts
                // again on resume.
                viewModel.getMenuItemsFlow().launchIn(this)
            }
        }
    }

    /**
     * If an installed activity resolves the chat link, the link opens there. Otherwise the same
     * URL opens inside WebViewActivity.
     */
    private fun openSupportBot() {
        val botUri = "https://t.me/marketplace_support_bot"
        val browserFallbackUrl = botUri
        val telegramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(botUri))
        if (telegramIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(telegramIntent)
        } else {
            startActivity(
                WebViewActivity.createIntent(
                    requireContext(),
                    browserFallbackUrl
                )
            )
        }
    }

    /**
     * Tries three steps in order. First the Viber chat deep link, then the Viber store page
     * through a market link, and finally a snackbar asking the user to install Viber when neither
     * link resolves.
     */
    private fun openViberSupport() {
        val viberChatUri = "viber://pa?chatURI=marketplaceprosupport"
        val viberMarket = "market://details?id=com.viber.voip"

        val chatIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viberChatUri))
        if (chatIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(chatIntent)
            return
        }

        val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(viberMarket))
        if (marketIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(marketIntent)
            return
        }

        // view may be null here, and showSnackbar returns a nullable value, so show runs only when
        // a snackbar was made.
        SnackbarHelper.showSnackbar(view, getString(R.string.menu_connect_install_viber))?.show()
    }

    /**
     * When requireAuthorization is false, the intent starts at once. Otherwise a logged-in user
     * goes straight in, while a logged-out user is sent to login. The intent then launches only on
     * a successful login, and a cancel drops it.
     */
    private fun launchWithAuth(
        intent: Intent,
        requireAuthorization: Boolean,
    ) {
        if (requireAuthorization) {
            if (authorizationApi.isLoggedIn()) {
                startActivity(intent)
            } else {
                authorizationApi.login(
                    onLogin = { openAfterAuth(intent) },
                    onCancel = { doNothing() }
                )
            }
        } else {
            startActivity(intent)
        }
    }

    private fun openAfterAuth(intent: Intent) {
        // Login may finish after the view is destroyed. This check skips the launch in that case.
        if (view != null) {
            startActivity(intent)
        }
    }

    private fun doNothing() {
    }

    private fun onAuthResult(response: ActivityResult) {
        // Only RESULT_OK sends ClearConfirmPhoneOwnership. Any other result, such as a cancel,
        // changes nothing.
        if (response.resultCode == Activity.RESULT_OK) {
            handleAction(MenuScreenAction.ClearConfirmPhoneOwnership)
        }
    }
}
