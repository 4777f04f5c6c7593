/*
 * Hosts the forgotten-password screen. Callers launch it through createIntent, which stores the
 * login under KEY_EMAIL, and the activity reads that value back later. The view model factory is
 * injected through the auth component. It is a lateinit field, so injectDependencies must have run
 * before onCreate reads it. onCreate wraps the factory and passes it to the Compose screen along
 * with the email.
 */
package by.zalrezo.auth.ui.forgetpassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.auth.ui.forgetpassword.compose.ForgetPasswordScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import app.auth.di.AuthComponent as AuthFeatureDependencies
import app.auth.di.DaggerAuthComponent
import app.di4.activityDependencies
import javax.inject.Inject
import app.theme2.PrimaryBase
import viewmodel.HistoryViewModelFactoryState

class ForgetPasswordActivity : BaseActivity() {

    companion object {
        private const val KEY_EMAIL = "KEY_EMAIL"

        /**
         * The login is the only extra set here, so the screen depends on this intent to get a
         * prefilled email.
         */
        fun createIntent(context: Context, login: String): Intent {
            val intent = Intent(context, ForgetPasswordActivity::class.java)
            intent.putExtra(KEY_EMAIL, login)
            return intent
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * A missing extra becomes an empty string, so the screen always receives a non-null email. The
     * read is lazy, so it waits until onCreate first uses it.
     */
    private val email by lazy { intent.getStringExtra(KEY_EMAIL).orEmpty() }

    override fun injectDependencies() {
        super.injectDependencies()
        // The dependency lookup is cast with as, so a missing entry or one of another type throws
        // instead of leaving the factory uninjected.
        DaggerAuthComponent.builder()
            .create(activityDependencies()[AuthFeatureDependencies::class.java] as AuthFeatureDependencies)
            .injectForgetPassword(this)
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new wrapper is built on each onCreate, including after a configuration change, around
        // the same injected factory.
        val historyViewModelFactory = HistoryViewModelFactoryState(viewModelFactory)
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.statusBars }
        ) {
            ForgetPasswordScreen(
                email,
                historyViewModelFactory
            )
        }
    }
}
