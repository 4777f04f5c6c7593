/*
 * Shows one tab of adverts as a Compose screen and turns each screen action into navigation, a
 * view-model call or a bottom sheet. The tab is read from the fragment arguments set by
 * newInstance and goes both to the view-model factory and to the screen. Results come back three
 * ways: activity results that refresh counters or reload the list, a view-model event flow
 * collected while the view exists, and fragment results from the promote and sorting sheets.
 * Counters belong to the parent container fragment and are refreshed through it.
 */
package by.zalrezo.newdesign.myads.internal.ui.ads

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import by.zalrezo.core.android.arch.viewModel
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.newdesign.myads.internal.ui.MyAdsContainerFragment
import by.zalrezo.newdesign.myads.internal.ui.myAdsComponent
import by.zalrezo.newdesign.myads.internal.ui.promote.PromoteBottomSheet
import by.zalrezo.newdesign.myads.internal.ui.sorting.SortingBottomSheet
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R

import com.google.android.material.snackbar.Snackbar
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

import initializer.AdsInitializer
import ads.AdUnitIds
import promote.PromoteActions
import ribbons.RibbonDecorator
import sorting.SortingAction
import banner.MyAdsBannerHelper
import vas.VasType
import logging.Logger
import by.zalrezo.re.ui.widget.snackbar.Snackbar as SnackbarFactory
import navigation.Mediator
import tracking.MyAdsTracker
import data.AdvertItem
import data.MyAdsTab
import data.UserAdvertisementsCache

