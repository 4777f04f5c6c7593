/*
 * Supplies the two pages of the sign-up ViewPager2: a LoginFragment at position 0 and a
 * RegistrationFragment at position 1. The container's TabLayoutMediator calls bindTab to set tab
 * titles for the same positions. When attached, the adapter also marks the pager's RecyclerView as
 * important for autofill on Android O and later.
 */
package by.zalrezo.signup.ui

import android.content.Context
import android.os.Build
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import by.zalrezo.resources.R.string
import by.zalrezo.signup.ui.login.LoginFragment
import by.zalrezo.signup.ui.registration.RegistrationFragment
import com.google.android.material.tabs.TabLayout

class SignupAdapter(
    private val context: Context,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    companion object {
        const val POS_LOGIN = 0
        const val POS_REGISTRATION = 1
    }

    /**
     * Fixed at two, matching POS_LOGIN and POS_REGISTRATION. Any other position throws in
     * createFragment.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            POS_LOGIN -> LoginFragment()
            POS_REGISTRATION -> RegistrationFragment.newInstance()
            else -> throw RuntimeException("Position must be in range 0..1, but was $position")
        }
    }

    /**
     * Called by the mediator for each tab. A position outside the two constants gives a null
     * title.
     */
    fun bindTab(tab: TabLayout.Tab, position: Int) {
        val titleId: String? = when (position) {
            POS_LOGIN -> context.getString(string.login_tab_title)
            POS_REGISTRATION -> context.getString(string.registration_tab_title)
            else -> null
        }
        tab.setText(titleId)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Autofill importance exists only from Android O, so earlier versions skip the call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        ViewCompat.setImportantForAutofill(recyclerView, ViewCompat.IMPORTANT_FOR_AUTOFILL_YES)
    }
}
