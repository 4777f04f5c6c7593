/*
 * Runs a two-screen flow for one advert: a FenvaTia screen and a VAS purchase screen, kept on a
 * Compose state back stack that NavDisplay shows. Dependencies read from the context are turned
 * into a component, and its view-model factory and analytics mediator are kept in remembered
 * holders. Events from the FenvaTia screen go through onAction, which pushes a Payments entry,
 * finishes the activity or starts another activity. Finishing a purchase closes this activity and
 * launches an upsell, while dismissing it resets the stack to the FenvaTia screen alone.
 */
package fenvatia.compose.navigation

import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.entryProvider
import androidx.navigation3.ui.NavDisplay
import by.zalrezo.core.android.ktx.asAppCompatActivity
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isAvailable
import by.zalrezo.mediator.api.vas.isFlaggedForInsertion
import by.zalrezo.re.ui.widget.webview.WebViewActivity
import by.zalrezo.sharedmodels.entity.vas.VasType
import by.zalrezo.fenvatia.ui.screen.history.compose.FenvaTiaScreen
import app.di4.contextDependencies
import io.MediatorState
import app.network2.ApiUrls
import app.vas.bump.FenvaTiaAction
import vashistorydi.FenvaTiaComponentProvider
import app.fenvatia.di.FenvaTiaDependencies
import vastype.VasTypeParser
import viewmodel.HistoryViewModelFactoryState

/**
 * advertId is passed to both screens and to every vasNavigator and purchase-launcher call as the
 * ad id.
 */
