/*
 * Runs the My Ads screen: a tab strip bound to a pager, a line with limits and a sales counter,
 * all driven by MyAdsContainerVM. Once the view exists, the pager is built first. Then the view
 * model's state and effect flows are collected on the view lifecycle, and Init and LoadTotalSales
 * are sent. Each state rewrites the adapter's tab list and the two optional widgets, and each
 * effect shows a snackbar, dialog or bottom sheet or starts another screen. Tabs the user picks go
 * back to the view model as ChangeTab, and requestRefresh lets a caller ask for RefreshCounters.
 */
package by.zalrezo.newdesign.myads.internal.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import app.format2.SpanFormatter
import app.mediator.FeatureProvider
import app.theme.tokens.ZalrezoTheme
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.ui.MyAdsContainerVM
import by.zalrezo.newdesign.myads.ui.MyAdsTabsAdapter
import by.zalrezo.newdesign.myads.ui.data.MyAdsContainerState
import by.zalrezo.newdesign.myads.ui.data.MyAdsEffect
import by.zalrezo.newdesign.myads.ui.data.MyAdsEvent
import by.zalrezo.newdesign.myads.ui.data.MyAdsTab
import by.zalrezo.newdesign.myads.ui.data.PromoPopup
import by.zalrezo.newdesign.myads.ui.injector
import by.zalrezo.newdesign.myads.ui.totalsales.TotalSalesBottomSheet
import by.zalrezo.newdesign.myads.ui.totalsales.compose.SalesCounter
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import android.text.SpannableStringBuilder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import myads.analytics.MyAdsAnalytics
import ui.snackbar.SnackbarHelper
import vas.VasPromoType

class MyAdsContainerFragment : BaseFragment() {

