package mvi

/**
 * Base of the one-off events (navigation, messages) an MVI view model sends to its screen.
 */
abstract class BasePaymentResult
