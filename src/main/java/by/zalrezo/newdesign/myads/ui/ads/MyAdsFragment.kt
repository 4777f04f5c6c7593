/*
 * Shows one tab of the user's own adverts as a Compose screen and turns the screen's events into
 * view model calls, started screens and bottom sheets. The tab comes from the fragment arguments
 * and keys the view model. The view model's action flow is collected to show snackbars, refresh
 * the parent container, and open purchase or deactivation screens. Bottom sheet choices come back
 * as fragment results, are matched to the cached advert in launchPromote and dispatched by action
 * type. Screens started for a result are registered up front, and their OK results reload this
 * list, the parent container or both.
 */
package by.zalrezo.newdesign.myads.ui.ads

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import app.network2.ApiUrls
import app.ads2.AdRequestFactory as MyAdsBannerRequestFactory
import by.zalrezo.core.android.arch.viewModel
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.mediator.api.adinsertion.AdInsertionComesFrom
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.myadsapi.backend.model.MyAdStatus
import by.zalrezo.newdesign.myads.data.analytics.EditButtonLocation
import by.zalrezo.newdesign.myads.ui.MyAdsActivity
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment
import by.zalrezo.newdesign.myads.ui.ads.compose.MyAdsScreen
import by.zalrezo.newdesign.myads.ui.data.AdvertListScrollState
import by.zalrezo.newdesign.myads.ui.data.MyAdsItem
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.data.UserAdvertisementsCache
import by.zalrezo.newdesign.myads.ui.injector
import by.zalrezo.newdesign.myads.ui.promote.MyAdsBottomSheetType
import by.zalrezo.newdesign.myads.ui.promote.PromoteBottomSheet
import by.zalrezo.newdesign.myads.ui.promote.domain.ClickSourceScreen
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsBottomSheetAction
import by.zalrezo.newdesign.myads.ui.promote.domain.MyAdsItemMarker
import by.zalrezo.newdesign.myads.ui.sorting.SortingAction
import by.zalrezo.newdesign.myads.ui.sorting.SortingBottomSheet
import by.zalrezo.re.ui.compose.ComposeView as composeView
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import by.zalrezo.ribbons.ui.RibbonDecorator
import by.zalrezo.sharedmodels.entity.vas.VasType
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import ad.units.DisplayToggleTags
import logging.ErrorLogger
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import myads.analytics.MyAdsAnalytics
import ui.snackbar.SnackbarHelper
import vas.VasPromoType

/**
 * One fragment per tab, built through newInstance so the tab argument is present. The banner view
 * is a lazy field, so the fragment keeps the same banner across view recreations.
 */
class MyAdsFragment : ViewBindingFragment() {

