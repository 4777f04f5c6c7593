/*
 * Shows the buyer and seller order tabs in a ViewPager, opened at the tab passed in its arguments,
 * and keeps a new-order count on the pager adapter current. Its own MyOrdersVM supplies the count
 * as LiveData. Each value is written into the adapter, and the adapter is told to refresh. The
 * toolbar's home action closes the whole activity rather than only this fragment.
 */
package by.zalrezo.feature.delivery.orders.content.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.feature.delivery.R
import by.zalrezo.feature.delivery.di.DeliveryFeatureComponent
import by.zalrezo.re.core.di.DaggerComponentsFactory

import com.google.android.material.tabs.TabLayout

import javax.inject.Inject

/**
 * The buyer and seller order tabs; the seller tab title carries the count of new orders.
 */
class MyOrdersContainerFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val tabLayout: TabLayout by bindView(R.id.tabs)
    private val viewPager: ViewPager by bindView(R.id.pager)

    private lateinit var myOrdersVM: MyOrdersVM

    private lateinit var pagerAdapter: MyOrdersPagerAdapter

    /**
     * Falls back to true both when the argument is absent and when there are no arguments at all.
     */
    private val showBackNav: Boolean by lazy {
        arguments?.getBoolean(EXTRA_SHOW_BACK_NAV, true) ?: true
    }

    override fun onInject() {
        super.onInject()
        (requireContext().applicationContext.getSystemService("DaggerComponentsFactory") as DaggerComponentsFactory)
            .get(requireContext().applicationContext, DeliveryFeatureComponent::class.java)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed for onOptionsItemSelected below to receive the home action.
        setHasOptionsMenu(true)
        // Scoped to this fragment rather than the activity, so the counter is not shared with the
        // activity's SharedOrdersVM.
        myOrdersVM = ViewModelProvider(this, viewModelFactory).get(MyOrdersVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.delivery_fragment_my_orders_container, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpToolbar(toolbar, true)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(showBackNav)

        // The tab pages go through childFragmentManager, so they belong to this fragment rather
        // than to the activity that swaps it out.
        pagerAdapter = MyOrdersPagerAdapter(requireContext(), childFragmentManager)
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)
        // Set only on first creation; after a recreation with saved state, the pager keeps the
        // position it restores.
        if (savedInstanceState == null) {
            viewPager.currentItem = arguments?.getInt(EXTRA_POSITION, MyOrdersPagerAdapter.POS_BUYER)
                ?: MyOrdersPagerAdapter.POS_BUYER
        }

        // Tied to viewLifecycleOwner, so a view created again after a back stack return gets one
        // fresh observer instead of an extra one.
        myOrdersVM.newOrdersCounter.observe(viewLifecycleOwner, Observer { counter ->
            pagerAdapter.newOrdersCounter = counter
            // Titles are only read when built, so they are requested again for the new count.
            pagerAdapter.notifyDataSetChanged()
        })
        // Runs on every view creation, so the count is requested again whenever the tabs come
        // back.
        myOrdersVM.loadNewOrdersCounter()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            activity?.finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val EXTRA_SHOW_BACK_NAV = "show_back_nav"
        private const val EXTRA_POSITION = "position"

        /**
         * position is the tab shown first: MyOrdersPagerAdapter.POS_BUYER or POS_SELLER.
         */
        fun newInstance(showBackNav: Boolean, position: Int) = MyOrdersContainerFragment().apply {
            arguments = Bundle().apply {
                putBoolean(EXTRA_SHOW_BACK_NAV, showBackNav)
                putInt(EXTRA_POSITION, position)
            }
        }
    }
}