import composition.compose
import screens.MyAdsScreen

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class MyAdsFragment : BaseFragment() {
    /**
     * Read once, on first use, from the arguments bundle; the cast throws if the fragment was
     * built without KEY_TAB_STATUS, so instances must come from newInstance.
     */
    private val tab: MyAdsTab by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getSerializable(KEY_TAB_STATUS) as MyAdsTab
    }

    /**
     * The factory receives the tab, so the first access to myAdsVM also reads the arguments; it
     * must happen after onInject has filled viewModelFactory.
     */
    private val myAdsVM: MyAdsVM by viewModel {
        viewModelFactory.create(tab)
    }

    /**
     * All injected fields are set in onInject and cannot be read before it runs.
     */
    @Inject
    lateinit var analytics: MyAdsTracker

    @Inject
    lateinit var ribbonsDecorator: RibbonDecorator

    @Inject
    lateinit var tracker: MyAdsTracker

    @Inject
    lateinit var userAdvertisementsCache: UserAdvertisementsCache

    @Inject
    lateinit var viewModelFactory: MyAdsVM.ViewModelFactory

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var myAdsTracker: MyAdsTracker

    @Inject
    lateinit var myAdsBannerHelper: MyAdsBannerHelper

    /**
     * Activity-result launchers must be registered while the fragment is being constructed, hence
     * field initializers. Only RESULT_OK reloads the page and counters; a cancelled edit or
     * purchase leaves the list untouched.
     */
    private val startForRefresh = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            reloadPageAndCounters()
        }
    }

    /**
     * Unlike startForRefresh, a successful deactivation is tracked and only the counters are
     * refreshed; the page itself is not reloaded here.
     */
    private val deactivationResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            myAdsTracker.trackAfterDeactivation()
            updateCounters()
        }
    }

    /**
     * Built lazily on first access from onCreateView, so requireContext is safe then. The helper
     * is prepared and the initializer called before the listener is attached. Only a load failure
     * has an effect: it is logged and reported to the view model; the other callbacks are empty.
     */
    private val bannerView: BannerAdView by lazy {
        BannerAdView(requireContext()).apply {
            setAdUnitId(AdUnitIds.banner())
            // Requests an inline banner sized 320 by 100.
            setAdSize(BannerAdSize.inlineSize(context, 320, 100))
            myAdsBannerHelper.prepare()
            AdsInitializer.initialize()
            setBannerAdEventListener(object : BannerAdEventListener {
                override fun onAdLoaded() {}
                override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                    Logger.LogTree.error(adRequestError.toString())
                    myAdsVM.onBannerLoadedWithError()
                }

                override fun onAdClicked() {}
                override fun onLeftApplication() {}
                override fun onReturnedToApplication() {}
                override fun onImpression(impressionData: ImpressionData?) {}
            })
        }
    }

    /**
     * The screen never navigates itself; every user action comes back through onActionClicked.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return compose {
            MyAdsScreen(tab, myAdsVM, onAction = { action -> onActionClicked(action) }, bannerView = bannerView)
        }
    }

    /**
     * Returns silently when the fragment is detached. Argument-free actions are matched by
     * equality, and actions that carry data are matched with is so their fields can be read.
     */
    internal fun onActionClicked(action: AdAction) {
        val context = context ?: return
        when {
            action == AdAction.PromotionServices -> {
                analytics.trackPromotionServicesClick()
                startActivity(
                    WebViewActivity.createIntent(context, "https://www.marketplace.example/account/promotion_services")
                )
            }
            action == AdAction.HelpPromotion -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "https://helpcenter.marketplace.example/knowledge_base/item/275359?sid=58789"
                    )
                )
            }
            // Opens the general limits screen; BUY_LIMITS in onPromoteClicked opens the per-item
            // one instead.
            action == AdAction.Limits ->
                startActivity(
                    mediator.limits()
                        .mainIntent(context)
                )
            action == AdAction.HelpArticleA -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "https://helpcenter.marketplace.example/knowledge_base/item/275470?sid=58792"
                    )
                )
            }
            action == AdAction.HelpArticleB -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        "https://helpcenter.marketplace.example/knowledge_base/item/275470?sid=58792"
                    )
                )
            }
            action == AdAction.Support -> {
                startActivity(
                    WebViewActivity.createIntent(context, "https://support.marketplace.example/hc/ru/requests/new")
                )
            }
            action == AdAction.AdvertHelp ->
                startActivity(
                    mediator.advertEdit()
                        .helpIntent(context)
                )
            // Same path as a successful activity result: counters first, then the list.
            action == AdAction.Reload -> {
                reloadPageAndCounters()
            }
            action == AdAction.Sorting -> showSortingBottomSheet()
            action == AdAction.LoadPage -> myAdsVM.loadPage()
            action is AdAction.BuyMultipleVas -> {
                analytics.trackMultipleVas()
                myAdsVM.buyMultipleVas()
            }
            action == AdAction.ToggleSelectAll -> myAdsVM.onToggleSelectAllClicked()
            action == AdAction.CancelAutoSelection -> myAdsVM.cancelAutoSelection()
            action == AdAction.ShowExpandedVasList -> myAdsVM.showExpandedVasList()
            action is AdAction.ShowSelectedVas -> myAdsVM.showSelectedVas(action.vas)
            action is AdAction.AdvertSelected -> myAdsVM.onAdvertSelected(action.advertId, action.slotId)
            action is AdAction.OpenAdvert -> {
                startActivity(
                    mediator.promotions()
                        .openIntent(context, action.advertId)
                )
            }
            // Tracked with a null promote type, then handled exactly like a BUY_BUMP chosen in the
            // promote sheet.
            action is AdAction.BuyBump -> {
                analytics.trackPromote(
                    null,
                    tab = tab
                )
                onPromoteClicked(PromoteActions.BUY_BUMP, action.advertId)
            }
            // Opens the promote sheet for the advert; the sheet's choice returns through
            // onPromoteClicked.
            action is AdAction.CyneZo -> showPromoteBottomSheet(
                action.advertId,
                action.type
            )
        }
    }

    override fun onInject() {
        super.onInject()
        myAdsComponent(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUp()
    }

    /**
     * Runs in the fragment's lifecycle scope and looks the advert up in the cache by id; if it is
     * not cached, or the fragment has detached, the action is dropped.
     */
    private fun onPromoteClicked(action: PromoteActions, advertId: Long) = lifecycleScope.launch {
        val item = userAdvertisementsCache.findAdvert(advertId) ?: return@launch
        val context = context ?: return@launch
        when (action) {
            // Both bump actions open the same bump purchase screen.
            PromoteActions.BUY_BUMP,
            PromoteActions.ACTIVATE_AND_BUY_BUMP ->
                openVasScreen(context, VasType.BUMP, item)
            PromoteActions.BUY_VIP ->
                openVasScreen(context, VasType.VIP, item)
            PromoteActions.BUY_RIBBON ->
                openVasScreen(context, VasType.RIBBON, item)
            PromoteActions.BUY_HIGHLIGHT ->
                openVasScreen(context, VasType.HIGHLIGHT, item)
            PromoteActions.BUY_PACKAGES -> {
                openVasScreen(context, VasType.VAS_PACKAGES_NEW, item)
            }
            // These actions go to the view model and report back through eventsFlow rather than an
            // activity result.
            PromoteActions.PUT_IN_FREE -> myAdsVM.putAdInFreeSlot(item.advertId)
            PromoteActions.PUT_IN_PAID -> myAdsVM.putAdInPaidSlot(item.advertId)
            PromoteActions.ACTIVATE -> myAdsVM.activateAdvert(item.categoryId, item.advertId)
            PromoteActions.DELETE -> myAdsVM.deleteAdvert(item.categoryId, item.advertId)
            PromoteActions.BUY_LIMITS ->
                startActivity(
                    mediator.limits()
                        .itemIntent(context, item.title)
                )
            // INSTALLMENT and EDIT open the same edit screen and differ only in the flags passed
            // to editIntent; both return through startForRefresh, so a successful edit reloads
            // list and counters.
            PromoteActions.INSTALLMENT -> {
                startForRefresh.launch(
                    mediator.advertEdit()
                        .editIntent(
                            context,
                            item.advertId,
                            true,
                            item.categoryId
                        )
                )
            }
            PromoteActions.EDIT -> {
                startForRefresh.launch(
                    mediator.advertEdit()
                        .editIntent(
                            context,
                            item.advertId,
                            false,
                            item.categoryId,
                            true
                        )
                )
            }
            PromoteActions.DEACTIVATE -> myAdsVM.deactivateAdvert(item.advertId, item.reason)
            PromoteActions.PROLONG -> myAdsVM.prolongAdvert(item.advertId, item.categoryId)
            // Uses the advertId argument, not the cached item, to fill the URL template.
            PromoteActions.BOOKING_SETTINGS -> {
                startActivity(
                    WebViewActivity.createIntent(
                        context,
                        getString(R.string.booking_settings_url, advertId.toString())
                    )
                )
            }
        }
    }

    private fun onSortingClicked(actions: SortingAction) {
        myAdsVM.sortAdvertisement(actions)
    }

    /**
     * All single-advert purchase screens share this launcher, so a successful purchase triggers
     * reloadPageAndCounters.
     */
    private fun openVasScreen(
        context: Context,
        vas: VasType,
        item: AdvertItem
    ) {
        startForRefresh.launch(
            mediator.vasFeature()
                .intent(context, vas, item.categoryId, item.advertId, item.title)
        )
    }

    /**
     * Counters are refreshed in the parent before the view model reloads this tab.
     */
    private fun reloadPageAndCounters() {
        updateCounters()
        myAdsVM.reload()
    }

    private fun setUp() {
        // The collection is tied to the view lifecycle, and it starts again on
        // every onViewCreated.
        myAdsVM.eventsFlow
            .onEach { event ->
                when (event) {
                    is MyAdsVM.Event.ShowMessage ->
                        SnackbarFactory.make(view, event.message, Snackbar.LENGTH_LONG)?.show()
                    // A Refresh event only updates the parent's counters and does not reload this
                    // tab.
                    MyAdsVM.Event.Refresh -> updateCounters()
                    is MyAdsVM.Event.OpenVas -> {
                        // Bulk purchase for the selected ids; the ids are turned into a list for
                        // bulkIntent and the result reloads like a single purchase.
                        startForRefresh.launch(
                            mediator.vasFeature()
                                .bulkIntent(requireContext(), event.ids.toList(), event.vas)
                        )
                    }
                    is MyAdsVM.Event.OpenDeactivation -> {
                        // Its result goes to deactivationResult, which tracks and refreshes
                        // counters.
                        deactivationResult.launch(
                            mediator.deactivation().intent(requireContext(), event.advertId, event.flag)
                        )
                    }
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The listener is registered under "REQUEST_KEY" before the sheet is shown and tied to the
     * view lifecycle. Registering again for the same key replaces the previous listener, so the
     * sorting sheet's registration and this one displace each other. The result bundle must hold a
     * PromoteActions under "ACTION" and a long under "AD_ID".
     */
    private fun showPromoteBottomSheet(itemId: Long, type: PromoteBottomSheet.PromoteTypes.PromoteType) {
        analytics.trackPromote(
            type,
            tab = tab
        )
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val action =
                bundle.getSerializable("ACTION") as PromoteActions
            val advertId = bundle.getLong("AD_ID")
            onPromoteClicked(action, advertId)
        }
        PromoteBottomSheet.newInstance(itemId, type).show(childFragmentManager, null)
    }

    /**
     * Expects a SortingAction under "ACTION" in the result bundle and hands it to the view model.
     */
    private fun showSortingBottomSheet() {
        childFragmentManager.setFragmentResultListener(
            "REQUEST_KEY",
            viewLifecycleOwner
        ) { _, bundle ->
            val action =
                bundle.getSerializable("ACTION") as SortingAction
            onSortingClicked(action)
        }
        SortingBottomSheet.newInstance().show(childFragmentManager, null)
    }

    /**
     * Does nothing when the parent is not a MyAdsContainerFragment, for example when this fragment
     * is hosted on its own.
     */
    private fun updateCounters() {
        (parentFragment as? MyAdsContainerFragment)?.refreshCounters()
    }

    companion object {
        const val KEY_TAB_STATUS = "TAB_STATUS"

        /**
         * The tab is stored as a Serializable, which the tab property reads back with
         * getSerializable.
         */
        fun newInstance(tab: MyAdsTab) =
            MyAdsFragment().apply {
                arguments = bundleOf(KEY_TAB_STATUS to tab)
            }
    }
}
