/*
 * Hosts the SecurityDeleteProfileSuccessScreen composable in an activity that gets its
 * dependencies through a Dagger component. injectDependencies builds DaggerSecurityComponent from
 * the SecurityFeatureDependencies entry returned by findComponentDependencies, and
 * injectDeleteSuccess fills the @Inject fields. onCreate then sets Compose content that reads the
 * injected mediator through a lambda, so injection has to finish before the screen first calls
 * that lambda.
 */
package by.zalrezo.security.ui.success

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.lifecycle.ViewModelProvider

import app.security.ui.SecurityDeleteProfileSuccessScreen

import app.theme2.PrimaryBase

import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity

import app.mediator.FeatureProvider

import dependencies.findComponentDependencies

import cy.DaggerSecurityComponent
import cy.SecurityFeatureDependencies

import javax.inject.Inject

internal class SecurityDeleteProfileSuccessActivity : BaseActivity() {

    companion object {

        /**
         * Builds an explicit intent with no extras, so the screen needs no arguments from its
         * caller.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SecurityDeleteProfileSuccessActivity::class.java)
        }
    }

    @Inject
    lateinit var mediator: FeatureProvider

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun injectDependencies() {
        super.injectDependencies()
        // The cast turns a null or wrongly typed lookup result into an exception, so a missing
        // SecurityFeatureDependencies entry fails here at injection time.
        DaggerSecurityComponent
            .builder()
            .create(findComponentDependencies(this)[SecurityFeatureDependencies::class.java] as SecurityFeatureDependencies)
            .injectDeleteSuccess(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The system-bar insets are supplied as the padding source, keeping content clear of the
        // status and navigation bars.
        setComposeContent(
            PrimaryBase,
            paddingValuesProvider = {
                WindowInsets.systemBars
            }
        ) {
            // Passing a lambda instead of the value means the lateinit field is read only when the
            // screen calls it; reading it before injection would throw
            // UninitializedPropertyAccessException.
            SecurityDeleteProfileSuccessScreen(
                mediator = {
                    mediator
                },
            )
        }
    }
}
