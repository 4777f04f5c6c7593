/*
 * Hosts the SMS code verification screen: callers build the launch intent with createIntent, which
 * stores the token and phone as extras, and the activity reads them back lazily. inject builds the
 * verification Dagger component and fills viewModelFactory. onCreate wraps that factory in a
 * factory state and hands it to the Compose screen along with the token, phone and analytics
 * source. The screen is drawn edge to edge, with status bar insets and the PrimaryBase status bar
 * color.
 */
package by.zalrezo.code.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.code.ui.compose.SmsVerificationScreen
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.CodeVerificationFeatureApi
import app.di4.activityDependencies
import code.verification.di.DaggerCodeVerificationComponent
import code.verification.di.CodeVerificationDependencies
import javax.inject.Inject
import app.theme2.PrimaryBase
import app.analytics9.getAnalyticsData
import viewmodel.HistoryViewModelFactoryState

class SmsVerificationActivity : BaseActivity() {

    companion object {
        private const val KEY_TOKEN = "KEY_TOKEN"
        private const val KEY_PHONE = "KEY_PHONE"

        fun createIntent(context: Context, token: String?, phone: String): Intent {
            return Intent(context, SmsVerificationActivity::class.java).apply {
                putExtra(KEY_TOKEN, token)
                putExtra(KEY_PHONE, phone)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Read lazily on first access in onCreate; requireNotNull throws IllegalArgumentException if
     * the extra is absent, and that includes a null token passed to createIntent.
     */
    private val token by lazy { requireNotNull(intent.getStringExtra(KEY_TOKEN)) }
    val phone by lazy { requireNotNull(intent.getStringExtra(KEY_PHONE)) }
    /**
     * Null when getAnalyticsData returns null for this intent.
     */
    val source by lazy { intent.getAnalyticsData()?.getValue("extra_source") }

    override fun inject() {
        super.inject()
        // super.inject runs first; the dependencies are looked up by class key from
        // activityDependencies and cast, so a missing or mismatched entry fails here.
        DaggerCodeVerificationComponent.builder().create(
            activityDependencies()[CodeVerificationDependencies::class.java] as CodeVerificationDependencies,
            CodeVerificationFeatureApi.SOURCE.NOTHING
        ).inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModelFactoryState = HistoryViewModelFactoryState(viewModelFactory)
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.statusBars }
        ) {
            SmsVerificationScreen(
                viewModelProviderState = viewModelFactoryState,
                token = token,
                phone = phone,
                source = source
            )
        }
    }
}
