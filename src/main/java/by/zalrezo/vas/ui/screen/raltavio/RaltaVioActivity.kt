/*
 * Hosts the Compose RaltaVioScreen and turns the RaltaVioCommonAction values it emits into
 * navigation. Dagger injection fills viewModelFactory and mediator. onCreate wraps the factory in
 * a HistoryViewModelFactoryState for the screen. handleRaltaVioCommonAction is passed down as the
 * callback that finishes the activity or starts other screens through the mediator,
 * WebViewActivity or WalletActivity.
 */
package by.zalrezo.vas.ui.screen.raltavio

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.ui.theme.widgets.setComposeContent
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.resources.R
import app.vas.di.DaggerVasComponent as VasComponentProvider
import app.vas.di.VasFeatureDependencies
import by.zalrezo.vas.ui.screen.raltavio.data.RaltaVioCommonAction
import by.zalrezo.vas.ui.wallet.WalletActivity
import app.di4.activityDependencies
import javax.inject.Inject
import app.mediator.FeatureProvider
import app.raltavio.ui.RaltaVioScreen
import viewmodel.HistoryViewModelFactoryState

public class RaltaVioActivity : BaseActivity() {

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var mediator: FeatureProvider

    override fun injectDependencies() {
        super.injectDependencies()
        // Builds the feature component from the entry registered under VasFeatureDependencies. The
        // cast throws if that entry is missing or of another type, and both lateinit fields stay
        // unset until this injection runs.
        VasComponentProvider
            .factory()
            .create(activityDependencies()[VasFeatureDependencies::class.java] as VasFeatureDependencies)
            .injectRaltaVioActivity(this)
    }

    /**
     * Each branch either finishes the activity or starts one other screen. OpenAdvert carries its
     * id as a string that is parsed to Long with -1 as the fallback, so "42" opens advert 42 and
     * "abc" passes -1.
     */
    fun handleRaltaVioCommonAction(raltaVioCommonAction: RaltaVioCommonAction) {
        when (raltaVioCommonAction) {
            RaltaVioCommonAction.Close -> finish()
            RaltaVioCommonAction.OpenCabinet ->
                startActivity(mediator.cabinetFeatureApi.createIntent(this, true))
            RaltaVioCommonAction.OpenSupport -> {
                val supportUrl = getString(R.string.paid_cabinet_link_support)
                startActivity(WebViewActivity.createIntent(this, supportUrl))
            }
            RaltaVioCommonAction.BuyKufs ->
                startActivity(WalletActivity.createIntent(this, isRefill = true))
            is RaltaVioCommonAction.OpenAdvert ->
                startActivity(
                    mediator.advertViewFeatureApi
                        .createAdvertIntentWithShareOption(
                            this@RaltaVioActivity,
                            raltaVioCommonAction.advertId.toLongOrNull() ?: -1L,
                            true
                        )
                )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // viewModelFactory is read here, so injection must have run before this point. A new
        // wrapper is made on each onCreate and captured by the composition.
        val factoryState = HistoryViewModelFactoryState(viewModelFactory)
        setComposeContent {
            RaltaVioScreen(
                viewModelFactoryState = factoryState,
                handleRaltaVioCommonAction = ::handleRaltaVioCommonAction
            )
        }
    }

    public companion object Launcher {

        public fun createIntent(context: Context): Intent {
            return Intent(context, RaltaVioActivity::class.java)
        }
    }
}
