package deactivationresult

/**
 * A deactivation that allows picking a buyer: whether the rate-us prompt follows and whether the
 * backend allows Zalrezo feedback.
 */
data class DeactivationSuccess(
    val isRateUs: Boolean,
    val isZalrezoFeedbackAllowed: Boolean
)
