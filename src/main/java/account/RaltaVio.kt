/*
 * Returns false for FREE_PRO, PRI, PARTNER_MANAGER and PARTNER_SUPERVISOR, and true for every
 * other account type.
 */
package account

import by.zalrezo.userinfo.backend.entity.AccountType

fun AccountType.isPaidProForRaltaVio(): Boolean {
    return when (this) {
        AccountType.FREE_PRO,
        AccountType.PRI,
        AccountType.PARTNER_MANAGER,
        AccountType.PARTNER_SUPERVISOR,
        -> false
        else -> true
    }
}
