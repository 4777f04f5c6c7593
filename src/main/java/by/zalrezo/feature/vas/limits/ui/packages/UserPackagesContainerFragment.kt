/*
 * Builds the packages screen in code and ties it to a view model scoped to this fragment. onCreate
 * gets UserPackagesContainerVM through the injected factory. onCreateView lays out the tabs, a
 * pager that takes the spare height, and two clickable footer views that hand the fragment's
 * context to the view model. onViewCreated then finds the tabs and pager by the ids given in
 * onCreateView and binds both to PackagesPagerAdapter, so the tab titles and pages come from the
 * same adapter.
 */
package by.zalrezo.feature.vas.limits.ui.packages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.feature.vas.limits.R
import by.zalrezo.feature.vas.limits.di.LimitsComponent
import by.zalrezo.feature.vas.limits.ui.data.LimitPackage
import by.zalrezo.feature.vas.limits.ui.packages.content.UserPackagesContentFragment
import by.zalrezo.re.core.di.DaggerComponentsFactory
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import javax.inject.Inject

/**
 * The user's packages in two tabs, active and expired (one UserPackagesContentFragment per
 * LimitPackage.Status, titled with packages_status_active / packages_status_inactive), with the two
 * actions of UserPackagesContainerVM below them: buy a new package and the article about limits.
 * The view is built in code, as no layout for this screen is in the sources.
 */
class UserPackagesContainerFragment : BaseFragment() {

    /**
     * Set by onInject. It is read in onCreate, so injection has to have run by then, or the
     * lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var userPackagesContainerVM: UserPackagesContainerVM

    override fun onInject() {
        super.onInject()
        (requireContext().applicationContext.getSystemService(DaggerComponentsFactory.NAME) as DaggerComponentsFactory)
            .get(requireContext().applicationContext, LimitsComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to the fragment means a recreated fragment gets the same view model back, so its
        // state outlives the view.
        userPackagesContainerVM = ViewModelProvider(this, viewModelFactory).get(UserPackagesContainerVM::class.java)
        // The screen view is tracked once per fragment, not on every view recreation.
        if (savedInstanceState == null) {
            userPackagesContainerVM.init()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabs = TabLayout(context).apply { id = R.id.tabs }
        val pager = ViewPager(context).apply { id = R.id.pager }
        val buyPackage = MaterialButton(context).apply {
            setText(R.string.myads_action_buy_package)
            // The qualified name picks the fragment's nullable context, not the button's own. It
            // is read at click time and is null if the fragment is no longer attached.
            setOnClickListener { userPackagesContainerVM.onBuyNewPackageClick(this@UserPackagesContainerFragment.context) }
        }
        val moreInfo = TextView(context).apply {
            id = R.id.more_limits_info
            setText(R.string.myads_more_about_limits)
            // Converts 16 dp to pixels for each side. For example, at density 2.0 this is 32 px,
            // and at 1.5 it is 24 px, after truncation.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            setOnClickListener { userPackagesContainerVM.onAdditionalLimitsInfoClick(this@UserPackagesContainerFragment.context) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // A zero height with weight 1 makes the pager take whatever height the tabs and the
            // two footer views leave.
            addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(buyPackage, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(moreInfo, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.pager)
        // The child fragment manager nests the pages inside this fragment, so they are saved and
        // restored with it. With this behaviour, only the visible page is resumed.
        pager.adapter = PackagesPagerAdapter(childFragmentManager)
        // Creates one tab per adapter page, titled by getPageTitle, and keeps the tab selection
        // and the pager position in step.
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }

    /**
     * One page per package status, in the order of LimitPackage.Status (active first).
     */
    private inner class PackagesPagerAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * The when in getPageTitle must cover every Status, so it has exactly the two entries
         * ACTIVE and INACTIVE. The count is therefore 2, and a new status needs a title branch
         * there.
         */
        override fun getCount(): Int = LimitPackage.Status.values().size

        /**
         * Called only when the manager holds no fragment for this position yet; otherwise the
         * existing page is reused. Position 0 maps to ACTIVE.
         */
        override fun getItem(position: Int): Fragment =
            UserPackagesContentFragment.newInstance(LimitPackage.Status.values()[position])

        override fun getPageTitle(position: Int): CharSequence =
            when (LimitPackage.Status.values()[position]) {
                LimitPackage.Status.ACTIVE -> getString(R.string.packages_status_active)
                LimitPackage.Status.INACTIVE -> getString(R.string.packages_status_inactive)
            }
    }

    companion object {
        fun newInstance() = UserPackagesContainerFragment()
    }
}
