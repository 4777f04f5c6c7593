/*
 * Hosts the Compose screen for completing sign-up with a social network account. createIntent
 * packs the account's email, name and token, plus the network's enum ordinal, into intent extras.
 * The activity reads these back lazily and passes them, along with the injected ViewModel factory
 * and feature provider, to SocialNetworkRegistrationScreen. Both injected fields are handed over
 * as lambdas, so they are read when the screen calls them.
 */
package by.zalrezo.auth.ui.socialnetworkntf

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import auth.SocialAccount
import app.auth.di.AuthComponent as AuthFeatureDependencies
import app.auth.di.DaggerAuthComponent
import by.zalrezo.auth.ui.socialnetworkntf.compose.SocialNetworkRegistrationScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.auth.data.model.SocialNetwork
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import app.theme2.PrimaryBase

class SocialNetworkRegistrationActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    override fun inject() {
        super.inject()
        // Builds the auth component from the AuthFeatureDependencies found among the activity's
        // dependencies, so that this instance's @Inject fields get set.
        DaggerAuthComponent.builder()
            .create(activityDependencies().get(AuthFeatureDependencies::class.java) as AuthFeatureDependencies)
            .injectSocialNetworkRegistration(this)
    }

    /**
     * A missing extra yields an empty string rather than null, for name, email and token alike.
     */
    private val name by lazy { intent.getStringExtra(KEY_NAME).orEmpty() }
    private val email by lazy { intent.getStringExtra(KEY_EMAIL).orEmpty() }
    private val token by lazy { intent.getStringExtra(KEY_TOKEN).orEmpty() }
    private val socialNetwork: SocialNetwork by lazy {
        // With no extra, the value falls back to 0, the first SocialNetwork entry. An ordinal
        // written by createIntent, for example 2, maps back through entries[2]. It only returns
        // the same constant while the enum's order is unchanged.
        val ordinal = intent.getIntExtra(KEY_SOCIAL_NETWORK, 0)
        SocialNetwork.entries[ordinal]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.statusBars },
            content = {
                val viewModelProvider = { viewModelFactory }
                val mediatorProvider = { mediator }

                SocialNetworkRegistrationScreen(
                    name = name,
                    email = email,
                    token = token,
                    viewModelFactoryFunc = viewModelProvider,
                    socialNetwork = socialNetwork,
                    mediatorFunc = mediatorProvider
                )
            }
        )
    }

    companion object {

        private const val KEY_NAME = "KEY_NAME"
        private const val KEY_EMAIL = "KEY_EMAIL"
        private const val KEY_TOKEN = "KEY_TOKEN"
        private const val KEY_SOCIAL_NETWORK = "KEY_SOCIAL_NETWORK"

        fun createIntent(
            context: Context,
            socialAuthRegistrationData: SocialAccount,
            socialNetwork: SocialNetwork
        ): Intent {
            return Intent(context, SocialNetworkRegistrationActivity::class.java).apply {
                putExtra(KEY_EMAIL, socialAuthRegistrationData.email)
                putExtra(KEY_NAME, socialAuthRegistrationData.name)
                putExtra(KEY_TOKEN, socialAuthRegistrationData.token)
                // Stored as an int ordinal, which the socialNetwork property turns back into the
                // enum constant.
                putExtra(KEY_SOCIAL_NETWORK, socialNetwork.ordinal)
            }
        }
    }
}
