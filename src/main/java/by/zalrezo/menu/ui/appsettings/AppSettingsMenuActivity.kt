/*
 * Hosts the app settings menu screen. inject fills the view model factory and feature provider
 * from the menu Dagger component. onCreate hands Compose content lambdas that read those fields
 * only when invoked, so injection must happen before the screen calls them.
 */
package by.zalrezo.menu.ui.appsettings

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.di4.activityDependencies
import app.mediator.FeatureProvider
import app.menu.DaggerMenuComponent
import app.menu.MenuFeatureDependencies
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.menu.ui.appsettings.compose.AppSettingsMenuScreen
import androidx.compose.runtime.remember
import javax.inject.Inject

class AppSettingsMenuActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    override fun inject() {
        super.inject()
        // The dependencies are looked up by class and cast, so a missing or differently typed
        // registration fails here.
        val dep = activityDependencies().get(MenuFeatureDependencies::class.java) as MenuFeatureDependencies
        DaggerMenuComponent.builder().create(dep).injectActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setComposeContent {
            // remember keeps one lambda instance across recompositions, and that lambda reads the
            // lateinit field only when it is called.
            val viewModelFactoryProvider = remember { { viewModelFactory } }
            val mediatorProvider = remember { { mediator } }
            AppSettingsMenuScreen(
                viewModelFactoryProvider,
                mediatorProvider
            )
        }
    }
}
