/*
 * Turns a nullable account type into an analytics label, checking paid pro, then free pro, then
 * private; anything else yields unknown.
 */
package app.analytics8

import by.zalrezo.userinfo.backend.entity.AccountType

fun accountTypeName(accountType: AccountType?) : String {
    if (accountType == null) {
        return "unknown"
    }
    if (accountType.isPaidPro()) {
        return "paid_pro"
    }
    if (accountType.isFreePro()) {
        return "free_pro"
    }
    if (accountType.isPrivate()) {
        return "private"
    }

    return "unknown"
}
