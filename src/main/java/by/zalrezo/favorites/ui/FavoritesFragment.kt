/*
 * Hosts the favorites screen: a ViewPager of pages with matching tabs, a toolbar with a back
 * button, and page-view analytics handed to FavoritesViewModel. Dagger injection in onSetupViews
 * supplies the view model factory and the mediator. onViewCreated then builds the view model
 * before the pager, because setting up the pager already selects a tab. The chosen tab is kept in
 * the arguments under KEY_TAB, so it survives recreation. While the view is resumed, a flow from
 * the view model drives the notification state of the sellers tab.
 */
package by.zalrezo.favorites.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager.widget.ViewPager
import by.zalrezo.favorites.di.DaggerFavoritesComponent
import app.favorites2.FavoritesSubscriptionsDependencies
import by.zalrezo.feature.favorites.R
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import extensions.drawable
import app.mediator.FeatureProvider
import com.google.android.material.tabs.TabLayout
import favorites.tabs.FavoritesPagerAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class FavoritesFragment : ViewBindingFragment() {

    @Inject lateinit var mediator: FeatureProvider

    /**
     * Used in setUpViewModel; the view model is scoped to this fragment, so every lookup there
     * returns the same instance.
     */
    @Inject lateinit var viewModelProvider: ViewModelProvider.Factory
    private lateinit var pagerAdapter: FavoritesPagerAdapter

    lateinit var viewModel: FavoritesViewModel

    private val pager: ViewPager by bindView(R.id.pager)
    private val tabs: TabLayout by bindView(R.id.tabs)
    private val toolbar: Toolbar by bindView(R.id.toolbar)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fav_fragment_favorites, container, false)
    }

    /**
     * Hiding and showing a fragment does not pass through onResume, so a show reports the current
     * page here instead.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        if (!hidden) {
            viewModel.trackPageView(pager.currentItem)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViewModel()
        setUpPager()
        setUpToolbar()
    }

    /**
     * Toolbar paint is switched on here and off again in onStop. The page view is sent only when
     * the fragment is not hidden, which leaves the hidden case to onHiddenChanged.
     */
    override fun onResume() {
        super.onResume()

        updateToolbarColor(true)
        setUpToolbar()

        if (isVisible) {
            viewModel.trackPageView(pager.currentItem)
        }
    }

    override fun onStop() {
        super.onStop()
        updateToolbarColor(false)
    }

    override fun onSetupViews() {
        super.onSetupViews()
        DaggerFavoritesComponent.factory()
            .create(fragmentDependencies().get(FavoritesSubscriptionsDependencies::class.java) as FavoritesSubscriptionsDependencies)
            .inject(this)
    }

    /**
     * Falls back to 0, the saved-ads code, when there are no arguments or no stored tab.
     */
    private val initialTab: Int
        get() = arguments?.getInt(KEY_TAB) ?: 0

    /**
     * Looks up the toolbar by id through the activity's view tree, not through the bound field. It
     * does nothing when the fragment has no activity or no such view exists, and passes paint to
     * paintToolbarLight otherwise.
     */
    private fun updateToolbarColor(paint: Boolean) {
        activity?.let { activity ->
            activity.findViewById<Toolbar>(R.id.toolbar)?.let { toolbar ->
                paintToolbarLight(toolbar, paint)
            }
        }
    }

    private fun setUpViewModel() {
        viewModel = ViewModelProvider(this, viewModelProvider).get(FavoritesViewModel::class.java)
        // Collection starts each time the view lifecycle reaches RESUMED and is cancelled when it
        // drops below that. No updates reach a paused screen, and launchIn(this) ties the inner
        // job to that block.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.observeNewFavoritesEnabled()
                    .onEach {
                        // Each emission stores the flag in the adapter and then rebinds only the
                        // tab at position 2, so the sellers tab shows the new state.
                        pagerAdapter.setHasNotification(it)
                        tabs.getTabAt(MY_SELLERS)?.let { tab ->
                            pagerAdapter.updateTab(tab, MY_SELLERS)
                        }
                    }
                    .launchIn(this)
            }
        }
    }

    private fun setUpToolbar() {
        val context = requireContext()

        toolbar.navigationIcon = context.drawable(by.zalrezo.re.ui.R.drawable.ic_back)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.setTitle(by.zalrezo.resources.R.string.fav_title_favorites)
    }

    /**
     * Tab codes and page indices share the values 0 to 3, so those pass through unchanged; an
     * unknown code such as 7 becomes 0. The result is written back to the arguments so initialTab
     * reopens the same page, and the switch happens without scroll animation.
     */
    fun selectTab(tab: Int) {
        val i = when (tab) {
            TAB_SAVED_ADS -> FAVORITES
            TAB_SAVED_SEARCHES -> SEARCHES
            TAB_MY_SELLERS -> MY_SELLERS
            TAB_PREVIOUSLY_VIEWED_ADS -> PREVIOUSLY_VIEWED
            else -> FAVORITES
        }
        arguments?.putInt(KEY_TAB, i)
        pager.setCurrentItem(i, false)
    }

    private fun setUpPager() {
        context?.let {
            pagerAdapter = FavoritesPagerAdapter(it, mediator, this)
        }

        pager.adapter = pagerAdapter
        // setupWithViewPager fills the tabs from the adapter, so the bindTab loop below has to run
        // after it.
        tabs.setupWithViewPager(pager)

        // bind tabs
        (0 until tabs.tabCount).forEach { i ->
            tabs.getTabAt(i)?.let { pagerAdapter.bindTab(it, i) }
        }

        // Keeps up to three pages on each side of the current one alive, so with pages 0 to 3 none
        // is destroyed while switching.
        pager.offscreenPageLimit = 3
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no-op
            }

            // Swipes, tab taps and selectTab all arrive here, and each selection sends one page
            // view.
            override fun onPageSelected(position: Int) {
                viewModel.trackPageView(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }
        })

        // Runs after the listener is attached, so opening on a later page is reported.
        // setUpViewModel runs before setUpPager, so this early callback finds viewModel set.
        selectTab(initialTab)
    }

    /**
     * Page indices (FAVORITES, SEARCHES, MY_SELLERS, PREVIOUSLY_VIEWED) and tab codes (TAB_*) are
     * separate sets that selectTab maps between. newInstance stores the raw code, and
     * createDefault passes the saved-ads code.
     */
    companion object {

        private const val KEY_TAB = "KEY_TAB"

        private const val MY_SELLERS = 2
        private val SEARCHES = 1
        private val FAVORITES = 0
        private val PREVIOUSLY_VIEWED = 3

        private const val TAB_SAVED_ADS = 0
        private const val TAB_SAVED_SEARCHES = 1
        private const val TAB_MY_SELLERS = 2
        private const val TAB_PREVIOUSLY_VIEWED_ADS = 3

        fun createDefault() = newInstance(TAB_SAVED_ADS)

        fun newInstance(tab: Int): FavoritesFragment {
            val fragment = FavoritesFragment()
            fragment.arguments = Bundle().apply { putInt(KEY_TAB, tab) }
            return fragment
        }
    }
}
