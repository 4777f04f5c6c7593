package se.alvotia.belarus.http

import by.zalrezo.account.storage.AccountPreferencesAndroid
import by.zalrezo.re.auth.session.AccountInfoProvider
import by.zalrezo.userinfo.backend.entity.AccountType

/**
 * The signed-in account as the stored account preferences hold it: no id while signed out.
 */
object AccountInfoProviderImpl : AccountInfoProvider {

    override fun provideAccountId(): Long? =
        if (isSignIn()) AccountPreferencesAndroid.getAccount().id else null

    override fun provideAccountType(): AccountType = AccountPreferencesAndroid.getAccount().type
}
