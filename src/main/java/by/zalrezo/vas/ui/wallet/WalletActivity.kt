/*
 * Hosts the wallet top-up screen. The launching intent carries a single boolean flag, and Dagger
 * injects the view-model factory and the feature provider. onCreate sets Compose content that
 * collects the view model's state and sends one Load action. It hands that state, a content
 * lambda, the action handler and the event flow to WalletNavigation. Once a pack is selected, the
 * content lambda opens the payments widget for it.
 */
package by.zalrezo.vas.ui.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import by.zalrezo.compose.ui.theme.widgets.ZalrezoEdgeToEdgeComposeViewNew as setEdgeToEdgeContent
import by.zalrezo.core.android.activity.BaseActivity
import app.vas.di.DaggerVasComponent as DaggerVasFeatureComponent
import app.vas.di.VasFeatureDependencies
import by.zalrezo.vas.ui.wallet.compose.data.WalletAction
import by.zalrezo.vas.ui.wallet.navigation.WalletNavigation
import app.di4.activityDependencies
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode
import app.mediator.FeatureProvider
import app.theme2.SecondaryRole
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.ui.wallet.compose.data.WalletState

class WalletActivity : BaseActivity() {

    companion object {

        /**
         * Extra key that createIntent writes and refillWhilePaying reads; an intent without it
         * reads as false.
         */
        private const val IS_REFILL_WHILE_PAYING = "IS_WALLET_REFILL_WHILE_PAYING"

        fun createIntent(context: Context, isRefill: Boolean): Intent {
            return Intent(context, WalletActivity::class.java).apply {
                putExtra(IS_REFILL_WHILE_PAYING, isRefill)
            }
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The factory is read lazily on first access of viewModel, so touching viewModel before
     * injectDependencies has filled the lateinit factory throws
     * UninitializedPropertyAccessException.
     */
    private val viewModel: WalletViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var mediator: FeatureProvider

    /**
     * The flag is read from the intent on first use only; no synchronisation, as it is read from
     * composition on the main thread.
     */
    private val refillWhilePaying by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(IS_REFILL_WHILE_PAYING, false)
    }

    override fun injectDependencies() {
        super.injectDependencies()
        // The unchecked cast throws if the dependencies map has no entry of that type, so the
        // hosting application must register VasFeatureDependencies.
        DaggerVasFeatureComponent.factory()
            .create(activityDependencies()[VasFeatureDependencies::class.java] as VasFeatureDependencies)
            .injectWalletActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setEdgeToEdgeContent(
            statusBarColor = SecondaryRole,
            windowInsets = { WindowInsets(0.dp, 0.dp, 0.dp, 0.dp) },
        ) {
            // Recomposes on every state update, including the selectedPack change that makes
            // WalletContent draw.
            val state by viewModel.state.collectAsState()

            // The Unit key runs this once per composition. After a configuration change the
            // activity and its composition are recreated while the view model survives, so Load
            // runs again.
            LaunchedEffect(key1 = Unit) {
                viewModel.handleActions(WalletAction.Load)
            }

            val content: @Composable () -> Unit = {
                WalletContent(
                    navigateBack = ::onBackPressed,
                    screenState = state,
                )
            }

            // WalletNavigation gets the handler for Buy/Load actions and the shared flow on which
            // NavigateToPayments is emitted.
            WalletNavigation(state, content, viewModel::handleActions, viewModel.actions)
        }
    }

    /**
     * The payments widget for the pack chosen on the wallet screen: a wallet top-up for the pack's
     * product and subtype, coming from My Ads with the refill-while-paying flag of the intent (the
     * widget's success step reads that flag). Nothing is drawn until a pack is chosen. As in
     * VasActivity, an upsell replaces this screen with its own purchase flow and a finished
     * checkout closes it.
     */
    @Composable
    private fun WalletContent(navigateBack: () -> Unit, screenState: WalletState) {
        val pack = screenState.selectedPack ?: return
        // In onCompleted, finish() comes before startActivity, so this screen is not left under
        // the upsell flow.
        mediator.vasPurchaseLauncher.openVasPurchaseScreen(
            productID = pack.productID,
            adId = null,
            categoryID = null,
            selectedProactID = null,
            vasType = VasType.WALLET,
            productSubType = pack.subType,
            comesFrom = ComesFrom.MyAds(isWalletRefillWhilePaying = refillWhilePaying),
            isDeliveryEnabled = false,
            showBookingFreePeriod = false,
            topLess = false,
            paymentType = null,
            header = {},
            footer = {},
            onCompleted = { productId, vasType ->
                val flowIntent = mediator.vasNavigator.buyUpsellByProductId(this, vasType, productId, null, ComesFrom.Upsell())
                finish()
                startActivity(flowIntent)
            },
            onDismissed = navigateBack,
            openBuyVasPurchaseScreen = { finish() },
        )
    }
}
