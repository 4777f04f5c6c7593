/*
 * Hosts the VAS flow in its own Compose navigation graph with two destinations: the VAS screen and
 * a payments step that opens the purchase screen. Events from the VAS screen go through
 * handleEvent. It keeps ShowVasInfo inside the graph by navigating to a payments route that
 * carries the serialized VasInfo, and forwards every other event to the caller's onEvent. The
 * payments destination rebuilds VasInfo from the route argument and passes product, ad and
 * category data to the mediator's purchase launcher. Completion finishes the hosting activity and
 * starts the upsell intent, and dismissal reports VasEvent.Dismiss to the caller.
 */
package vas.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import app.vas2.VasEvent
import by.zalrezo.core.android.ktx.asAppCompatActivity
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.VasInfo
import by.zalrezo.mediator.api.vas.isAdEditOrInsertion
import by.zalrezo.mediator.api.vas.isAvailable
import by.zalrezo.mediator.api.vas.isFlaggedForInsertion
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.vas.ui.screen.vas.base.compose.VasScreen
import io.MediatorState
import navigation.animation.animatedComposable as zalrezoComposable
import navigation.ktx.navigateSafely
import brisara.VasBonusView
import viewmodel.HistoryViewModelFactoryState

@Composable
fun VasNavigation(
    from: ComesFrom?,
    type: VasType?,
    parameterId: Long?,
    firstCategoryId: Long?,
    vasInfo: VasInfo?,
    isPost: Boolean,
    viewModelProviderState: HistoryViewModelFactoryState,
    mediatorState: MediatorState,
    additionalContent: @Composable () -> Unit,
    bottomAdditionalContent: @Composable () -> Unit,
    onEvent: (VasEvent) -> Unit
) {
    val navHostController = rememberNavController()

    // The builder lambda is remembered against every input it captures, so the graph is rebuilt
    // only when one of them changes rather than on each recomposition; leaving out a key would let
    // destinations keep stale values.
    NavHost(
        navController = navHostController,
        startDestination = START_NAV_HOST_ROUTE,
        builder = remember(
            from, type, parameterId, firstCategoryId, vasInfo, viewModelProviderState,
            additionalContent, bottomAdditionalContent, navHostController, onEvent,
            mediatorState, isPost
        ) {
            {
                buildVasGraph(
                    from, type, parameterId, firstCategoryId, vasInfo, viewModelProviderState,
                    additionalContent, bottomAdditionalContent, navHostController,
                    onEvent, mediatorState, isPost, this
                )
            }
        }
    )
}

fun buildVasGraph(
    from: ComesFrom?,
    type: VasType?,
    parameterId: Long?,
    firstCategoryId: Long?,
    vasInfo: VasInfo?,
    viewModelProviderState: HistoryViewModelFactoryState,
    additionalContent: @Composable () -> Unit,
    bottomAdditionalContent: @Composable () -> Unit,
    navHostController: NavHostController,
    onEvent: (VasEvent) -> Unit,
    mediatorState: MediatorState,
    isPost: Boolean,
    navGraphBuilder: NavGraphBuilder
) {
    // Arguments are positional (start destination, then route), so the nested graph is registered
    // as "vas_graph", which matches the NavHost start destination, and it opens on the "vas"
    // composable.
    navGraphBuilder.navigation(
        VAS_GRAPH_ROUTE,
        START_NAV_HOST_ROUTE,
    ) {
        zalrezoComposable("vas") {
            // Remembering the wrapper gives VasScreen the same handler instance for as long as the
            // controller and callback stay unchanged.
            val onEventHandler = remember(navHostController, onEvent) {
                { event: VasEvent -> handleEvent(navHostController, onEvent, event) }
            }

            VasScreen(
                from, type, parameterId, firstCategoryId, vasInfo, viewModelProviderState,
                additionalContent, bottomAdditionalContent, onEventHandler
            )
        }
        // The path segment holds the URL-encoded JSON built by VasPayments.toRoute, and
        // provideNavarguments declares it as a string argument.
        zalrezoComposable("payments/{key_vas_to_sms_data}", arguments = provideNavarguments()) { backStackEntry ->
            val vasInfo = VasPayments.fromBundle(backStackEntry.arguments).vasInfo
            val context = LocalContext.current
            // Product, category and subtype come from the decoded VasInfo and are null when the
            // argument was absent, while the ad id, type and origin come from the outer
            // parameters.
            mediatorState.mediator.vasPurchaseLauncher.openVasPurchaseScreen(
                productID = vasInfo?.productId.orEmpty(),
                adId = parameterId,
                categoryID = vasInfo?.category,
                selectedProactID = emptyList(),
                vasType = type,
                productSubType = vasInfo?.vasSubType,
                comesFrom = from,
                isDeliveryEnabled = false,
                showBookingFreePeriod = isPost,
                topLess = from.isFlaggedForInsertion(),
                paymentType = null,
                header = {
                    Column {
                        // Caller content appears in the header only when the flow did not start
                        // from ad editing or insertion, and the bonus view appears only for
                        // HIGHLIGHT.
                        if (!from.isAdEditOrInsertion()) {
                            additionalContent()
                        }
                        if (type == VasType.HIGHLIGHT)
                            VasBonusView(type, Modifier.padding(vertical = 16.dp))
                    }
                },
                footer = {

                },
                onCompleted = { productId, vasType ->
                    val vasIntent = mediatorState.mediator.vasNavigator.buyUpsellByProductId(
                        context,
                        vasType,
                        productId,
                        parameterId,
                        ComesFrom.Upsell(from.isAvailable()),
                    )
                    context.asAppCompatActivity().finish()
                    context.startActivity(vasIntent)
                },
                onDismissed = { onEvent(VasEvent.Dismiss) },
                openBuyVasPurchaseScreen = { onEvent(VasEvent.Dismiss) }
            )
        }
    }
}

// Payment requests are handled inside this graph, every other event goes to the caller.
private fun handleEvent(navHostController: NavHostController, onEvent: (VasEvent) -> Unit, event: VasEvent) {
    if (event is VasEvent.ShowVasInfo) {
        // The route embeds the whole VasInfo as JSON, so the payments destination can recover it
        // without shared state.
        navHostController.navigateSafely(VasPayments(event.vasInfo).toRoute())
    } else {
        onEvent(event)
    }
}

/**
 * Used as the route of the nested graph's start destination, the "vas" composable; the graph
 * itself is registered under START_NAV_HOST_ROUTE.
 */
const val VAS_GRAPH_ROUTE = "vas"
private const val START_NAV_HOST_ROUTE = "vas_graph"
