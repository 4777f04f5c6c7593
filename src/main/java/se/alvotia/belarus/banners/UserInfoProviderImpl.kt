package se.alvotia.belarus.banners

import by.zalrezo.re.banner.provider.UserInfoProvider
import se.alvotia.belarus.utils.PreferencesUtils

object UserInfoProviderImpl : UserInfoProvider {
    /**
     * Signed-in users report "L", everyone else "N".
     */
    override fun getAccountType(): String {
        return if (PreferencesUtils.isSignIn())
            "L"
        else
            "N"
    }
}
