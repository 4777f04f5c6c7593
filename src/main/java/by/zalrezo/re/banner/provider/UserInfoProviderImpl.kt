package by.zalrezo.re.banner.provider

import by.zalrezo.account.interactor.AccountInteractor
import by.zalrezo.re.auth.session.DefaultSessionImpl
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit

class UserInfoProviderImpl(
    private val accountInteractor: AccountInteractor
) : UserInfoProvider {

    /**
     * "L" means signed in and "N" means not signed in; the value depends on the session state, not
     * on the account.
     */
    override val accountType: String
        get() = if (DefaultSessionImpl.isSignIn) "L" else "N"

    override val gender: String?
        get() {
            // Gender codes 1 and 2 map to Russian labels, and any other code returns null.
            val gender = accountInteractor.getLocalAccount().gender
            return when {
                gender == 1 -> "Мужской"
                gender == 2 -> "Женский"
                else -> null
            }
        }

    /**
     * The age is read from the locally stored account on every access: whole years since the date
     * of birth, empty when the account has none (the banner helpers send "" for a missing age).
     */
    override val age: String
        get() = accountInteractor.getLocalAccount().dateOfBirth
            ?.let { ChronoUnit.YEARS.between(it, LocalDate.now()).toString() }
            .orEmpty()

}
