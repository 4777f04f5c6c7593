/*
 * Shows login and registration as two tabs in a ViewPager2 backed by SignupAdapter, with
 * TabLayoutMediator keeping the tabs and pages in step. The type passed to newInstance picks the
 * starting page: REGISTER opens page 1, LOGIN opens page 0, and anything else throws.
 * onActivityResult calls forwarded from SignupActivity are passed on to the pager's pages.
 */
package by.zalrezo.signup.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import by.zalrezo.core.android.fragment.BaseFragment
import by.zalrezo.signup.R.id
import by.zalrezo.signup.R.layout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class SignupContainerFragment : BaseFragment() {

    companion object {
        private const val KEY_SIGNUP_TYPE = "KEY_SIGNUP_TYPE"

        fun newInstance(signupType: String?) = SignupContainerFragment().apply {
            arguments = bundleOf(KEY_SIGNUP_TYPE to signupType)
        }
    }

    /**
     * Assigned in setupViewPager once a context exists. The mediator's title callback reads it
     * afterwards.
     */
    lateinit var signupAdapter: SignupAdapter

    private val viewPager: ViewPager2 by bindView(id.pager)
    private val tabLayout: TabLayout by bindView(id.tabs)

    private val signupType by lazy { arguments?.getString(KEY_SIGNUP_TYPE) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layout.fragment_signup_container, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViewPager()
    }

    private fun setupViewPager() {
        context?.let {
            // Passing this fragment makes the pages child fragments, held in childFragmentManager.
            signupAdapter = SignupAdapter(it, this).apply {
                viewPager.adapter = this
            }
        }
        // attach must come after the adapter is set, because the mediator needs an adapter on the
        // pager.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, position: Int ->
            context?.let {
                signupAdapter.bindTab(tab, position)
            }
        }.attach()

        when (signupType) {
            // The indexes match SignupAdapter.POS_REGISTRATION and POS_LOGIN. This runs on every
            // view creation, so the page chosen by the argument is set again each time.
            SignupActivity.REGISTER -> viewPager.currentItem = 1
            SignupActivity.LOGIN -> viewPager.currentItem = 0
            else -> throw RuntimeException("Incorrect sign up type.")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // These are the pager's pages, because the adapter was built with this fragment.
        childFragmentManager.fragments.forEach { fragment ->
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }
}
