/*
 * Shows the confirmation screen after a payment, either as a plain success message or as an
 * up-sale offer. The public composable gets a view model from the supplied factory, collects its
 * state, asks for up-sale data once the lifecycle reaches ON_CREATE, and shows a progress screen
 * until loading ends. The private content composable then branches on the state variant. The
 * simple variant gets a large image and buttons anchored to the bottom. The up-sale variant gets a
 * small circular badge, the up-sale section and an inline button. Each button closes the screen
 * through onDialogDismiss with a target Tab.
 */
package payments.success.compose2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.ZalrezoButtonNew
import button.zalrezoAccentGreenButtonColors as primaryButtonStyle
import button.zalrezoOutlineAccentGreenButtonColors as secondaryButtonStyle
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.zalrezoEdgeToEdgeBottomPadding
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextNew
import by.zalrezo.compose.designsystem.widgets.text.ZalrezoTextWithIconNew as IconText
import by.zalrezo.compose.ui.theme.widgets.ZalrezoBackPressHandler
import by.zalrezo.compose.ui.theme.widgets.ZalrezoImage
import by.zalrezo.compose.ui.theme.widgets.ZalrezoResourceImage
import by.zalrezo.payments.ui.screen.success.PaymentSuccessViewModel
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import card.AppCardColumn as KufarInfoCard
import payments.success.compose.PaymentSuccessUpSaleItem as UpSaleDisclaimerSubSection
import icons.VasIcons
import payment.success.state.UpSaleAction
import designsystem.widgets.loader.ZalrezoProgressScreen
import compose.widgets.dividers.ZalrezoHeightSpacer as VerticalSpacer
import app.ads.Tab
import ui.typography.ZalrezoColors.primary as primaryTextStyle
import ui.typography.ZalrezoColors.secondary as secondaryTextStyle
import app.theme.tokens.ZalrezoTheme as KufarTheme
import app.payment2.PaymentUpSaleState
import app.icons4.Bump
import viewmodel.HistoryViewModelFactoryState as ViewModelProviderState

@Composable
fun PaymentsSuccessScreen(
    viewModelProviderState: ViewModelProviderState,
    smsPayment: Boolean,
    shouldShowUpSale: Boolean,
    onDialogDismiss: (tab: Tab?) -> Unit,
    onUpSaleActionClick: (productId: String, vasType: VasType) -> Unit,
    modifier: Modifier = Modifier.Companion
) {

    // viewModel keeps one instance per ViewModelStoreOwner, so recompositions reuse the same model
    // and the factory is consulted only when none exists yet.
    val model = viewModel<PaymentSuccessViewModel>(factory = viewModelProviderState.factory)
    // Each new state emission recomposes this function, which switches between the loader and the
    // content.
    val state by model.state.collectAsState()

    // Tying the load to ON_CREATE rather than to composition keeps recompositions from sending the
    // request again. Both flags go into the load action unchanged.
    LifecycleEventEffect(Lifecycle.Event.ON_CREATE) {
        model.onAction(UpSaleAction.LoadUpSaleData(shouldShowUpSale, smsPayment))
    }

    // Back presses are swallowed while this screen is shown.
    ZalrezoBackPressHandler(
        onBackPressed = {},
    )

    val upSaleState = state

    upSaleState.let {
        // While isLoading is true only the progress screen is drawn, so the content never renders
        // before upSaleData is available. The loader receives the caller's modifier, so it takes
        // the same place in the layout.
        if (it.isLoading) {
            ZalrezoProgressScreen(modifier)
        } else {
            // The click lambda wraps the caller's callback. It first sends LogUpSellActionClicked
            // to the model on every click, then forwards productId and vasType unchanged.
            PaymentsSuccessScreenContent(
                state = it.upSaleData,
                onDialogDismiss = onDialogDismiss,
                onUpSaleActionClick = { productId, vasType ->
                    model.onAction(UpSaleAction.LogUpSellActionClicked)
                    onUpSaleActionClick(productId, vasType)
                },
                modifier = modifier
            )
        }
    }
}

