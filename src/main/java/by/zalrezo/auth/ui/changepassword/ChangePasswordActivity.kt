/*
 * Hosts the change-password Compose screen. It injects a ViewModel factory through the auth Dagger
 * component. In onCreate it wraps that factory in a HistoryViewModelFactoryState and passes it to
 * ChangePasswordScreen, together with the optional activation code from the launching intent.
 * Callers build the intent with createIntent, so the code is stored under the same key this
 * activity reads.
 */
package by.zalrezo.auth.ui.changepassword

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import app.auth.di.AuthComponent as AuthFeatureDependencies
import app.auth.di.DaggerAuthComponent
import by.zalrezo.auth.ui.changepassword.compose.ChangePasswordScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import app.di4.activityDependencies
import javax.inject.Inject
import app.theme2.PrimaryBase
import viewmodel.HistoryViewModelFactoryState

class ChangePasswordActivity : BaseActivity() {

    /**
     * onCreate reads this property, so injection must have run by then; reading a lateinit
     * property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * This is evaluated once, on first access inside the composition, and is null when the intent
     * carries no such extra.
     */
    private val activationCode: String? by lazy { intent.getStringExtra(KEY_CODE) }

    override fun injectDependencies() {
        super.injectDependencies()
        val authComponent = DaggerAuthComponent.builder().create(
            activityDependencies().get(AuthFeatureDependencies::class.java) as AuthFeatureDependencies
        )
        authComponent.injectChangePassword(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val historyVMState = HistoryViewModelFactoryState(viewModelFactory)
        setEdgeToEdgeContent(PrimaryBase, windowInsets = { WindowInsets.statusBars }) {
            ChangePasswordScreen(
                activationCode = activationCode,
                viewModelProviderState = historyVMState
            )
        }
    }

    companion object IntentFactory {

        private const val KEY_CODE = "KEY_CODE"

        fun createIntent(context: Context, activationCode: String? = null) =
            Intent(context, ChangePasswordActivity::class.java)
                .also { intent -> intent.putExtra(KEY_CODE, activationCode) }
    }
}
