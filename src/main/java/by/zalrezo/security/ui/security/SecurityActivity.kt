/*
 * Hosts the security screen. It injects its view model factory and FeatureProvider through a
 * Dagger component built from the SecurityFeatureDependencies found for this activity, then shows
 * edge-to-edge Compose content that renders SecurityScreen. Callers build the launch intent with
 * createIntent, whose deeplink flag is read back when the content is composed.
 */
package by.zalrezo.security.ui.security

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.security.ui.security.compose.SecurityScreen
import dependencies.findDependencies
import cy.DaggerSecurityComponent
import cy.SecurityFeatureDependencies
import app.mediator.FeatureProvider
import app.theme2.PrimaryBase
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

internal class SecurityActivity : BaseActivity() {

    /**
     * The intent is only usable once the activity is attached, so the extra is read lazily on
     * first use rather than at construction. A missing extra reads as false, and NONE skips
     * locking because only composition reads it.
     */
    private val fromDeeplink: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_IS_FROM_DEEPLINK, false)
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var mediator: FeatureProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // The non-null cast throws if the dependencies map has no SecurityFeatureDependencies
        // entry or holds another type under that key.
        DaggerSecurityComponent.builder()
            .create(findDependencies(this)[SecurityFeatureDependencies::class.java] as SecurityFeatureDependencies)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory and mediator are passed as lambdas, so SecurityScreen reads the injected
        // fields only when it invokes them.
        setEdgeToEdgeContent(statusBarColor = PrimaryBase, windowInsets = { WindowInsets.statusBars }) {
            SecurityScreen(
                isFromDeeplink = fromDeeplink,
                viewModelFactory = { viewModelFactory },
                mediator = { mediator }
            )
        }
    }

    internal companion object {
        private const val EXTRA_IS_FROM_DEEPLINK = "IS_FROM_DEEPLINK"

        fun createIntent(context: Context, isFromDeeplink: Boolean): Intent =
            Intent(context, SecurityActivity::class.java).apply {
                putExtra(EXTRA_IS_FROM_DEEPLINK, isFromDeeplink)
            }
    }
}
