/*
 * Declares a component that exposes a ViewModel factory and a FeatureProvider. Its nested factory
 * builds it from payment info, a PromocodeState that defaults to a new instance, and
 * PaymentDependencies.
 */
package app.payments.di

import androidx.lifecycle.ViewModelProvider
import app.mediator.FeatureProvider
import app.payment2.PaymentInfo as PaymentInfo2
import app.payment2.PromocodeState

abstract class PaymentComponent {

    abstract val viewModelFactory: ViewModelProvider.Factory
    abstract val paymentRepository: FeatureProvider

    interface PaymentComponentFactory {
        fun create(
            paymentInfo: PaymentInfo2,
            paymentAdditionalDataProvider: PromocodeState = PromocodeState(),
            dependencies: PaymentDependencies,
        ): PaymentComponent
    }
}
