/*
 * Hosts the MFA flow in one container view: on a fresh start it shows the description fragment,
 * and that fragment later calls showPhoneScreen to swap in the success screen for a phone number.
 */
package by.zalrezo.mfa.ui.description

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mfa.R
import by.zalrezo.mfa.ui.turn.MfaTurnSuccessFragment

class MfaDescriptionActivity : BaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent = Intent(context, MfaDescriptionActivity::class.java)
    }

    private fun showDescriptionFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.mfa_description_screen_container, MfaDescriptionFragment())
            .commit()
    }

    /**
     * Public because MfaDescriptionFragment reaches it by casting its host activity; the success
     * fragment replaces the description one in the same container.
     */
    fun showPhoneScreen(phone: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.mfa_description_screen_container, MfaTurnSuccessFragment.newInstance(phone))
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mfa_description_activity)
        setupScreenContainer(this, R.id.mfa_description_screen_container)
        // After recreation the fragment manager restores whichever fragment was current, so adding
        // again would reset a shown success screen.
        if (savedInstanceState == null) {
            showDescriptionFragment()
        }
    }
}
