package di

import by.zalrezo.payments.limits.ui.card.CardPaymentFragment
import by.zalrezo.payments.limits.ui.sms.MobileOperatorsFragment
import by.zalrezo.payments.limits.ui.sms.SmsPaymentFragment
import by.zalrezo.payments.ui.sms.MobileOperatorsFragment as SmsOperatorsFragment
import by.zalrezo.payments.ui.sms.SmsPaymentFragment as SmsCodeFragment

/**
 * The graph of the payment screens a limits purchase opens (card, SMS: operator list and SMS
 * code) and of the SMS payment screens of by.zalrezo.payments.ui.sms: injects each screen with the view model factory of its screen (and the analytics tracker
 * where the screen has one). Built by Factory from PaymentsFeatureDependencies.
 */
internal abstract class PaymentsComponent {

    abstract fun inject(fragment: CardPaymentFragment)

    abstract fun inject(fragment: MobileOperatorsFragment)

    abstract fun inject(fragment: SmsPaymentFragment)

    abstract fun inject(fragment: SmsOperatorsFragment)

    abstract fun inject(fragment: SmsCodeFragment)

    interface Factory {
        fun create(dependencies: PaymentsFeatureDependencies): PaymentsComponent
    }
}
