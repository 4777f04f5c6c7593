/*
 * Publishes the current account, or null when signed out, as a stream that late subscribers can
 * read, and derives a signed-in flag from it. It starts at null. emitCurrentAccount rebuilds the
 * account from AccountInfo only while the ChallengeStore reports a valid session, and publish
 * pushes whatever value the caller gives.
 */
package by.zalrezo.re.auth.login

import app.account.AccountInfo
import account2.Account
import challenge.ChallengeStore
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class AuthSubscription(
    private val accountInfo: AccountInfo,
    private val zalrezoSession: ChallengeStore
) {
    /**
     * replay = 1 hands each new collector the latest value. The extra slot with DROP_OLDEST lets
     * tryEmit succeed without suspending, dropping older values for slow collectors.
     */
    private val authChanges = MutableSharedFlow<Account?>(
        replay = 1,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val authStates: Flow<Account?>
        get() = authChanges

    val authorized: Flow<Boolean>
        get() = authChanges
            .map { it != null }
            .distinctUntilChanged()

    init {
        authChanges.tryEmit(null)
    }

    fun emitCurrentAccount() {
        authChanges.tryEmit(
            value = if (zalrezoSession.isValid()) {
                Account(
                    id = accountInfo.id,
                    isCompany = accountInfo.isCompanyAd,
                    email = accountInfo.email,
                    partnerType = accountInfo.partnerType,
                    isVerified = accountInfo.isVerifiedPhone
                )
            } else {
                null
            }
        )
    }

    fun publish(accountInfo: Account?) {
        authChanges.tryEmit(accountInfo)
    }
}
