/*
 * Runs a multi-step payment flow in Compose. A back stack of PaymentState values drives a
 * navigation3 NavDisplay, and each state class maps to one screen composable. PaymentNavigation
 * picks the first state from its inputs, owns the stack, and gives screens three callbacks: push a
 * state, replace the whole stack with one state, and pop. The scaffold's top bar reads the stack's
 * last entry, so PaymentScreenToolbar titles itself for the current screen and hides on result
 * screens. Result entries carry their own transition metadata from getNavDisplayTransitions, which
 * replaces the display-wide horizontal slide for them.
 */
package payments.navigation

import androidx.activity.compose.LocalActivity
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.navigation3.ui.NavDisplay
import app.ads.Tab
import app.icons.basic.ArrowLeft
import by.zalrezo.compose.designsystem.animation.ZalrezoAnimatedVisibility as animatedVisibility
import by.zalrezo.core.android.activity.BaseActivity
import by.zalrezo.mediator.api.adinsertion.BookingPaymentType
import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType
import icons.IconHolderB
import io.MediatorState
import androidx.navigation3.runtime.entryProvider
import payment.state.PaymentState
import scaffold.ToolbarNew as AppToolbar
import scaffold.ZalrezoScaffold as appScaffold
import viewmodel.HistoryViewModelFactoryState

/**
 * Hosts the payment screens and forwards outcomes the flow cannot handle itself (error dismissal,
 * success tab choice, upsell clicks) to the caller.
 */