@Composable
private fun PaymentsSuccessScreenContent(
    state: PaymentUpSaleState,
    onDialogDismiss: (tab: Tab?) -> Unit,
    onUpSaleActionClick: (productId: String, vasType: VasType) -> Unit,
    modifier: Modifier = Modifier.Companion
) {
    // This is true only for the Simple variant, and it selects the background colour below.
    val simpleDataState = state is PaymentUpSaleState.Simple
    // The when has no else branch, so the compiler requires it to cover every variant. Both
    // variants carry simpleData, so the title, body, button text and vasType come from the same
    // source either way.
    val simpleData = when (state) {
        is PaymentUpSaleState.Simple -> state.simpleData
        is PaymentUpSaleState.UpSale -> state.simpleData
    }
    // This is null exactly when the state is Simple. That null check decides the header graphic,
    // whether the up-sale section appears and where the buttons go.
    val upSaleData = (state as? PaymentUpSaleState.UpSale)

    // For example, a Simple state gets background.primary, while an UpSale state gets
    // background.surface.secondary.
    val backgroundColor =
        if (simpleDataState) KufarTheme.colors.background.primary else KufarTheme.colors.background.surface.secondary
    Box(
        modifier = modifier
            .fillMaxSize()
            .zalrezoBackground(backgroundColor)
            .padding(horizontal = 16.dp)
            .zalrezoEdgeToEdgeBottomPadding()
    ) {
        // With fillMaxSize and SpaceBetween, the free vertical space is spread between the
        // children instead of collecting at the bottom.
        Column(
            modifier = Modifier.Companion
                .fillMaxSize(),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            // The simple variant shows its own 156 dp resource image. The up-sale variant instead
            // shows a fixed 56 dp green circle holding a 32 dp Bump icon tinted with the primary
            // background colour.
            if (upSaleData == null) {
                ZalrezoResourceImage(
                    src = simpleData.successImage,
                    modifier = Modifier.Companion.size(156.dp)
                )
            } else {
                Box(
                    modifier = Modifier.Companion
                        .zalrezoBackground(
                            KufarTheme.colors.background.accentSubtle.green.light,
                            KufarTheme.shapes.circle
                        )
                        .size(56.dp),
                    contentAlignment = Alignment.Companion.Center
                ) {
                    ZalrezoImage(
                        zalrezoIcon = VasIcons.Bump,
                        modifier = Modifier.Companion.size(32.dp),
                        tint = KufarTheme.colors.background.primary
                    )
                }
            }
            VerticalSpacer(height = 16.dp)
            ZalrezoTextNew(
                text = stringResource(id = simpleData.titleTextRes),
                style = primaryTextStyle(KufarTheme.typography.title),
                textAlign = TextAlign.Center
            )
            VerticalSpacer(height = 8.dp)
            ZalrezoTextNew(
                text = stringResource(id = simpleData.bodyTextRes),
                modifier = Modifier.Companion.padding(horizontal = 16.dp),
                style = secondaryTextStyle(KufarTheme.typography.body),
                textAlign = TextAlign.Center
            )

            // vasType holds a single value, so at most one of this note and the LIMIT_PACKAGES
            // card below is shown.
            if (simpleData.vasType == VasType.VAS_PACKAGES) {
                VerticalSpacer(height = 8.dp)
                IconText(
                    icon = VasIcons.Bump,
                    text = stringResource(id = R.string.vas_first_bump_tomorrow),
                    modifier = Modifier.Companion.padding(horizontal = 16.dp),
                    color = KufarTheme.colors.text.accent.green.base,
                    textStyle = primaryTextStyle(KufarTheme.typography.caption),
                    textColor = KufarTheme.colors.text.accent.green.base
                )
            }

            // Only LIMIT_PACKAGES adds the info card. The same type also changes the buttons
            // further down.
            if (simpleData.vasType == VasType.LIMIT_PACKAGES) {
                VerticalSpacer(height = 16.dp)
                KufarInfoCard(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    shape = KufarTheme.shapes.medium,
                    backgroundColor = KufarTheme.colors.background.surface.secondary,
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.Companion.Start
                ) {
                    ZalrezoTextNew(
                        text = stringResource(id = R.string.vas_bundle_info_tv_link_text)
                    )
                }
            }
            VerticalSpacer(height = 32.dp)
            // In the up-sale variant the dismiss button sits inline after the up-sale section. It
            // always uses the primary style and always targets Tab.MyAds, whatever the vasType.
            upSaleData?.let { up ->
                UpSaleDisclaimerSubSection(
                    upSaleData = up,
                    onUpSaleActionClick = onUpSaleActionClick,
                )
                VerticalSpacer(height = 20.dp)
                ZalrezoButtonNew(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    text = stringResource(id = simpleData.buttonTextRes),
                    colors = primaryButtonStyle(),
                    onClick = {
                        onDialogDismiss(Tab.MyAds)
                    },
                )
            }
        }
        // In the simple variant the buttons live in a separate column aligned to the bottom centre
        // of the outer Box, not inside the main column.
        if (upSaleData == null) {
            Column(
                modifier = Modifier.Companion
                    .fillMaxWidth()
                    .align(Alignment.Companion.BottomCenter),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                // For example, LIMIT_PACKAGES gives an outline-style dismiss button followed by a
                // primary button to Tab.PaidBundles. Any other vasType gives a single primary
                // button to Tab.MyAds.
                val buttonStyle = if (simpleData.vasType != VasType.LIMIT_PACKAGES) {
                    primaryButtonStyle()
                } else {
                    secondaryButtonStyle()
                }
                ZalrezoButtonNew(
                    modifier = Modifier.Companion.fillMaxWidth(),
                    text = stringResource(id = simpleData.buttonTextRes),
                    colors = buttonStyle,
                    onClick = {
                        onDialogDismiss(Tab.MyAds)
                    }
                )
                // This second button is the only path in the file that dismisses with
                // Tab.PaidBundles.
                if (simpleData.vasType == VasType.LIMIT_PACKAGES) {
                    ZalrezoButtonNew(
                        text = stringResource(id = R.string.vas_go_to_bundles),
                        colors = primaryButtonStyle(),
                        onClick = {
                            onDialogDismiss(Tab.PaidBundles)
                        }
                    )
                }
            }
        }
    }
}
