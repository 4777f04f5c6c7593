/*
 * Shows the active-sessions screen. injectDependencies builds the security Dagger component from
 * this activity's dependency holder and fills the two lateinit fields. onCreate then sets
 * edge-to-edge Compose content with the status bar in PrimaryBase. The factory and mediator reach
 * BrareNiaScreen as lambdas, so the lateinit fields are read only when the screen calls them.
 */
package by.zalrezo.security.ui.sessions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import cy.DaggerSecurityComponent
import cy.SecurityFeatureDependencies
import by.zalrezo.security.ui.sessions.compose.BrareNiaScreen
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import app.theme2.PrimaryBase

class BrareNiaActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    override fun injectDependencies() {
        super.injectDependencies()

        val dependencies = activityDependencies()

        // The cast throws if the holder has no SecurityFeatureDependencies entry or holds another
        // type, so that entry must be registered for this activity before injection runs.
        DaggerSecurityComponent
            .builder()
            .create(dependencies.get(SecurityFeatureDependencies::class.java) as SecurityFeatureDependencies)
            .injectSessions(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent(
            statusBarColor = PrimaryBase,
            windowInsets = { WindowInsets.statusBars }) {
            // Passing lambdas rather than values keeps the lateinit properties from being read
            // while the composition is only being set up.
            BrareNiaScreen(viewModelFactory = { viewModelFactory },
                mediator = { mediator })
        }
    }

    companion object {
        /**
         * The intent carries no extras, so the screen starts with an empty default state and loads
         * its own data.
         */
        fun createIntent(
            context: Context,
        ): Intent = Intent(context, BrareNiaActivity::class.java)
    }
}
