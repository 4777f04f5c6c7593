/*
 * Shows a Compose screen that opens the value-added-service purchase flow for an advert in booking
 * mode. newInstance stores payment cards, payment methods, amount, pay flag, ad id and ballBack in
 * the fragment arguments. Getters read these back each time they are accessed, and the compose
 * content passes them on as BookingPaymentData. mediator is lateinit and is only set by the Dagger
 * injection in onSetupViews, so that injection must have run before the compose content reads it.
 */
package app.jalvavik

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import solranor.di.AdInsertionDependencies
import solranor.di.DaggerSolraNorComponent
import app.di4.fragmentDependencies
import app.fragment.ViewBindingFragment
import app.mediator.FeatureProvider
import by.zalrezo.solranor.ui.adinsertion.DismissCallback
import by.zalrezo.compose.ui.theme.widgets.ZalrezoComposeView as createComposeView
import by.zalrezo.mediator.api.adinsertion.BookingPaymentData
import by.zalrezo.mediator.api.adinsertion.BookingPaymentType
import by.zalrezo.mediator.api.adinsertion.PaymentCard
import by.zalrezo.mediator.api.vas.ComesFrom
import by.zalrezo.sharedmodels.entity.vas.VasType
import javax.inject.Inject

class AdvertInsertionJalvaVikFragment : ViewBindingFragment() {

    /**
     * Resolved once on first access; a missing key or a null list gives an empty list.
     */
    private val paymentCards: List<PaymentCard> by lazy {
        if (arguments?.containsKey("KEY_PAY_CARDS") == true) {
            arguments?.getParcelableArrayList<PaymentCard>("KEY_PAY_CARDS") ?: listOf()
        } else {
            listOf()
        }
    }
    /**
     * A missing key gives a null array, which becomes an empty list.
     */
    private val paymentsMethod get() = requireArguments().getStringArray("KEY_PAY_PAYMENTS_METHOD")?.toList().orEmpty()
    /**
     * The stored amount counts only when payment is needed, so KEY_NEED_PAY false with an amount
     * of 500 yields 0.
     */
    private val totalAmount get() = if (isNeedPay) requireArguments().getInt("KEY_TOTAL_AMOUNT") else 0
    private val isNeedPay get() = requireArguments().getBoolean("KEY_NEED_PAY")
    /**
     * Falls back to 0 when the key is absent.
     */
    private val adViewId get() = requireArguments().getLong("KEY_AV_ID", 0L)
    /**
     * Falls back to 2 when the key is absent.
     */
    private val ballBack get() = requireArguments().getInt("KEY_BALL_BACK", 2)

    @Inject
    lateinit var mediator: FeatureProvider

    override fun onSetupViews() {
        super.onSetupViews()
        // The cast throws if the dependencies map has no AdInsertionDependencies entry or holds
        // another type there.
        DaggerSolraNorComponent.newBuilder()
            .create(fragmentDependencies()[AdInsertionDependencies::class.java] as AdInsertionDependencies)
            .injectAdvertInsertionJalvaVik(this)
    }

    /**
     * The host activity must implement DismissCallback or the cast throws; it is notified each
     * time the view is created.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        (requireActivity() as DismissCallback).onDismiss()

        return createComposeView {
            // Product, category and VAS type are null and the selection is empty, so the screen
            // depends only on the ad id and booking data. The completion and dismissal callbacks
            // do nothing, and only openBuyVasPurchaseScreen acts, by finishing the host activity.
            mediator.vasPurchaseLauncher.openVasPurchaseScreen(
                productID = null,
                adId = adViewId,
                categoryID = null,
                selectedProactID = listOf(),
                vasType = null,
                productSubType = null,
                comesFrom = ComesFrom.AdInsertion(
                    booking = true,
                    bookingData = BookingPaymentData(
                        isNeedPay = isNeedPay,
                        amount = totalAmount,
                        paymentsMethod = paymentsMethod,
                        paymentCards = paymentCards,
                        ballBack = ballBack,
                    )
                ),
                isDeliveryEnabled = false,
                showBookingFreePeriod = false,
                topLess = false,
                paymentType = BookingPaymentType.CARD,
                header = {},
                footer = {},
                onCompleted = { productId: String, vasType: VasType -> },
                onDismissed = {},
                openBuyVasPurchaseScreen = { requireActivity().finish() },
            )
        }
    }

    companion object {

        fun newInstance(
            listPaymentCard: List<PaymentCard>,
            paymentsMethod: List<String>,
            amount: Int,
            isNeedPay: Boolean,
            adViewId: Long,
            ballBack: Int,
        ): AdvertInsertionJalvaVikFragment =
            AdvertInsertionJalvaVikFragment().apply {
                val bundle = Bundle()
                bundle.putInt("KEY_BALL_BACK", ballBack)
                bundle.putLong("KEY_AV_ID", adViewId)
                bundle.putBoolean("KEY_NEED_PAY", isNeedPay)
                // putParcelableArrayList needs an ArrayList, so the list is copied into one.
                bundle.putParcelableArrayList("KEY_PAY_CARDS", ArrayList(listPaymentCard))
                bundle.putInt("KEY_TOTAL_AMOUNT", amount)
                bundle.putStringArray("KEY_PAY_PAYMENTS_METHOD", paymentsMethod.toTypedArray())
                this.arguments = bundle
            }
    }
}
