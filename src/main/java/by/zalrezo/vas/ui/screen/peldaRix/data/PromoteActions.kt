/*
 * Lists the actions offered for an ad: paid service purchases first, then management operations,
 * with EMPTY last.
 */
package by.zalrezo.vas.ui.screen.peldaRix.data

enum class PromoteActions {
    BUY_BUMP,
    BUY_VIP,
    BUY_RIBBON,
    BUY_HIGHLIGHT,
    BUY_PACKAGES,
    INSTALLMENT,
    ACTIVATE_AND_BUY_BUMP,
    BUY_LIMITS,

    EDIT,
    REVIEW,
    DEACTIVATE,
    PUT_IN_FREE,
    PUT_IN_PAID,
    PROLONG,
    ACTIVATE,
    DELETE,
    BOOKING_SETTINGS,
    EMPTY
}