@Composable
fun PaymentNavigation(
    viewModelProviderState: HistoryViewModelFactoryState,
    mediatorState: MediatorState,
    isSentForModeration: Boolean,
    selectedVasType: VasType?,
    isWallet: Boolean,
    isSuccessFlow: Boolean,
    bookingPaymentType: BookingPaymentType?,
    additionalContent: @Composable () -> Unit,
    bottomAdditionalContent: @Composable () -> Unit,
    onUpSaleActionClick: (String, VasType) -> Unit,
    onErrorDialogDismiss: () -> Unit,
    onSuccessDialogDismiss: (Tab) -> Unit,
) {
    // The order gives precedence: a non-null bookingPaymentType wins over isWallet. For example, a
    // booking type with isWallet true still starts at BookingPayment, and only when both are
    // absent does the flow start at the Payments list.
    val initialState = when {
        bookingPaymentType != null -> {
            PaymentState.BookingPayment
        }

        isWallet -> {
            PaymentState.WalletPayment
        }

        else -> {
            PaymentState.Payments
        }
    }

    // Kept with remember, so the stack lives as long as this composition and is rebuilt from
    // initialState when the composition is created again. Being a snapshot list, every change
    // recomposes the toolbar and NavDisplay.
    val backStack = remember { mutableStateListOf<PaymentState>(initialState) }
    // Requires the host activity to be a BaseActivity; any other host fails this cast at runtime.
    val activity = LocalActivity.current as BaseActivity

    val onStackAddItem: (PaymentState) -> Unit = { backStack.add(it) }
    // Clearing before adding leaves exactly one entry, so back navigation can no longer return to
    // screens shown before the replacement.
    val onStackReplaceTop: (PaymentState) -> Unit = {
        backStack.clear()
        backStack.add(it)
    }
    // removeLastOrNull makes a pop on an already empty stack a no-op rather than an exception.
    val onStackRemoveLast: () -> Unit = { backStack.removeLastOrNull() }

    // The toolbar takes backStack.last(), so its title and visibility always follow the screen on
    // top of the stack.
    appScaffold(
        topBar = {
            PaymentScreenToolbar(
                paymentState = backStack.last(),
                isSentForModeration = isSentForModeration,
                selectedVasType = selectedVasType,
                isClosable = bookingPaymentType != null,
            )
        },
    ) { innerPadding ->
        // navigation3's entry provider builder; the fallback throws for a state with no entry.
        val entries = entryProvider<PaymentState>(fallback = { error("Unknown screen: $it") }) {
        // The builder scope is aliased so that each registration below names its receiver.
        val innerNavigationObject = this

        // Each entry: state class, content key, metadata, content
        innerNavigationObject.addEntryProvider(
            PaymentState.Payments::class,
            { it.toString() },
            emptyMap(),
        ) {
            // Each screen factory receives the shared dependencies and callbacks, and returns
            // content that is then invoked with the entry's own PaymentState instance. The content
            // key is the state's toString, so states with equal strings share a key.
            PaymentsScreen(
                padding = innerPadding,
                historyState = viewModelProviderState,
                topContent = additionalContent,
                bottomContent = bottomAdditionalContent,
                onState = onStackAddItem,
            )(it)
        }

        innerNavigationObject.addEntryProvider(
            PaymentState.WalletPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            // Can either reset the stack to a single state through onPayments or push a result
            // state.
            KufsScreen(
                padding = innerPadding,
                historyState = viewModelProviderState,
                isBooking = isWallet,
                activity = activity,
                appComponent = mediatorState,
                onPayments = onStackReplaceTop,
                onResult = onStackAddItem,
            )(it)
        }

        innerNavigationObject.addEntryProvider(
            PaymentState.CardsPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            CardsScreen(
                padding = innerPadding,
                historyState = viewModelProviderState,
                activity = activity,
                onState = onStackAddItem,
            )(it)
        }

        innerNavigationObject.addEntryProvider(
            PaymentState.ZalrezoCardPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            // Like the wallet screen, it can restart the flow from one state or push the payment
            // result on top.
            ZalrezoCardScreenContent(
                paddingValues = innerPadding,
                state = viewModelProviderState,
                activity = activity,
                dependencies = mediatorState,
                onOpenPayments = onStackReplaceTop,
                onPaymentResult = onStackAddItem,
            )(it)
        }

        innerNavigationObject.addEntryProvider(
            PaymentState.EripPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            EripScreenContent(innerPadding, viewModelProviderState, onStackAddItem)(it)
        }
        innerNavigationObject.addEntryProvider(
            PaymentState.EripSelectBankPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            // Receives no navigation callback, so it is left only through back navigation.
            EripSelectBankContent(innerPadding, viewModelProviderState)(it)
        }
        innerNavigationObject.addEntryProvider(
            PaymentState.SmsOperatorPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            SmsOperatorScreenContent(innerPadding, viewModelProviderState, onStackAddItem)(it)
        }
        innerNavigationObject.addEntryProvider(
            PaymentState.SmsPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            SmsScreenContent(
                paddingValues = innerPadding,
                state = viewModelProviderState,
                activity = activity,
                onEvent = onStackAddItem,
            )(it)
        }
        innerNavigationObject.addEntryProvider(
            PaymentState.BookingPayment::class,
            { it.toString() },
            emptyMap(),
        ) {
            // This is the starting screen whenever a booking payment type was given; unlike the
            // others, it is not passed the scaffold padding.
            ResultScreenContent(
                state = viewModelProviderState,
                dependencies = mediatorState,
                activity = activity,
                onEvent = onStackAddItem,
            )(it)
        }
        // Result entries use the per-entry transitions, so they slide in over the previous screen
        // instead of pushing it aside.
        innerNavigationObject.addEntryProvider(
            PaymentState.PaymentsError::class,
            { it.toString() },
            getNavDisplayTransitions(),
        ) {
            // onBack closes the error through the caller's dismiss callback, while
            // onPreviousScreen pops the stack; onPayments replaces the whole stack to restart the
            // flow.
            PaymentStartScreen(
                bookingType = bookingPaymentType,
                appComponent = mediatorState,
                activity = activity,
                padding = innerPadding,
                onBack = onErrorDialogDismiss,
                onBookingPayment = onStackAddItem,
                onPayments = onStackReplaceTop,
                onPreviousScreen = onStackRemoveLast,
            )(it)
        }
        innerNavigationObject.addEntryProvider(
            PaymentState.PaymentsSuccess::class,
            { it.toString() },
            getNavDisplayTransitions(),
        ) {
            // The promo block shows only in the success flow, and tab or product choices leave the
            // flow through the caller's callbacks.
            BalanceScreen(
                bookingType = bookingPaymentType,
                appComponent = mediatorState,
                activity = activity,
                padding = innerPadding,
                historyState = viewModelProviderState,
                isPromoVisible = isSuccessFlow,
                onTabClick = onSuccessDialogDismiss,
                onProductClick = onUpSaleActionClick,
            )(it)
        }
        innerNavigationObject.addEntryProvider(
            PaymentState.PaymentsConfirmation::class,
            { it.toString() },
            getNavDisplayTransitions(),
        ) {
            // Can push the next state, or pop itself to return to the screen it confirms.
            ConfirmationScreen(
                historyState = viewModelProviderState,
                activity = activity,
                padding = innerPadding,
                onState = onStackAddItem,
                onBack = onStackRemoveLast,
            )(it)
        }
        }

        // Forward navigation slides the new screen in from the right while the old one leaves to
        // the left. Pops and predictive back mirror this direction. System back pops one entry.
        NavDisplay(
            backStack = backStack,
            onBack = onStackRemoveLast,
            transitionSpec = {
                slideInHorizontally(initialOffsetX = { it }) togetherWith
                    slideOutHorizontally(targetOffsetX = { -it })
            },
            popTransitionSpec = {
                slideInHorizontally(initialOffsetX = { -it }) togetherWith
                    slideOutHorizontally(targetOffsetX = { it })
            },
            predictivePopTransitionSpec = { _ ->
                slideInHorizontally(initialOffsetX = { -it }) togetherWith
                    slideOutHorizontally(targetOffsetX = { it })
            },
            entryProvider = entries,
        )
    }
}

