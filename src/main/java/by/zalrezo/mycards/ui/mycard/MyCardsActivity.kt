/*
 * Hosts the my-cards screen: it builds the feature's Dagger component from the activity-level
 * dependencies, injects the view-model factory and the feature provider, then sets edge-to-edge
 * Compose content that hands both to MyCardScreen.
 */
package by.zalrezo.mycards.ui.mycard

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mycards.ui.mycard.compose.MyCardScreen
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import mycards.DaggerMyCardsComponent
import mycards.MyCardsFeatureDependencies

class MyCardsActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var mediator: FeatureProvider

    override fun initDependencies() {
        super.initDependencies()
        DaggerMyCardsComponent.builder()
            .create(
                activityDependencies().get(MyCardsFeatureDependencies::class.java) as MyCardsFeatureDependencies
            )
            .injectActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setEdgeToEdgeContent {
            // Passed as lambdas so the lateinit fields are read only when the composition asks for
            // them.
            MyCardScreen({ viewModelFactory }, { mediator })
        }
    }
}