    /**
     * Read once from the arguments. If they are missing or hold no MyAdsTab, the cast throws, so
     * the fragment must be created with newInstance.
     */
    private val tab by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable(KEY_TAB_STATUS) as MyAdsTab
    }

    @Inject
    lateinit var viewModelFactory: MyAdsVM.Factory

    /**
     * The factory lambda reads the injected viewModelFactory and the tab, so the first access must
     * come after injectFragment has filled the lateinit fields.
     */
    private val viewModel: MyAdsVM by viewModel { viewModelFactory.create(tab) }

    @Inject
    lateinit var ribbons: RibbonDecorator

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var myAdsTracker: MyAdsAnalytics

    @Inject
    lateinit var userAdvertisementsCache: UserAdvertisementsCache

    @Inject
    lateinit var myAdsBannerHelper: MyAdsBannerRequestFactory

    @Inject
    lateinit var appPreferences: AppPreferences

    /**
     * Built on first use, when onCreateView hands it to the screen. Creating it needs an attached
     * context and starts an ad load at once. Every later composition of this fragment gets the
     * same view.
     */
    private val bannerView by lazy {
        createBannerView()
    }

    /**
     * Activity result callbacks
     */

    private val vasLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onVasResult)

    /**
     * Like the other launchers, it is registered in a field initializer so registration happens
     * while the fragment is created, as the result API requires. Each launcher ties one kind of
     * started screen to its own result handler.
     */
    private val checkoutLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCheckoutResult)

    private val selfEmployedLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onReloadResult)

    /**
     * Its handler reads the refresh flag returned by the web view started with refreshData. Only
     * when that flag is true is the booking balance refreshed.
     */
    private val refreshLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onRefreshResult)

    companion object {

        // Stores the tab under KEY_TAB_STATUS, which is where the lazy tab field reads it back.
        fun newInstance(tab: MyAdsTab): MyAdsFragment {
            val fragment = MyAdsFragment()
            fragment.arguments = bundleOf(KEY_TAB_STATUS to tab)
            return fragment
        }

        const val KEY_TAB_STATUS = "TAB_STATUS"

        // Passed as the personal data settings type when the self-employed profile screen is
        // opened from a bottom sheet.
        val DEFAULT_TAB = 1
    }

    /**
     * Holds the fragment only to reach its view model. A failed load is logged and the view model
     * state is reset; every other banner event is ignored.
     */
    private class BannerEventListener(private val fragment: MyAdsFragment) : BannerAdEventListener {
        override fun onAdLoaded() { }

        override fun onAdFailedToLoad(error: AdRequestError) {
            ErrorLogger.LoggerInstance.log(error.toString())
            fragment.viewModel.resetState()
        }

        override fun onAdClicked() { }

        override fun onLeftApplication() { }

        override fun onReturnedToApplication() { }

        override fun onImpression(impressionData: ImpressionData?) { }
    }

    /**
     * Sets the unit id and a 320 by 100 inline size, then requests the ad from the injected
     * request factory. The failure listener is attached after that.
     */
    private fun createBannerView(): BannerAdView {
        return BannerAdView(requireContext()).apply {
            setAdUnitId(DisplayToggleTags.bannerId())
            setAdSize(BannerAdSize.inlineSize(context, 320, 100))
            loadAd(myAdsBannerHelper.createAdRequest())
            setBannerAdEventListener(BannerEventListener(this@MyAdsFragment))
        }
    }

    /**
     * Purchase, edit and feedback screens return here. An OK result refreshes the parent container
     * and reloads this tab; any other code changes nothing.
     */
    private fun onVasResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> reloadPageAndAds()
        }
    }

    /**
     * The deactivation screen returns here. An OK result only asks the parent container to
     * refresh; this tab's list is not reloaded directly.
     */
    private fun onCheckoutResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> refreshParentAds()
        }
    }

    private fun onRefreshResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                // A missing result intent and a missing extra both count as false, so the balance
                // is then left alone.
                val isSuccessRecharge = result.data?.getBooleanExtra("KEY_REFRESH_RESULT", false) ?: false
                if (isSuccessRecharge)
                    viewModel.updateBookingAccountBalance()
            }
        }
    }

    /**
     * The personal data settings screen returns here.
     */
    private fun onReloadResult(result: ActivityResult) {
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                val isPersonalDataSettings =
                    result.data?.getBooleanExtra("KEY_RELOAD_PAGE", false)
                // The extra is read as a nullable Boolean. A missing intent gives null, which
                // skips the reload just like false. Only true reloads this tab's list, and the
                // parent is not refreshed.
                if (isPersonalDataSettings == true) {
                    reloadAds()
                }
            }
        }
    }

    private fun observeViewModel() {
        // Collected in the view lifecycle scope, so collection stops when the view is destroyed.
        // It starts again from onViewCreated for the next view.
        viewModel.getActions().onEach { action ->
            when (action) {
                is MyAdsVM.Action.ShowSnackBar -> {
                    SnackbarHelper.showSnackbar(view, action.text, 0)?.show()
                }
                // Only the parent container is refreshed here; this tab's own list is not
                // reloaded.
                MyAdsVM.Action.ClearProgressAction -> {
                    refreshParentAds()
                }
                is MyAdsVM.Action.OpenBuyMultipleVasScreen -> {
                    // The selected ad ids are sent as a LongArray with a multiselect origin.
                    // Because this goes through vasLauncher, an OK result reloads both the parent
                    // and this tab.
                    vasLauncher.launch(
                        mediator.vasNavigator.createUpsellIntent(
                            context = requireContext(),
                            adIDArray = action.adIDSet.toLongArray(),
                            productID = action.productID,
                            vasSubtype = action.vasSubtype,
                            comesFrom = ComesFrom.MyAds(isMultiselect = true),
                        )
                    )
                }
                is MyAdsVM.Action.OpenDeactivateScreen -> {
                    // Started through checkoutLauncher, so an OK result refreshes only the parent
                    // container.
                    checkoutLauncher.launch(
                        mediator.adSubjectNavigator.createIntent(
                            context = requireContext(),
                            adId = action.adID,
                            categoryParent = action.categoryParent,
                            subject = action.name,
                        )
                    )
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Runs for every new view, after observation of the view model's actions has started.
     */
    private fun loadInitialAds() {
        // Only the application context is handed over, and it outlives this fragment and its
        // activity.
        viewModel.setApplicationContext(requireContext().applicationContext)
        // the paid services' promo banner above the list (the view model loads it for its own tab only)
        viewModel.getVasPromoInfo()
    }

    /**
     * launchPromote calls this for markers that are MyAdsItemMarker, before any cache lookup, so
     * these actions work even when the advert is not cached. Of the cases matched here, only
     * OpenDraft and DeleteDraft act; anything else is ignored.
     */
    private fun handleBottomSheetAction(context: Context, marker: MyAdsBottomSheetAction) {
        when (marker) {
            is MyAdsBottomSheetAction.OpenDraft -> {
                startActivity(
                    mediator.adInsertionNavigator.advertInsertion(
                        context = context,
                        reOpenMyAds = false,
                        comesFrom = AdInsertionComesFrom.Unknown,
                    )
                )
                // The edit event is reported with the location carried by the marker, after the
                // insertion screen has been started.
                viewModel.onEditClick(marker.editButtonLocation)
            }
            is MyAdsBottomSheetAction.DeleteDraft -> {
                mediator.adInsertionNavigator.launch(requireContext().applicationContext)
                viewModel.onMyAdsOpened()
            }
            else -> Unit
        }
    }

    /**
     * Entry point for every action from the Compose screen; onCreateView wires it to MyAdsScreen.
     */
    private fun handlePromoteAction(action: MyAdsAction) {
        // When the fragment is no longer attached, the action is dropped, so no branch below runs
        // without a context.
        val context = context ?: return
        when (action) {
            is MyAdsAction.AdvertSelected -> viewModel.onAdvertSelected(action.adID, action.isSelected)
            is MyAdsAction.BuyMultipleVas -> {
                // The current multi-selection info is read for tracking before buyMultipleVas is
                // called, so the tracked values are the ones in place just before the view model
                // acts.
                myAdsTracker.trackVasPrices(viewModel.getState().value.multiSelectionInfo)
                viewModel.buyMultipleVas()
            }
            is MyAdsAction.CreateAdvert -> {
                startActivity(
                    mediator.adInsertionNavigator.advertInsertion(
                        context = context,
                        reOpenMyAds = false,
                    )
                )
            }
            is MyAdsAction.OpenAdvertScreen -> startActivity(
                mediator.advertIntentProvider.createIntent(
                    context = context,
                    adId = action.adID
                )
            )
            is MyAdsAction.OpenBumpScreen -> {
                // Takes the same path as a bottom sheet choice, with a BuyBump marker from MY_ADS
                // and isPopup false. launchPromote then resolves the advert and picks the screen.
                launchPromote(MyAdsBottomSheetAction.BuyBump(ClickSourceScreen.MY_ADS), action.adID, false)
            }
            is MyAdsAction.OpenMyAdsBottomSheet -> {
                // Only VAS and ActivateNoBump sheet openings are tracked, each with the tab and
                // the ad id. Other sheet types open without tracking.
                when (action.type) {
                    is MyAdsBottomSheetType.VAS -> {
                        myAdsTracker.trackPromotion(tab, action.type.adID)
                    }
                    is MyAdsBottomSheetType.ActivateNoBump -> {
                        myAdsTracker.trackAdClick(tab, action.type.adID, ClickSourceScreen.MY_ADS)
                    }
                    else -> Unit
                }
                // Whatever the user picks in the sheet comes back through onPromoteResult.
                showCyneZo(action.type)
            }
            is MyAdsAction.CloseMyAdsBottomSheet -> Unit
            is MyAdsAction.BuyLimits -> {
                requireContext().startActivity(
                    WebViewActivity.createIntent(requireContext(), ApiUrls.cabinetUrl(), false)
                )
            }
            is MyAdsAction.LoadMoreAdvert -> viewModel.loadPage()
            is MyAdsAction.ShowExpandedVasList -> viewModel.cancelMultiSelection()
            is MyAdsAction.ShowHowVasWorks -> {
                myAdsTracker.trackActiveTabView()
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "https://www.market.example/account/promotion_services"
                    )
                )
            }
            is MyAdsAction.ShowLimitsInfo -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context = context,
                        url = "https://helpcenter.market.example/knowledge_base/item/275359?sid=58789"
                    )
                )
            }
            is MyAdsAction.ShowRules -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context = context,
                        url = "https://helpcenter.market.example/knowledge_base/item/275470?sid=58792"
                    )
                )
            }
            is MyAdsAction.ShowWhatWeCheck -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context = context,
                        url = "https://helpcenter.market.example/knowledge_base/item/275470?sid=58792"
                    )
                )
            }
            is MyAdsAction.ShowSelectedVas -> viewModel.onVasSelected(action.vas)
            is MyAdsAction.ShowSortingOptions -> showSortingSheet()
            is MyAdsAction.TryAgain -> reloadPageAndAds()
            is MyAdsAction.ShowFenvaTia -> {
                startActivity(mediator.fenvaTia.createIntent(context, action.adID))
            }
            is MyAdsAction.OpenSupportChat -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context = context,
                        url = "https://support.market.example/hc/ru/requests/new"
                    )
                )
            }
            is MyAdsAction.SelectAll -> viewModel.toggleSelectAll()
            is MyAdsAction.CancelAutoSelection -> viewModel.cancelMultiSelection()
            is MyAdsAction.OpenVasWelcomeScreen -> {
                startActivity(
                    mediator.vasPromoNavigator.createPromoIntent(
                        context,
                        VasPromoType.Welcome
                    )
                )
            }
            is MyAdsAction.MarkPabOnboardingAsShown -> {
                // Only stored here; nothing else in this fragment reads the flag.
                appPreferences.setMyAdsPabOnboardingWasShown(true)
            }
            is MyAdsAction.OpenDraftBottomSheet -> showCyneZo(MyAdsBottomSheetType.AdInsertionDraft(-1))
            is MyAdsAction.EditDraft -> {
                startActivity(
                    mediator.adInsertionNavigator.advertInsertion(
                        context = context,
                        reOpenMyAds = false,
                    )
                )
                viewModel.onEditClick(EditButtonLocation.DRAFT_BLOCK)
            }
            is MyAdsAction.OnDraftShown -> viewModel.onHelpClick()
            is MyAdsAction.OnStatisticsClicked -> {
                // The statistics address is built from the ad id as a string and the item's two
                // booking flags.
                val url = ApiUrls.buildStatisticsUrl(
                    adId = action.item.adID.toString(),
                    isBooking = action.item.isBooking,
                    isBookingTariffRequired = action.item.isBookingTariffRequired
                )
                startActivity(WebViewActivity.createIntent(context, url, false))
                viewModel.onTabNavigate()
            }
        }
    }

    /**
     * Events emitted from the Compose side
     */

    private fun updateListScrollState(advertListScrollState: AdvertListScrollState) {
        (activity as? MyAdsActivity)?.let { activity ->
            activity.setSize(advertListScrollState)
        }
    }

    /**
     * Resolves a bottom sheet action for one advert and runs it in the fragment's lifecycle scope,
     * which outlives the view, so the context check below is still needed. isPopup is true for
     * sheet choices made on the ACTIVE tab and false for the direct bump button.
     */
    private fun launchPromote(marker: MyAdsBottomSheetAction?, adID: Long, isPopup: Boolean) = lifecycleScope.launch {
        // A result bundle without a readable action gives null, and the call ends here with no
        // effect.
        marker ?: return@launch
        val context = context ?: return@launch
        // Item markers need no cached advert, so they are handled first.
        if (marker is MyAdsItemMarker) {
            return@launch handleBottomSheetAction(context, marker)
        }
        // Every other action needs the advert from the cache. An unknown id ends the call without
        // any feedback to the user.
        val item = userAdvertisementsCache.getItem(adID) ?: return@launch

        when (marker) {
            MyAdsBottomSheetAction.Deactivate -> {
                // The removal is tracked with the cached ad id before the view model is asked to
                // deactivate.
                myAdsTracker.trackAdRemoval(adId = item.adID)
                viewModel.deactivateAdvert(item.adID, item.name, item.category)
            }
            MyAdsBottomSheetAction.PutInFree -> viewModel.putAdInFreeSlot(item.adID)
            MyAdsBottomSheetAction.PutInPaid -> viewModel.putAdInPaidSlot(item.adID)
            // Delete, activate and prolong all take the list id as well as the ad id.
            // prolongAdvert takes them in the opposite order from deleteAdvert and activateAdvert.
            MyAdsBottomSheetAction.Delete -> viewModel.deleteAdvert(item.listId, item.adID)
            // Edit and Installment both use vasLauncher, so a successful edit reloads the list.
            // The only difference between them is the isForInstallment flag.
            MyAdsBottomSheetAction.Edit -> {
                vasLauncher.launch(
                    mediator.adInsertionNavigator.createEditIntent(
                        context = context,
                        advertId = item.adID,
                        isForInstallment = false,
                        listID = item.listId
                    )
                )
            }
            MyAdsBottomSheetAction.Installment -> {
                vasLauncher.launch(
                    mediator.adInsertionNavigator.createEditIntent(
                        context = context,
                        advertId = item.adID,
                        isForInstallment = true,
                        listID = item.listId
                    )
                )
            }
            // The limit alert is tracked with the subcategory. Then the bundle payment page for
            // the item's category and subcategory opens in an external context started with
            // requireContext.
            MyAdsBottomSheetAction.BuyLimits -> {
                myAdsTracker.trackLimitAlert(adID = item.adID, subCategoryId = item.subCategory)
                val url = ApiUrls.buildPaymentsBundlesUrl(item.category, item.subCategory)
                requireContext().startActivity(WebViewActivity.createIntent(requireContext(), url, false))
            }
            // These four plain purchases go straight to launchVasPurchase without tracking, unlike
            // the bump paths below, which track the click first.
            MyAdsBottomSheetAction.BuyHighlight -> launchVasPurchase(context, VasType.HIGHLIGHT, item, isPopup)
            MyAdsBottomSheetAction.BuyRibbon -> launchVasPurchase(context, VasType.RIBBON, item, isPopup)
            MyAdsBottomSheetAction.BuyVip -> launchVasPurchase(context, VasType.VIP, item, isPopup)
            MyAdsBottomSheetAction.BuyPackages -> launchVasPurchase(context, VasType.VAS_PACKAGES, item, isPopup)
            is MyAdsBottomSheetAction.ActivateAndBuyBump -> {
                // Tracked with the adID argument rather than the cached item's id, together with
                // the popup flag and the marker's source screen.
                myAdsTracker.trackVasClick(tab, adID, isPopup, marker.clickSourceScreen)
                launchVasPurchase(context, VasType.BUMP, item, isPopup)
            }
            is MyAdsBottomSheetAction.Activate -> {
                myAdsTracker.trackAdClick(tab, adID, marker.clickSourceScreen)
                viewModel.activateAdvert(item.listId, item.adID)
            }
            is MyAdsBottomSheetAction.Prolong -> {
                myAdsTracker.trackAdClick(tab, adID, marker.clickSourceScreen)
                viewModel.prolongAdvert(item.adID, item.listId)
            }
            is MyAdsBottomSheetAction.ActivateNoBump -> {
                // Does not activate directly. It opens another sheet built from the cached item,
                // and that sheet's choice returns through onPromoteResult. A null account type
                // counts as not private.
                myAdsTracker.trackAdClick(tab, adID, marker.clickSourceScreen)

                showCyneZo(
                    MyAdsBottomSheetType.ActivateNoBump(
                        item.adID,
                        item.isProlongEnabled,
                        item.accountType?.isPrivate() ?: false
                    )
                )
            }
            is MyAdsBottomSheetAction.ProlongNoBump -> {
                myAdsTracker.trackAdClick(tab, adID, marker.clickSourceScreen)

                showCyneZo(
                    MyAdsBottomSheetType.ActivateNoBump(
                        item.adID,
                        item.isProlongEnabled,
                        item.accountType?.isPrivate() ?: false
                    )
                )
            }
            is MyAdsBottomSheetAction.BuyBump -> {
                myAdsTracker.trackVasClick(tab, adID, isPopup, marker.clickSourceScreen)
                launchVasPurchase(context, VasType.BUMP, item, isPopup)
            }
            MyAdsBottomSheetAction.Review -> {
                myAdsTracker.trackAdEvent(item.adID)
                // The feedback screen is started through vasLauncher, so an OK result reloads both
                // the parent and this tab.
                vasLauncher.launch(
                    mediator.ratingsFeatureApi.adFeedbacks(
                        context = context,
                        adId = adID
                    )
                )
            }
            // The address comes from a string resource formatted with the ad id.
            // OnBookingVerificationStartClicked below builds the same address.
            MyAdsBottomSheetAction.BookingSettings -> {
                val bookingActivationLinkUrl = getString(R.string.myads_action_booking_activation_link, adID.toString())
                startActivity(WebViewActivity.createIntent(context, url = bookingActivationLinkUrl))
            }
            MyAdsBottomSheetAction.WriteToSupport -> {
                startActivity(
                    WebViewActivity.createIntent(
                        requireContext(),
                        "https://helpcenter.market.example/knowledge_base/?send=question",
                        true
                    )
                )
            }
            MyAdsBottomSheetAction.OnBookingVerificationInfoClicked -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context = context,
                        url = "https://helpcenter.market.example/knowledge_base/item/292081?sid=60350"
                    )
                )
            }
            MyAdsBottomSheetAction.OnBookingVerificationStartClicked -> {
                val bookingActivationLinkUrl =
                    getString(R.string.myads_action_booking_activation_link, adID.toString())
                startActivity(WebViewActivity.createIntent(context, url = bookingActivationLinkUrl))
            }
            MyAdsBottomSheetAction.OpenSelfemployedProfileInfo -> {
                // Started through selfEmployedLauncher, so this tab reloads only if the settings
                // screen reports KEY_RELOAD_PAGE as true.
                selfEmployedLauncher.launch(
                    mediator.personalDataNavigator.personalDataSettings(
                        context = requireContext(),
                        personalDataSettingsType = DEFAULT_TAB
                    )
                )
            }
            MyAdsBottomSheetAction.AddCard -> {
                val pagerUrl = getString(R.string.myads_re_deactivate_no_card_button_link)
                startActivity(WebViewActivity.createIntent(context, pagerUrl, false))
            }
            MyAdsBottomSheetAction.AddBalance -> {
                // Started with refreshData set and through refreshLauncher. On an OK result
                // carrying a true KEY_REFRESH_RESULT, the view model updates the booking balance.
                refreshLauncher.launch(
                    WebViewActivity.createIntent(
                        context,
                        ApiUrls.travelUrl + "/host/balance",
                        false,
                        refreshData = true
                    )
                )
            }
            else -> return@launch
        }
    }

    /**
     * Starts one paid service purchase for a cached advert through vasLauncher, so an OK result
     * reloads both the parent container and this tab.
     */
    private fun launchVasPurchase(
        context: Context,
        vas: VasType,
        item: MyAdsItem,
        isPopup: Boolean
    ) {
        // The origin depends on the ad status. For example, a DEACTIVATED booking ad chosen with
        // isPopup true gives Deactivation(booking = true, fromPromoPopup = true). Any other status
        // gives MyAds with the same two flags.
        val comesFrom = when (item.adStatus) {
            MyAdStatus.DEACTIVATED -> ComesFrom.Deactivation(booking = item.isBooking, fromPromoPopup = isPopup)
            else -> ComesFrom.MyAds(booking = item.isBooking, fromPromoPopup = isPopup)
        }
        vasLauncher.launch(
            mediator.vasNavigator.intent(
                context = context,
                vasType = vas,
                adId = item.adID,
                comesFrom = comesFrom
            )
        )
    }

    /**
     * The hosting activity's FAB is hidden while any items are selected and shown again once none
     * are. Under any activity other than MyAdsActivity, nothing happens.
     */
    private fun setSelectionMode(selectedItemsFound: Boolean) {
        (activity as? MyAdsActivity)?.let { activity ->
            activity.setFabVisible(!selectedItemsFound)
        }
    }

    private fun onSortingAction(action: SortingAction) {
        viewModel.onSortingChanged(action)
    }

    private fun reloadAds() {
        viewModel.reload()
    }

    /**
     * The parent is asked to refresh first, then this tab's view model reloads.
     */
    private fun reloadPageAndAds() {
        refreshParentAds()
        viewModel.reload()
    }

    /**
     * Receives the promote sheet's choice under REQUEST_KEY.
     */
    private fun onPromoteResult(requestKey: String, bundle: Bundle) {
        // A missing or differently typed ACTION becomes null, which launchPromote ignores.
        val action = bundle.getParcelable<Parcelable>("ACTION") as? MyAdsBottomSheetAction
        // A missing AD_ID reads as 0.
        val adId = bundle.getLong("AD_ID")
        ErrorLogger.LoggerInstance.withTag("URL_PLACEMENT").log("showPromoteBottomSheet $action, popup - ${tab == MyAdsTab.ACTIVE}")
        // Choices count as popup ones only on the ACTIVE tab, and the log line records the same
        // flag.
        launchPromote(action, adId, tab == MyAdsTab.ACTIVE)
    }

    private fun onSortingResult(requestKey: String, bundle: Bundle) {
        // Unchecked cast: a result without a SortingAction under ACTION throws here.
        val action = bundle.getSerializable("ACTION") as SortingAction
        onSortingAction(action)
    }

    private fun showCyneZo(type: MyAdsBottomSheetType) {
        // Both sheets answer on the same REQUEST_KEY, and setting a listener replaces any listener
        // already set for that key. The result therefore goes to whichever handler the most recent
        // show call registered. The listener is bound to the view lifecycle, so it is removed when
        // the view is destroyed.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY", viewLifecycleOwner, ::onPromoteResult)
        val sheet = PromoteBottomSheet.newInstance(type)
        sheet.show(childFragmentManager, null)
    }

    private fun showSortingSheet() {
        // Replaces the promote handler on the shared key, so a later promote sheet must register
        // it again, which showCyneZo does.
        childFragmentManager.setFragmentResultListener("REQUEST_KEY", viewLifecycleOwner, ::onSortingResult)
        SortingBottomSheet.newInstance().show(childFragmentManager, null)
    }

    /**
     * Only a MyAdsContainerFragment parent can be refreshed; under any other parent the call does
     * nothing.
     */
    private fun refreshParentAds() {
        (parentFragment as? MyAdsContainerFragment)?.requestRefresh()
    }

    /**
     * Fragment lifecycle
     */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView { MyAdsScreen(tab, viewModel, bannerView, ::handlePromoteAction, ::updateListScrollState, ::setSelectionMode) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observation starts before the initial requests below, and both run again for every new
        // view.
        observeViewModel()
        loadInitialAds()
    }

    override fun onSetupViews() {
        super.onSetupViews()

        // Fills every lateinit field. The viewModel delegate and the banner's ad request both rely
        // on this having run first.
        injector
            .injectFragment(this)
    }
}