/**
 * Titles the toolbar from the current state and chooses between closing the activity and ordinary
 * back handling.
 */
@Composable
fun PaymentScreenToolbar(
    paymentState: PaymentState,
    isSentForModeration: Boolean,
    selectedVasType: VasType?,
    isClosable: Boolean = false,
) {
    var isToolbarVisible by rememberSaveable { mutableStateOf(true) }

    // Object states are matched by equality, while CardsPayment and SmsPayment are matched with is
    // because they carry data. Within the card case, order matters: a state with isInstallmentCard
    // true and isInstallmentNewScreen false skips the first branch and gets the choose-card title.
    // States with no branch get an empty title.
    val title: String = when {
        // The limit-package title takes precedence over the moderation title when both conditions
        // hold.
        paymentState == PaymentState.Payments -> when {
            selectedVasType == VasType.LIMIT_PACKAGES -> stringResource(R.string.vas_limit_package_buying)
            isSentForModeration -> stringResource(R.string.vas_sent_for_moderation)
            else -> stringResource(R.string.vas_select_payment)
        }

        paymentState is PaymentState.CardsPayment -> when {
            paymentState.isInstallmentCard && paymentState.isInstallmentNewScreen -> stringResource(R.string.vas_pay_by_installment_card)

            paymentState.isInstallmentCard -> stringResource(R.string.vas_pay_by_choose_card)
            else -> stringResource(R.string.vas_pay_by_card)
        }

        paymentState == PaymentState.EripPayment -> stringResource(R.string.vas_pay_by_erip)

        paymentState == PaymentState.EripSelectBankPayment -> stringResource(R.string.vas_select_your_bank)

        paymentState == PaymentState.WalletPayment -> stringResource(R.string.vas_pay_by_kuf)
        paymentState == PaymentState.SmsOperatorPayment -> stringResource(R.string.vas_select_operator)
        paymentState is PaymentState.SmsPayment -> stringResource(R.string.vas_pay_sms)
        paymentState == PaymentState.BookingPayment -> stringResource(R.string.booking_advert_insertion_success_screen_title)
        paymentState == PaymentState.ZalrezoCardPayment -> stringResource(R.string.vas_pay_by_zalrezo_card)
        else -> ""
    }

    // Result screens (error, success, confirmation) are shown without the toolbar
    isToolbarVisible = paymentState !is PaymentState.PaymentsError &&
        paymentState !is PaymentState.PaymentsSuccess &&
        paymentState !is PaymentState.PaymentsConfirmation
    val activity = LocalActivity.current as BaseActivity
    val isBookingPayment = paymentState is PaymentState.BookingPayment

    animatedVisibility(
        visible = isToolbarVisible,
    ) {
        AppToolbar(
            title = title,
            icon = IconHolderB.ArrowLeft,
        ) {
            // Only a closable booking flow on the BookingPayment screen finishes the activity
            // outright. Everything else goes through the activity's back dispatcher, the same path
            // a system back press takes.
            if (isClosable && isBookingPayment) {
                activity.finish()
            } else {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }
}

/**
 * Forward: the result screen slides in from the right over 300 ms while the previous screen stays
 * until the animation ends. Pop and predictive back: nothing animates in, and the result screen
 * slides out to the right. The three specs are merged into one metadata map with +.
 */
private fun getNavDisplayTransitions(): Map<String, Any> = NavDisplay.transitionSpec {
    slideInHorizontally(animationSpec = tween(300), initialOffsetX = { it }) togetherWith
        ExitTransition.KeepUntilTransitionsFinished
} + NavDisplay.popTransitionSpec {
    EnterTransition.None togetherWith
        slideOutHorizontally(animationSpec = tween(300), targetOffsetX = { it })
} + NavDisplay.predictivePopTransitionSpec { _ ->
    EnterTransition.None togetherWith
        slideOutHorizontally(animationSpec = tween(300), targetOffsetX = { it })
}
