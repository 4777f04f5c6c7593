package di

import app.payments.di.PaymentDependencies

/**
 * What the payment screens (card, ERIP, SMS) take from the app graph to build PaymentsComponent:
 * the app's payment dependencies, which the application already puts in its services map (the
 * screens look them up there by this class).
 */
typealias PaymentsFeatureDependencies = PaymentDependencies