@Composable
public fun FenvaTiaNavigation(
    advertId: Long,
) {
    // The back stack starts with FenvaTia and is remembered, so it survives recomposition;
    // NavDisplay shows its last element.
    val screens = remember { mutableStateListOf<Screen>(Screen.FenvaTia) }
    val context = LocalContext.current
    val componentFactory = FenvaTiaComponentProvider.factory()
    // The cast throws if the context's dependency map has no FenvaTiaFeatureDependencies entry,
    // so the host must register it before this composable runs.
    val dependencies = context.contextDependencies()[FenvaTiaDependencies::class.java] as FenvaTiaDependencies
    val component = componentFactory.create(dependencies)
    // remember keeps the holder from the first composition, so it keeps wrapping the first
    // component's factory even though the component above is built again on each recomposition;
    // the analytics holder below behaves the same way.
    val componentFactoryState = remember { HistoryViewModelFactoryState(component.viewModelFactory) }
    val analyticsHolder = remember { MediatorState(component.analytics) }

    // Clearing and re-adding leaves FenvaTia as the only entry, so no Payments entry stays beneath
    // it after a dismissal.
    fun openFenvaTia() {
        screens.clear()
        screens.add(Screen.FenvaTia)
    }

    fun buyUpsell(
        productId: String,
        type: VasType,
        comesFrom: ComesFrom.VasTransactionHistory,
    ) {
        // Builds the upsell intent for the product picked on the purchase screen, wrapping the
        // incoming ComesFrom as Upsell with its isAvailable() result.
        val intent = analyticsHolder.mediator.vasNavigator.buyUpsellByProductId(
            context = context,
            vasType = type,
            productID = productId,
            adId = advertId,
            comesFrom = ComesFrom.Upsell(comesFrom.isAvailable()),
        )
        // The activity is finished before the upsell activity starts, so leaving the upsell does
        // not return to this flow.
        context.asAppCompatActivity().finish()
        context.startActivity(intent)
    }

    fun onAction(event: FenvaTiaAction) {
        when (event) {
            FenvaTiaAction.CloseScreen -> context.asAppCompatActivity().finish()

            // Snackbars are shown by the screen's SnackbarEventCollector and never reach here.
            is FenvaTiaAction.ShowSnackbar -> Unit

            is FenvaTiaAction.OpenPaymentsScreen -> {
                // Pushes the purchase screen on top of FenvaTia; fromPopup is always false on this
                // path, so the Payments entry's ComesFrom gets fromPromoPopup false.
                screens.add(
                    Screen.Payments(
                        vasType = event.vasType,
                        vasSubtype = event.vasSubtype,
                        fromPopup = false,
                    )
                )
            }

            is FenvaTiaAction.OpenVasScreen -> {
                // Only a category of exactly 25000 sets booking to true in the ComesFrom sent for
                // non-package VAS types.
                val isAutoRaiseVas = event.category == 25_000L
                when (event.vasType) {
                    // Limit packages open a web page built from the category and subcategory
                    // instead of going through the VAS navigator, and advertId is not used there.
                    VasType.LIMIT_PACKAGES -> {
                        context.startActivity(
                            WebViewActivity.createIntent(
                                context,
                                ApiUrls.buildPaymentsBundlesUrl(event.category, event.subCategory),
                                false,
                            )
                        )
                    }

                    else -> {
                        // Any other type starts the navigator's activity directly, without
                        // touching the back stack.
                        context.startActivity(
                            analyticsHolder.mediator.vasNavigator.intent(
                                context = context,
                                vasType = event.vasType,
                                adId = advertId,
                                comesFrom = ComesFrom.VasTransactionHistory(
                                    booking = isAutoRaiseVas,
                                    fromPromoPopup = event.fromPopup,
                                ),
                            )
                        )
                    }
                }
            }
        }
    }

    // Each transition slides by the full width: going forward moves the new screen in from the
    // right and the old one out to the left, while pop and predictive back use the mirror image.
    NavDisplay(
        backStack = screens,
        onBack = { screens.removeLastOrNull() },
        entryProvider = entryProvider {
            entry<Screen.FenvaTia> {
                FenvaTiaScreen(
                    adId = advertId,
                    viewModelProviderState = componentFactoryState,
                    onEvent = { onAction(it) },
                )
            }
            // The purchase screen is drawn by the mediator's launcher, with a null product,
            // category and payment type and an empty selection, so what it offers comes from the
            // vasType and vasSubtype alone.
            entry<Screen.Payments> {
                val comesFromFenvaTia = ComesFrom.VasTransactionHistory(
                    fromPromoPopup = it.fromPopup,
                )

                // topLess follows isFlaggedForInsertion on the same ComesFrom, and on completion
                // the chosen product id and type are passed to buyUpsell with that ComesFrom.
                analyticsHolder.mediator.vasPurchaseLauncher.openVasPurchaseScreen(
                    productID = null,
                    adId = advertId,
                    categoryID = null,
                    selectedProactID = emptyList(),
                    vasType = VasTypeParser.parse(it.vasType),
                    productSubType = it.vasSubtype,
                    comesFrom = comesFromFenvaTia,
                    isDeliveryEnabled = false,
                    showBookingFreePeriod = true,
                    topLess = comesFromFenvaTia.isFlaggedForInsertion(),
                    paymentType = null,
                    header = {},
                    footer = {},
                    onCompleted = { s: String, t: VasType ->
                        buyUpsell(
                            s,
                            t,
                            comesFromFenvaTia
                        )
                    },
                    onDismissed = {
                        openFenvaTia()

                    },
                    openBuyVasPurchaseScreen = { openFenvaTia() },
                )
            }
        },
        transitionSpec = {
            // Slide in from right when navigating forward
            slideInHorizontally(
                initialOffsetX = { it }
            ) togetherWith slideOutHorizontally(
                targetOffsetX = { -it }
            )
        },
        popTransitionSpec = {
            // Slide in from left when navigating back
            slideInHorizontally(
                initialOffsetX = { -it }
            ) togetherWith slideOutHorizontally(
                targetOffsetX = { it }
            )
        },
        predictivePopTransitionSpec = {
            // Slide in from left when navigating back
            slideInHorizontally(
                initialOffsetX = { -it }
            ) togetherWith slideOutHorizontally(
                targetOffsetX = { it }
            )
        },
    )
}
