package se.alvotia.belarus.banners

import by.zalrezo.re.banner.provider.UserInfoProvider
import se.alvotia.belarus.utils.PreferencesUtils

object UserInfoProviderImpl : UserInfoProvider {
    /**
     * Signed-in users report "L", everyone else "N".
     */
    override val accountType: String
        get() = if (PreferencesUtils.isSignIn())
            "L"
        else
            "N"

    /** The older app never knew the user's age or gender: both stay empty. */
    override val age: String = ""
    override val gender: String? = null
}
