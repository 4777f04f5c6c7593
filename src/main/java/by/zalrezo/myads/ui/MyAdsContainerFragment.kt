/*
 * Screen that shows the user's ad tabs in a ViewPager2, with a Yandex banner. After Dagger
 * injection, onViewCreated wires the view model, then the tabs, then the banner. The view model
 * drives the pager through UpdateTabs actions and triggers snackbars and info popups. Tab
 * selection flows back to it by pager position. Popup actions launch intents obtained from the
 * mediator, and both showing a popup and tapping its action are tracked.
 */
package by.zalrezo.myads.ui

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager2.widget.ViewPager2

import ads.AdBlockIds

import banner.MyAdsBannerHelper

import basefragment.BaseFragment

import bundles.bundleOf

import by.zalrezo.myads.ui.data.MyAdsTab
import by.zalrezo.re.ui.widget.webview.WebViewActivity

import myadsres.MyAdsIds
import myadsres.MyAdsLayouts

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.yandex.mobile.ads.banner.AdSize
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError

import dialogs.InfoDialog

import injection.ComponentDependencies

import javax.inject.Inject

import logging.Logger

import myadscontainer.MyAdsContainerVM
import myadscontainer.MyAdsPagerAdapter

import myadsdi.DaggerMyAdsComponent
import myadsdi.MyAdsFeatureDependencies

import myadsmodels.InfoPopup

import navigation.Mediator

import snackbars.SnackbarHelper

import spans.SpanBuilder

import tracking.MyAdsTracker

class MyAdsContainerFragment : BaseFragment() {

    companion object Factory {
        private const val KEY_TAB = "KEY_TAB"

        /**
         * The tab is stored as its enum name string, and a null tab stores a null value.
         */
        fun newInstance(tab: MyAdsTab?): MyAdsContainerFragment {
            return MyAdsContainerFragment().apply {
                arguments = bundleOf(KEY_TAB to tab?.toString())
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: Mediator

    @Inject
    lateinit var myAdsBannerHelper: MyAdsBannerHelper

    @Inject
    lateinit var myAdsTracker: MyAdsTracker

    private lateinit var myAdsContainerVM: MyAdsContainerVM

    /**
     * Parsed once. A missing argument, or a name that is not a MyAdsTab constant (valueOf throws),
     * yields null, leaving the choice of tab to the view model.
     */
    private val tabArgument: MyAdsTab? by lazy {
        arguments?.getString(KEY_TAB)?.let {
            try {
                MyAdsTab.valueOf(it)
            } catch (e: Exception) {
                null
            }
        }

    }

    private val tabs: TabLayout by bindView(MyAdsIds.myAdTabLayout)
    private val pager: ViewPager2 by bindView(MyAdsIds.myAdPager)
    private val banner: BannerAdView by bindView(MyAdsIds.myAdBanner)

    private lateinit var pagerAdapter: MyAdsPagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(MyAdsLayouts.fragment_my_ads_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is wired before the adapter exists, but LiveData delivers to
        // viewLifecycleOwner only once it is started, so handleAction sees pagerAdapter already
        // assigned.
        setupViewModel()
        setupTabs()
        setupBanner()
    }

    override fun inject() {
        super.inject()
        // The looked-up dependencies are cast with as, so an entry of another type fails with
        // ClassCastException.
        val dependencyProvider =
            DaggerMyAdsComponent.factory().create(
                ComponentDependencies.find(this)[MyAdsFeatureDependencies::class.java] as MyAdsFeatureDependencies
            )
        dependencyProvider.inject(this)
    }

    private fun setupBanner() {
        if (context == null) return

        banner.setBlockId(AdBlockIds.MY_ADS)
        banner.setAdSize(AdSize.BANNER_320x100)
        // The request is built by the injected helper, and the banner block id and size must be
        // set before this call.
        banner.loadAd(myAdsBannerHelper.createAdRequest())
        banner.setBannerAdEventListener(object : BannerAdEventListener {
            override fun onAdLoaded() {
            }

            override fun onAdFailedToLoad(error: AdRequestError) {
                Logger.log(error.toString())
                // A failed load hides the banner entirely so that it takes no layout space.
                banner.visibility = View.GONE
            }

            override fun onReturnedToApplication() {
            }

            override fun onLeftApplication() {
            }
        })
    }

    private fun setupViewModel() {
        myAdsContainerVM = ViewModelProviders.of(this, viewModelFactory).get(MyAdsContainerVM::class.java)
        myAdsContainerVM.actions().observe(viewLifecycleOwner, ::handleAction)
        myAdsContainerVM.infoPopup().observe(viewLifecycleOwner, ::showSpanContent)
        myAdsContainerVM.init(tabArgument)
    }

    private fun setupTabs() {
        context ?: return

        pagerAdapter = MyAdsPagerAdapter(requireContext(), this)
        pager.adapter = pagerAdapter
        // The mediator asks onTabConfigure for each tab's appearance whenever the adapter's items
        // change.
        TabLayoutMediator(tabs, pager) { tab, position ->
            onTabConfigure(tab, position)
        }.attach()

        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The position indexes the adapter's current items, so the list given to
                // updateItems must match the tab order.
                tab?.position?.let { pos ->
                    myAdsContainerVM.onTabSelected(pagerAdapter.getItems()[pos])
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun onTabConfigure(tab: TabLayout.Tab, position: Int) {
        context?.let {
            pagerAdapter.setupTab(tab, position)
        }
    }

    private fun reloadAds() {
        myAdsContainerVM.reload()
    }

    private fun showSpanContent(data: InfoPopup) {
        val context = context ?: return

        // Each content paragraph becomes a span whose deeplinks open in WebViewActivity, and
        // paragraphs are joined with a blank line: paragraphs A and B give "A\n\nB".
        val spannableContent = data.content.map {
            SpanBuilder.build(it) { deeplink ->
                startActivity(WebViewActivity.createIntent(context, deeplink))
            }
        }.joinTo(SpannableStringBuilder(), "\n\n")

        // A missing title or button text is shown as an empty string.
        InfoDialog.newInstance(
            data.title ?: "",
            spannableContent,
            data.buttonText ?: ""
        ).setOnActionClick(ActionClickListener(data, this, context))
            .show(childFragmentManager, null)

        myAdsTracker.trackInfoShown(data)
    }

    private fun handleAction(action: MyAdsContainerVM.Action) {
        when (action) {
            is MyAdsContainerVM.Action.UpdateTabs -> {
                pagerAdapter.updateItems(action.tabs)
                // The pager moves only when the action carries a position. Otherwise the current
                // page stays.
                action.position?.let {
                    pager.setCurrentItem(it)
                }
            }
            is MyAdsContainerVM.Action.ShowMessage -> SnackbarHelper.make(view, action.message)?.O()
        }
    }

    /**
     * Handles the dialog's action button using the popup data, the owning fragment and the context
     * captured when the dialog was shown.
     */
    class ActionClickListener(
        private val data: InfoPopup,
        private val fragment: MyAdsContainerFragment,
        private val context: Context
    ) : (DialogInterface?, View) -> Unit {
        override fun invoke(dialog: DialogInterface?, view: View) {
            // A popup without an action only closes, but the tap is still tracked.
            data.action?.let {
                fragment.startActivity(fragment.mediator.actions().createIntent(it, context))
            }
            // The dialog reference may be null, in which case nothing is dismissed here.
            dialog?.dismiss()
            fragment.myAdsTracker.trackInfoAction(data)
        }
    }
}
