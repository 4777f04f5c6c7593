/*
 * Resource IDs for a plain success view after payment: each field falls back to a shared drawable
 * or string, and vasType stays null unless one is given.
 */
package app.payment2

import by.zalrezo.resources.R
import by.zalrezo.sharedmodels.entity.vas.VasType

data class PaymentUpSaleSimpleData(
    val successImage: Int = R.drawable.payments_ic_successful_default,
    val bodyTextRes: Int = R.string.vas_we_will_send_you_email,
    val buttonTextRes: Int = R.string.vas_go_to_my_adds,
    val titleTextRes: Int = R.string.vas_payment_was_successful,
    val vasType: VasType? = null
)
