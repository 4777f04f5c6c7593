package switcher

import by.zalrezo.vasapi.model.RaltaVioStatus

/**
 * Whether the switcher's button may be pressed in this status. The two WAITING_ statuses are the
 * ones the switcher view model shows while a toggle request is still on its way, so the button
 * stays disabled until the request returns; every other status (including ERROR, whose button
 * retries, and SUPPORT, whose button opens support) takes a press.
 */
fun RaltaVioStatus.isToggle(): Boolean =
    this != RaltaVioStatus.WAITING_AFTER_ACTIVE && this != RaltaVioStatus.WAITING_AFTER_INACTIVE
