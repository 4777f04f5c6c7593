/*
 * Builds the card payment screen from one view model: its state drives every visible value, and
 * user input never edits state directly but goes back as a PaymentZalrezoCardAction through
 * onAction to handleAction, after which the next published state redraws the screen. While
 * state.loading is true only a loader is shown. Otherwise the stateless content shows price,
 * bonus-points checkbox, card balance and buttons, and whether formattedRemainder is null decides
 * both the extra balance line and which buttons appear.
 */
package by.zalrezo.payments.ui.screen.kufarcard.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import buttons.ZalrezoButtonNew as ZalrezoButtonNewWithText
import button.zalrezoOutlineAccentGreenButtonColors as kufarOutlineAccentGreenButtonColors
import by.zalrezo.compose.designsystem.animation.ZalrezoExpandAnimatedVisibility
import by.zalrezo.compose.designsystem.modifiers.zalrezoBackground
import by.zalrezo.compose.designsystem.modifiers.bottomInsetPadding
import by.zalrezo.compose.designsystem.widgets.text.toAnnotatedString
import by.zalrezo.compose.ui.theme.widgets.ZalrezoIcon
import by.zalrezo.compose.ui.theme.widgets.ZalrezoText
import by.zalrezo.payments.ui.screen.kufarcard.PaymentsZalrezoCardViewModel
import by.zalrezo.resources.R
import card.AppCard as ZalrezoCard
import card.AppCardColumn as ZalrezoCardColumn
import checkbox.KufarCheckboxWithText
import icons.IconDefaults
import app.icons.LanvoMex
import app.payment.state2.PaymentEvent
import app.payment.state2.PaymentZalrezoCardEvent as PaymentZalrezoCardAction
import app.payment.state2.PaymentZalrezoCardState
import designsystem.widgets.loader.ZalrezoProgressScreen as ZalrezoLoadingScreen
import compose.widgets.dividers.ZalrezoMaxWidthDivider as KufarDivider
import androidx.compose.foundation.layout.Spacer as KufarFlexibleSpacer
import compose.widgets.dividers.ZalrezoSpacer as KufarSpacer
import app.theme.tokens.ZalrezoTheme as KufarTheme
import ui.typography.medium
import ui.typography.semiBold
import viewmodel.HistoryViewModelFactoryState as ViewModelProviderState

/**
 * Shows the Zalrezo card payment screen. Data loading starts when the effect first runs, and one-off
 * events from the view model are passed to onEvent.
 */
