/*
 * Hosts the account activation screen, which needs an email and a token carried in its launching
 * intent. Callers build that intent with createIntent. On creation the activity fills its injected
 * view model factory, feature provider and permission manager from the auth component, then draws
 * the Compose screen edge to edge with them. Email and token are read lazily, so a missing extra
 * throws only when the content first reads it.
 */
package by.zalrezo.auth.ui.activation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import app.auth.di.AuthComponent as AuthFeatureDependencies
import app.auth.di.DaggerAuthComponent
import app.di4.activityDependencies
import app.mediator.FeatureProvider
import app.permissions.core.PermissionManager
import app.theme2.PrimaryBase
import by.zalrezo.auth.ui.activation.compose.ActivationAccountScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import viewmodel.HistoryViewModelFactoryState
import javax.inject.Inject

class ActivationAccountActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var mediator: FeatureProvider
    @Inject
    lateinit var permissions: PermissionManager


    override fun inject() {
        super.inject()
        DaggerAuthComponent.builder()
            .create(activityDependencies()[AuthFeatureDependencies::class.java] as AuthFeatureDependencies)
            .injectActivationAccount(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vmFactory = HistoryViewModelFactoryState(viewModelFactory)
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.statusBars },
        ) {
            // The mediator and permissions are handed over as lambdas rather than values, while
            // email and token are read here, so a missing extra throws at this point.
            ActivationAccountScreen(
                vmFactory,
                email,
                token,
                mediator = { mediator },
                permissions = { permissions },
            )
        }
    }

    val email by lazy {
        requireNotNull(intent.getStringExtra(KEY_EMAIL))
    }
    private val token by lazy {
        requireNotNull(intent.getStringExtra(KEY_TOKEN))
    }

    companion object {
        private const val KEY_EMAIL = "KEY_EMAIL"
        private const val KEY_TOKEN = "KEY_TOKEN"

        /**
         * Sets both extras, since email and token each require a non-null value.
         */
        fun createIntent(
            context: Context,
            email: String,
            token: String
        ) = Intent(context, ActivationAccountActivity::class.java).apply {
            putExtra(KEY_EMAIL, email)
            putExtra(KEY_TOKEN, token)
        }
    }
}
