package by.zalrezo.newdesign.myads.internal.ui

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.myads.R
import by.zalrezo.newdesign.myads.internal.ui.data.MyAdsPromoPopupConfig
import by.zalrezo.newdesign.myads.internal.ui.data.MyAdsTab
import by.zalrezo.re.ui.widget.dialog.AlertZalrezoDialogFragment
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import mk.MyAdsBannerHelper
import o6.SpanErrorFormatter
import vl.SnackbarFactory
import xb.Mediator
import ye.MyAdsTracker
import by.zalrezo.re.ui.R as UiR
import by.zalrezo.resources.R as ResR

class MyAdsContainerFragment : BaseFragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory

    lateinit var mediator: Mediator

    lateinit var myAdsTracker: MyAdsTracker

    lateinit var myAdsBannerHelper: MyAdsBannerHelper

    private val myAdsContainerVM by viewModels<MyAdsContainerVM> { viewModelFactory }

    private lateinit var pagerAdapter: MyAdsTabsAdapter
    private val tabs by bindView<TabLayout>(R.id.g)
    private val pager by bindView<ViewPager2>(R.id.f)
    private val limitsInfoText by bindView<TextView>(R.id.e)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.b, container, false)

    override fun onInject() {
        super.onInject()
        myAdsComponent(this).inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViewModel()
        setUpViewPager()
    }

    private fun setUpViewModel() {
        myAdsContainerVM.state.observe(viewLifecycleOwner) { showState(it) }
        myAdsContainerVM.promoPopup.observe(viewLifecycleOwner) { showPromoPopup(it) }
        // Observers are registered before init so a state posted during init is delivered.
        myAdsContainerVM.init(tab)
    }

    private fun setUpViewPager() {
        val context = this.context ?: return
        pagerAdapter = MyAdsTabsAdapter(context, this)
        pager.adapter = pagerAdapter
        TabLayoutMediator(tabs, pager) { tab, position ->
            if (this@MyAdsContainerFragment.context != null) {
                pagerAdapter.bindTab(tab, position)
            }
        }.attach()
        // Keeps up to six neighbouring pages alive so switching tabs does not recreate their
        // fragments.
        pager.offscreenPageLimit = 6
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                val position = tab.position
                // Tab positions map one-to-one to adapter items, since the mediator builds tabs
                // from the same adapter.
                myAdsContainerVM.onPositionChanged(pagerAdapter.items[position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    private fun showState(state: MyAdsContainerVM.State) {
        when (state) {
            is MyAdsContainerVM.State.Loaded -> {
                pagerAdapter.setItems(state.items)
                // A null selected tab returns early, so the limits text is neither shown nor
                // updated for that state.
                val choosedTab = state.choosedTab ?: return
                pager.setCurrentItem(choosedTab)
                state.limitsInfo?.let {
                    limitsInfoText.visibility = View.VISIBLE
                    val text = SpannableStringBuilder(getString(ResR.string.Ka))
                    // The span starts at the length before the append and ends at the length after
                    // it, because the end argument is evaluated after the start; only the appended
                    // label gets the color, not the leading text.
                    text.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), UiR.color.w)),
                        text.length,
                        text.append(" ${getString(ResR.string.La)}").length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.append(" ${it.limit}, ")
                    // Same pattern: only the appended string is colored, while the limit number
                    // before it and the period after it keep the default color.
                    text.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), UiR.color.w)),
                        text.length,
                        text.append(getString(ResR.string.Ma)).length,
                        SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text.append(" ${it.period}")
                    limitsInfoText.text = text
                }
            }
            is MyAdsContainerVM.State.Error -> {
                SnackbarFactory.make(view, state.error)?.show()
            }
        }
    }

    private fun showPromoPopup(promoPopupConfig: MyAdsPromoPopupConfig) {
        val context = this.context ?: return
        val message = promoPopupConfig.content.joinTo(SpannableStringBuilder(), "\n\n") {
            SpanErrorFormatter.format(it) { url -> startActivity(WebViewActivity.createIntent(context, url)) }
        }
        // Missing title or button text falls back to empty strings rather than failing.
        AlertZalrezoDialogFragment.newInstance(promoPopupConfig.title ?: "", message, promoPopupConfig.buttonText ?: "")
            .setPositiveClickListener { dialog, _ ->
                promoPopupConfig.action?.let {
                    mediator.actionNavigator().getIntent(it, context)?.let { intent -> startActivity(intent) }
                }
                dialog?.dismiss()
                myAdsTracker.trackPromoPopupClick(promoPopupConfig)
            }
            .show(childFragmentManager, null)
        // Tracked once per shown popup, separately from the click tracked in the listener.
        myAdsTracker.trackPromoPopupShown(promoPopupConfig)
    }

    /**
     * The cast is unchecked against null, so creating this fragment without newInstance makes the
     * first read throw; lazy without locking assumes access from the main thread only.
     */
    private val tab by lazy(LazyThreadSafetyMode.NONE) { arguments?.getSerializable(KEY_TAB) as MyAdsTab }

    fun refreshCounters() {
        // The view model factory is injected in onInject; calling this before injection would make
        // the viewModels delegate read an uninitialized factory, so the refresh is skipped until
        // then.
        if (::viewModelFactory.isInitialized)
            myAdsContainerVM.refreshCounters()
    }

    companion object {
        private const val KEY_TAB = "KEY_TAB"

        fun newInstance(tab: MyAdsTab) = MyAdsContainerFragment().apply {
            arguments = bundleOf(KEY_TAB to tab)
        }
    }
}
