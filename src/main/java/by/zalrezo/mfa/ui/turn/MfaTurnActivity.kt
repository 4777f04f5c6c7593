/*
 * Hosts the MFA enable flow in one container. The first creation puts MfaTurnFragment there, and
 * that fragment later calls showPhoneFragment to replace itself with the success screen for the
 * given phone string.
 */
package by.zalrezo.mfa.ui.turn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mfa.R

class MfaTurnActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context) = Intent(context, MfaTurnActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.mfa_turn_activity)
        setupScreenContainer(this, R.id.mfa_screen_container)

        // After recreation the fragment manager restores the current fragment, so a replace here
        // would throw away that restored screen.
        if (savedInstanceState == null) {
            showMainFragment()
        }
    }

    private fun showMainFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mfa_screen_container, MfaTurnFragment())
            .commit()
    }

    fun showPhoneFragment(phone: String) {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.mfa_screen_container, MfaTurnSuccessFragment.newInstance(phone))
            .commit()
    }
}