@Composable
fun PaymentZalrezoCardScreen(
    viewModelProviderState: ViewModelProviderState,
    onEvent: (PaymentEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recompositions
    // get the same instance; the factory is only used to create it the first time.
    val viewModel: PaymentsZalrezoCardViewModel = viewModel(factory = viewModelProviderState.factory)
    // collectAsState without an initial value reads the StateFlow's current value, so the first
    // frame already has a state, and each new value triggers recomposition.
    val state by viewModel.state.collectAsState()
    // The key is a constant, so the block starts once when the screen enters composition and is
    // cancelled when it leaves; neither recomposition nor a lifecycle resume restarts it.
    LaunchedEffect(Lifecycle.Event.ON_RESUME) {
        // LoadData is sent before collecting because collect suspends for as long as the events
        // flow stays open, so a statement placed after it would not run until then.
        viewModel.handleAction(PaymentZalrezoCardAction.LoadData)
        viewModel.events
            .collect(OnEventCollector(onEvent))
    }

    // While loading, the whole screen is replaced by the loader, so the content below is only
    // composed with state.loading false.
    if (state.loading) {
        ZalrezoLoadingScreen(modifier)
    } else {
        // Every action from the content goes straight to the view model; the content keeps no
        // state of its own.
        PaymentZalrezoCardScreenContent(
            state = state,
            onAction = {
                viewModel.handleAction(it)
            },
            modifier = modifier
        )
    }
}

@Composable
fun PaymentZalrezoCardScreenContent(
    state: PaymentZalrezoCardState,
    onAction: (PaymentZalrezoCardAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // fillMaxHeight gives the column a bounded height so the weighted spacer further down can push
    // the buttons to the bottom, and the last padding comes after bottomInsetPadding, so the 24dp
    // gap sits above the inset area.
    Column(
        modifier = modifier
            .fillMaxHeight()
            .padding(horizontal = 16.dp)
            .padding(top = 24.dp)
            .bottomInsetPadding()
            .padding(bottom = 24.dp),
    ) {
        ZalrezoCardColumn(
            modifier = Modifier.fillMaxWidth(),
            shape = KufarTheme.shapes.large,
            elevation = 0.dp,
            backgroundColor = KufarTheme.colors.background.surface.primary,
            contentPadding = PaddingValues(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        ) {
            // Padding comes before the background, so the green band is inset: the card's 16dp
            // content padding plus 8dp here puts its edges 24dp from the card border, 40dp from
            // the screen edge with the column's 16dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .zalrezoBackground(
                        KufarTheme.colors.background.accentSubtle.green.light,
                        KufarTheme.shapes.small
                    )
                    .height(36.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ZalrezoIcon(
                    imageVector = IconDefaults.LanvoMex,
                    modifier = Modifier.size(16.dp),
                    tint = KufarTheme.colors.icon.accent.green.base,
                )
                KufarSpacer(width = 4.dp)
                ZalrezoText(
                    text = stringResource(id = R.string.vas_safe_deal_100),
                    color = KufarTheme.colors.text.accent.green.base,
                    style = KufarTheme.typography.caption,
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                ZalrezoText(
                    text = stringResource(id = R.string.vas_to_pay),
                    style = KufarTheme.typography.body.medium(),
                )
                ZalrezoText(
                    text = state.zalrezoCardData.formattedPrice,
                    style = KufarTheme.typography.headline.semiBold(),
                )
            }
            KufarDivider(modifier = Modifier.padding(horizontal = 8.dp))
            KufarSpacer(height = 16.dp)
            // The checkbox is controlled: checked comes only from state.usePoints, and a tap sends
            // the new value in OnUsePointsClicked, so the box flips only once the view model
            // publishes a state with the new flag.
            KufarCheckboxWithText(
                text = stringResource(id = R.string.vas_pay_by_bonus_points).toAnnotatedString(),
                checked = state.usePoints,
                // The checkbox is locked while data is loading or a payment is in progress
                enabled = !(state.loading || state.paymentLoading),
                modifier = Modifier.fillMaxWidth(),
                onCheckedChange = {
                    onAction(PaymentZalrezoCardAction.OnUsePointsClicked(it))
                },
            )
            KufarSpacer(height = 4.dp)
            // The 64dp end padding keeps this description narrower than the checkbox row above it.
            ZalrezoText(
                text = stringResource(id = R.string.vas_bonus_points_desc),
                modifier = Modifier.padding(end = 64.dp),
                color = KufarTheme.colors.text.neutral.secondary,
                style = KufarTheme.typography.C3,
            )
        }
        KufarSpacer(height = 16.dp)
        ZalrezoCard(
            modifier = Modifier.fillMaxWidth(),
            shape = KufarTheme.shapes.large,
            elevation = 0.dp,
            backgroundColor = KufarTheme.colors.background.surface.primary,
            verticalAlignment = Alignment.Top,
        ) {
            ZalrezoText(
                text = stringResource(id = R.string.vas_zalrezo_card_balance),
                color = KufarTheme.colors.text.neutral.primary,
                style = KufarTheme.typography.body.medium(),
            )
            // weight(1f) gives this column the space left beside the label, and Alignment.End
            // right-aligns the balance, points and optional remainder within it.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.End,
            ) {
                ZalrezoText(
                    text = state.zalrezoCardData.formattedBalance,
                    style = KufarTheme.typography.body.medium(),
                )
                ZalrezoText(
                    text = state.zalrezoCardData.formattedPoints,
                    style = KufarTheme.typography.body.medium(),
                )
                // Visibility follows a non-null formattedRemainder; since ExpandedBalanceContent
                // reads the same current state and checks for null itself, the text vanishes at
                // once when the remainder clears and only the empty space animates out.
                ZalrezoExpandAnimatedVisibility(visible = state.zalrezoCardData.formattedRemainder != null) {
                    ExpandedBalanceContent(
                        state = state
                    )
                }
            }
        }
        KufarSpacer(height = 16.dp)
        ZalrezoText(
            text = stringResource(id = R.string.vas_pay_zalrezo_card_desc),
            color = KufarTheme.colors.text.neutral.secondary,
            style = KufarTheme.typography.bodySmall.medium(),
        )
        // The weighted spacer takes all height left over in the column, so the buttons below stay
        // at its bottom edge.
        KufarFlexibleSpacer(modifier = Modifier.weight(1f))

        // A null formattedRemainder shows one pay button with its loading indicator; any other
        // value replaces it with refill and change-payment-method buttons.
        when (state.zalrezoCardData.formattedRemainder) {
            null -> ZalrezoButtonNewWithText(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(id = R.string.myads_action_pay),
                loading = state.paymentLoading,
                onClick = {
                    onAction.onPayClick()
                }
            )

            else -> {
                // These buttons get no isLoading, so they stay clickable while state.paymentLoading is
                // true.
                ZalrezoButtonNewWithText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.vas_refill_zalrezo_card),
                    onClick = {
                        onAction.onRefillClick()
                    }
                )
                KufarSpacer(height = 12.dp)
                ZalrezoButtonNewWithText(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.vas_choose_another_payment),
                    colors = kufarOutlineAccentGreenButtonColors(),
                    onClick = {
                        onAction.onChooseAnotherPaymentClick()
                    }
                )
            }
        }
    }
}

/**
 * Each of these extensions on the action callback sends one fixed action, so the button click
 * lambdas need not build actions themselves.
 */
private fun ((PaymentZalrezoCardAction) -> Unit).onPayClick() {
    invoke(PaymentZalrezoCardAction.OnPayClicked)
}

private fun ((PaymentZalrezoCardAction) -> Unit).onRefillClick() {
    invoke(PaymentZalrezoCardAction.OnRefillZalrezoCardClicked)
}

private fun ((PaymentZalrezoCardAction) -> Unit).onChooseAnotherPaymentClick() {
    invoke(PaymentZalrezoCardAction.OnChangePayMethodClicked)
}
