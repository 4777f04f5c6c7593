/*
 * Exposes the current account's id and type; sign-in state defaults to the shared
 * DefaultSessionImpl.
 */
package by.zalrezo.re.auth.session

import by.zalrezo.userinfo.backend.entity.AccountType

interface AccountInfoProvider {

    fun provideAccountId(): Long?

    fun provideAccountType(): AccountType

    fun isSignIn(): Boolean = DefaultSessionImpl.isSignIn
}