    /**
     * Set by the injector in onInject, and read by the viewModels delegate on first access, so
     * myAdsContainerVM must not be touched before injection.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var mediator: FeatureProvider

    lateinit var myAdsTracker: MyAdsAnalytics

    private val myAdsContainerVM by viewModels<MyAdsContainerVM> { viewModelFactory }

    private lateinit var pagerAdapter: MyAdsTabsAdapter
    private val tabs by bindView<TabLayout>(R.id.tabs)
    private val pager by bindView<ViewPager2>(R.id.pager)
    private val limitsInfoText by bindView<TextView>(R.id.limitsInfoText)
    private val salesCounter by bindView<ComposeView>(R.id.salesCounter)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.myads_fragment_container, container, false)

    override fun onInject() {
        super.onInject()
        injector.injectContainerFragment(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager goes first because showState reads pagerAdapter, which is lateinit and
        // assigned only in setUpViewPager.
        setUpViewPager()
        setUpViewModel()
    }

    private fun setUpViewModel() {
        // Both flows run in the view lifecycle scope, so collection stops when the view is
        // destroyed and starts again with a new view.
        myAdsContainerVM.state.onEach { showState(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        myAdsContainerVM.events.onEach { handleEffect(it) }.launchIn(viewLifecycleOwner.lifecycleScope)
        // Collectors are started before init so a state or effect posted during init is delivered.
        myAdsContainerVM.handleAction(MyAdsEvent.Init(tab))
        myAdsContainerVM.handleAction(MyAdsEvent.LoadTotalSales)
    }

    private fun setUpViewPager() {
        val context = this.context ?: return
        pagerAdapter = MyAdsTabsAdapter(context, this)
        pager.adapter = pagerAdapter
        // The mediator makes one tab per adapter page and lets the adapter label it, and the
        // context check skips labelling once the fragment is detached.
        TabLayoutMediator(tabs, pager) { tab, position ->
            if (this@MyAdsContainerFragment.context != null) {
                pagerAdapter.configureTab(tab, position)
            }
        }.attach()
        // Keeps up to six pages on each side of the current one alive instead of rebuilding them
        // on swipe.
        pager.offscreenPageLimit = 6
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val position = tab.position
                // getOrNull drops a position past the adapter list, so position 3 with two items
                // sends no ChangeTab.
                pagerAdapter.items.getOrNull(position)?.let {
                    myAdsContainerVM.handleAction(MyAdsEvent.ChangeTab(it.tab))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun showState(state: MyAdsContainerState) {
        // The list is compared by equality, so a state that changes only limits or sales leaves
        // the pager as it is.
        if (pagerAdapter.items != state.items) {
            val firstLoad = pagerAdapter.items.isEmpty()
            pagerAdapter.items = state.items
            // The first load selects the tab the screen was opened with; a change of the counters
            // later leaves the pager on the tab the user is on.
            val selected = state.items.indexOfFirst { it.tab == tab }
            // For items [A, B, C] opened on B, selected is 1 and the pager jumps there without
            // animation; -1, a tab not in the list, leaves it on page 0.
            if (firstLoad && selected >= 0) pager.setCurrentItem(selected, false)
        }
        // No limits info hides the line, so a recycled state never keeps a stale text.
        val limitsInfo = state.limitsInfo
        if (limitsInfo != null) {
            limitsInfoText.visibility = View.VISIBLE
            // Bought limits fill the first format argument and remaining limits the second.
            limitsInfoText.text = getString(R.string.myads_limits_info, limitsInfo.boughtLimits, limitsInfo.remainLimits)
        } else {
            limitsInfoText.visibility = View.GONE
        }
        val totalSales = state.totalSales
        if (totalSales != null) {
            salesCounter.visibility = View.VISIBLE
            // Every state with a sales sum sets the composable content again, and the counter's
            // actions go straight to the view model.
            salesCounter.setContent {
                ZalrezoTheme {
                    SalesCounter(sum = totalSales, handleAction = myAdsContainerVM::handleAction)
                }
            }
        } else {
            salesCounter.visibility = View.GONE
        }
    }

    private fun handleEffect(effect: MyAdsEffect) {
        // An effect that arrives while the fragment has no context is dropped.
        val context = this.context ?: return
        when (effect) {
            is MyAdsEffect.ShowErrorSnackbar -> SnackbarHelper.showErrorInView(view, effect.error)?.show()
            is MyAdsEffect.ShowPromoPopup -> showPromoPopup(effect.promoPopup)
            // The bottom sheet gets handleAction so its actions reach this same view model.
            MyAdsEffect.ShowTotalSalesDialog -> TotalSalesBottomSheet.show(childFragmentManager, myAdsContainerVM::handleAction)
            MyAdsEffect.OpenPersonalDataSettings ->
                startActivity(mediator.personalDataNavigator.personalDataSettings(context))
            MyAdsEffect.ShowVasWelcomeScreen ->
                startActivity(mediator.vasPromoNavigator.createPromoIntent(context, VasPromoType.Welcome))
        }
    }

    private fun showPromoPopup(promoPopup: PromoPopup) {
        val context = this.context ?: return
        // Each body paragraph becomes spanned text, with a blank line between paragraphs, and a
        // tapped link opens in WebViewActivity.
        val message = promoPopup.body.joinTo(SpannableStringBuilder(), "\n\n") {
            SpanFormatter.buildSpannedText(it, context = context) { url -> startActivity(WebViewActivity.createIntent(context, url)) }
        }
        AlertZalrezoDialogFragment.newInstance(promoPopup.title ?: "", message, promoPopup.button ?: "")
            .setOnPositiveListener { dialog, _ ->
                promoPopup.action?.let {
                    // A null intent launches nothing, but the dialog is still dismissed and the
                    // click still tracked.
                    mediator.actionDataRouter.createIntent(it, context)?.let { intent -> startActivity(intent) }
                }
                dialog.dismiss()
                myAdsTracker.trackPopupClick(promoPopup)
            }
            .show(childFragmentManager, null)
        // Tracked as soon as showing is requested, whether or not the button is ever pressed.
        myAdsTracker.trackPopupView(promoPopup)
    }

    /**
     * Read once on first access, with no locking; the argument must come from newInstance, because
     * a missing key makes the non-null cast throw.
     */
    private val tab by lazy(LazyThreadSafetyMode.NONE) { arguments?.getSerializable(KEY_TAB) as MyAdsTab }

    fun requestRefresh() {
        // Before onInject the factory is unset and the view model cannot be built, so the refresh
        // is quietly skipped.
        if (::viewModelFactory.isInitialized)
            myAdsContainerVM.handleAction(MyAdsEvent.RefreshCounters)
    }

    companion object {
        private const val KEY_TAB = "KEY_TAB"

        /**
         * The tab is stored as a Serializable under KEY_TAB and becomes the page selected on first
         * load.
         */
        fun newInstance(tab: MyAdsTab) = MyAdsContainerFragment().apply {
            arguments = bundleOf(KEY_TAB to tab)
        }
    }
}
