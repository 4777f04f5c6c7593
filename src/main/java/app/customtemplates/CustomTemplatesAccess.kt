/*
 * Reads the MC_CUSTOM_TEMPLATES toggle value. "1" allows everyone, "2" allows only paid-pro
 * accounts, "3" allows everyone except free-pro accounts, and any other value denies.
 */
package app.customtemplates

import app.account.AccountInfo
import by.zalrezo.feature.toggles.FeatureToggles

class CustomTemplatesAccess(private val accountInfo: AccountInfo) {

    fun canUseCustomTemplates(): Boolean {
        return when (FeatureToggles.MC_CUSTOM_TEMPLATES.value) {
            TOGGLE_2 -> if (accountInfo.accountType.isPaidPro()) true else false
            TOGGLE_1 -> true
            TOGGLE_3 -> if (accountInfo.accountType.isFreePro()) false else true
            else -> false
        }
    }

    companion object {
        private val TOGGLE_1 = "1" as Any
        private val TOGGLE_2 = "2" as Any
        private val TOGGLE_3 = "3" as Any
    }
}
