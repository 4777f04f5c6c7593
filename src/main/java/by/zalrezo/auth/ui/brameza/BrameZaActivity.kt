/*
 * Shows a screen built from the email passed in at launch, with actions to open a mail app or go
 * back to the main screen. createIntent writes the email extra that the lazily read email property
 * needs. injectDependencies fills the injected fields through the auth component. The mediator
 * supplies the main-screen intent that the back action starts before finishing this activity.
 */
package by.zalrezo.auth.ui.brameza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.lifecycle.ViewModelProvider
import app.auth.di.AuthComponent as AuthFeatureDependencies
import app.auth.di.DaggerAuthComponent
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.core.android.utils.Android
import by.zalrezo.resources.R
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import brameza.BrameZaScreenContent
import app.theme2.PrimaryBase

class BrameZaActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * Read on first use by the composable content; if the activity was started without the
     * KEY_EMAIL extra, that first read throws.
     */
    private val email by lazy { intent.getStringExtra(KEY_EMAIL) ?: throw RuntimeException("Email must be set, when start ActivationConfirmEmailFragment") }

    override fun injectDependencies() {
        super.injectDependencies()
        // Builds the auth component from the dependencies looked up among the activity's, cast to
        // AuthFeatureDependencies, and injects this activity's fields.
        DaggerAuthComponent.builder()
            .create(activityDependencies().get(AuthFeatureDependencies::class.java) as AuthFeatureDependencies)
            .injectBrameZa(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.systemBars },
        ) {
            BrameZaScreenContent(
                email = email,
                onOpenMailAppClick = { openMailApp() },
                onBackClick = { navigateToMain() }
            )
        }
    }

    private fun navigateToMain() {
        val mainIntent = mediator.mediatorApi.mainScreen(this@BrameZaActivity).apply {
            // CLEAR_TASK with NEW_TASK starts the main screen as the root of a fresh task, so
            // nothing from the current task stays behind it.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        }
        startActivity(mainIntent)
        finish()
    }

    private fun openMailApp() {
        val intent = Android.createEmailAppChooser(this, getString(R.string.signup_activate_open_mail))
        // The helper may return null; the click then does nothing.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    companion object {
        private const val KEY_EMAIL = "KEY_EMAIL"

        fun createIntent(context: Context, email: String) = Intent(context, BrameZaActivity::class.java)
            .apply {
                putExtra(KEY_EMAIL, email)
            }
    }
}
