/*
 * Hosts the SMS login screen. A caller builds an Intent with newIntent that carries an optional
 * phone. The activity injects itself from the signup feature dependencies and, on first creation
 * only, puts a LoginSmsFragment built from that phone into its container.
 */
package by.zalrezo.signup.ui.loginsms

import android.content.Context
import android.content.Intent
import android.os.Bundle
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.signup.R
import m6.DependencyLocator
import vo.SignupComponentFactory
import by.zalrezo.signup.di.SignupFeatureDependencies

class LoginSmsActivity : BaseActivity() {

    /**
     * This is read once, on first access, and is null when the extra was never put.
     */
    private val phone: String? by lazy {
        intent.getStringExtra(KEY_PHONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.e)
        // After recreation the fragment manager restores the existing fragment, so adding it again
        // here would leave two.
        if (savedInstanceState == null) {
            setUpFragment()
        }
    }

    override fun onInject() {
        super.onInject()
        SignupComponentFactory.builder()
            .dependencies(DependencyLocator.findDependencies(this).get(SignupFeatureDependencies::class.java) as SignupFeatureDependencies)
            .inject(this)
    }

    private fun setUpFragment() {
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.i, LoginSmsFragment.newInstance(phone))
            .commit()
    }

    companion object {

        private const val KEY_PHONE = "PHONE"

        fun newIntent(context: Context, phone: String?) = Intent(context, LoginSmsActivity::class.java).apply {
            putExtra(KEY_PHONE, phone)
        }
    }
}
