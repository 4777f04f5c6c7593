/*
 * Implements VasPurchaseLauncher by building a PaymentsComponent from the call's arguments and the
 * context's PaymentDependencies. It wraps the component's view-model factory and payment
 * repository in remembered state holders. It then passes those holders, the display flags and the
 * callbacks to showPaymentsWidget. The dialog entry point reuses the screen entry point with no ad
 * list, empty content slots and fixed flags.
 */
package payments

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ads.Tab
import app.navigation.VasPurchaseLauncher
import app.payment2.PaymentInfo
import app.payments.di.PaymentDependencies
import app.payments.di.PaymentsComponent
import app.payments.widget.showPaymentsWidget
import app.di4.contextDependencies
import by.zalrezo.mediator.api.adinsertion.BookingPaymentType
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.mediator.api.vas.isFlaggedForInsertion
import by.zalrezo.sharedmodels.entity.vas.VasType
import viewmodel.HistoryViewModelFactoryState
import io.MediatorState as PaymentRepositoryState

internal class PaymentsFeatureApiImpl : VasPurchaseLauncher {

    @Composable
    override fun openVasPurchaseScreen(
        productID: String?,
        adId: Long?,
        categoryID: Long?,
        adIdArray: List<Long>?,
        vasType: VasType?,
        vasSubtype: String?,
        comesFrom: ComesFrom?,
        isActive: Boolean,
        isEditRestricted: Boolean,
        isMyAdsPromoted: Boolean,
        bookingPaymentType: BookingPaymentType?,
        additionalContent: @Composable () -> Unit,
        bottomAdditionalContent: @Composable () -> Unit,
        onUpSaleActionClick: (adId: String, vasType: VasType) -> Unit,
        onErrorDialogDismiss: () -> Unit,
        onSuccessDialogDismiss: (tab: Tab) -> Unit
    ) {
        // LocalContext is a composition local, so it can only be read here inside composition; its
        // contextDependencies() supplies the PaymentDependencies used below.
        val context = LocalContext.current
        // A new component is built on every recomposition. Because the remember blocks below keep
        // their first values, only the first component's factory and repository reach the widget.
        // A null adIdArray becomes an empty list. The cast throws ClassCastException if the
        // looked-up object is not a PaymentDependencies.
        val paymentsComponent = PaymentsComponent.factory().create(
            paymentInfo = PaymentInfo(
                vasType = vasType,
                vasSubtype = vasSubtype,
                comesFrom = comesFrom,
                category = categoryID,
                productID = productID,
                adID = adId,
                adIDArray = adIdArray.orEmpty()
            ),
            dependencies = context.contextDependencies().get(PaymentDependencies::class.java) as PaymentDependencies
        )

        val historyViewModelFactoryState = remember {
            HistoryViewModelFactoryState(paymentsComponent.viewModelFactory)
        }

        val paymentRepositoryState = remember {
            PaymentRepositoryState(paymentsComponent.paymentRepository)
        }

        // The arguments are positional, so their order must match showPaymentsWidget's parameter
        // order, with the two state holders first.
        showPaymentsWidget(
            historyViewModelFactoryState,
            paymentRepositoryState,
            isActive,
            isEditRestricted,
            isMyAdsPromoted,
            vasType,
            bookingPaymentType,
            additionalContent,
            bottomAdditionalContent,
            onUpSaleActionClick,
            onErrorDialogDismiss,
            onSuccessDialogDismiss
        )
    }

    @Composable
    override fun openVasPurchaseDialog(
        productID: String?,
        adId: Long?,
        categoryID: Long?,
        vasType: VasType?,
        vasSubtype: String?,
        comesFrom: ComesFrom?,
        bookingPaymentType: BookingPaymentType?,
        onErrorDialogDismiss: () -> Unit,
        onSuccessDialogDismiss: (tab: Tab) -> Unit
    ) {
        // In dialog mode adIdArray is empty, isActive and isEditRestricted are false, both content
        // slots render nothing and up-sale clicks are ignored. Only isMyAdsPromoted depends on the
        // caller, through comesFrom, which can be null here.
        openVasPurchaseScreen(
            productID = productID,
            adId = adId,
            categoryID = categoryID,
            adIdArray = emptyList(),
            vasType = vasType,
            vasSubtype = vasSubtype,
            comesFrom = comesFrom,
            isActive = false,
            isEditRestricted = false,
            isMyAdsPromoted = comesFrom.isFlaggedForInsertion(),
            bookingPaymentType = bookingPaymentType,
            additionalContent = {},
            bottomAdditionalContent = {},
            onUpSaleActionClick = { _, _ -> },
            onErrorDialogDismiss = onErrorDialogDismiss,
            onSuccessDialogDismiss = onSuccessDialogDismiss
        )
    }
}
