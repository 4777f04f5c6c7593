/*
 * Hosts the MFA code-entry screen. Callers build the launch intent with createIntent, which stores
 * the phone, error and code token as extras. The activity reads the phone and code token lazily
 * from those extras. On first creation only, it adds the SMS code verification fragment to its
 * container.
 */
package by.zalrezo.mfa.ui.mfa

import android.content.Context
import android.content.Intent
import android.os.Bundle

import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.code.ui.SmsCodeVerificationFragment
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import by.zalrezo.mfa.R

class MfaActivity : BaseActivity() {

    companion object Launcher {
        private const val KEY_PHONE = "KEY_PHONE"
        private const val KEY_ERROR = "KEY_ERROR"
        private const val KEY_CODE_TOKEN = "KEY_CODE_TOKEN"

        fun createIntent(context: Context, phone: String, codeToken: String, error: String): Intent {
            return Intent(context, MfaActivity::class.java).apply {
                putExtra(KEY_PHONE, phone)
                putExtra(KEY_ERROR, error)
                putExtra(KEY_CODE_TOKEN, codeToken)
            }
        }
    }

    /**
     * Read on first access, so a missing extra throws IllegalArgumentException when
     * showMfaFragment builds the fragment, not when the activity is constructed.
     */
    private val phone: String by lazy {
        intent.getStringExtra(KEY_PHONE) ?: throw IllegalArgumentException("Phone must be set when start mfa activity.")
    }

    private val codeToken: String by lazy {
        intent.getStringExtra(KEY_CODE_TOKEN)
            ?: throw IllegalArgumentException("Code token must be set when start mfa activity.")
    }

    private val error: String by lazy { intent.getStringExtra(KEY_ERROR) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.mfa_turn_activity)
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showMfaFragment()
        }
    }

    fun showMfaFragment() {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.mfa_screen_container,
                // The MFA code screen: the code verification fragment with the MFA source, as the
                // built login flow opens it (it shows no initial error text).
                SmsCodeVerificationFragment.newInstance(codeToken, phone, CodeVerificationFeatureApi.SOURCE.MFA)
            )
            .commit()
    }
}
