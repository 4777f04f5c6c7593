/*
 * Builds the chat identity from AccountInfo: construction dispatches Init, which picks a name and
 * phone, serializes them with Moshi and puts the account id and that JSON into state.
 */
package by.zalrezo.support.ui.chat

import app.account.AccountInfo
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import by.zalrezo.support.ui.chat.model.TalkMeChatClientInfo
import com.squareup.moshi.Moshi
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import mvi.BasePaymentResult
import talkme.TalkMeChatAction
import talkme.TalkMeChatState

class TalkMeChatViewModel(
    private val accountInfo: AccountInfo,
    private val moshi: Moshi
) : BaseComposeViewModel<TalkMeChatState, TalkMeChatAction, BasePaymentResult>() {

    override val mutableState: MutableStateFlow<TalkMeChatState> = MutableStateFlow(TalkMeChatState())

    override val eventChannel: Channel<BasePaymentResult> = Channel()

    init {
        handleAction(TalkMeChatAction.Init)
    }

    override suspend fun processAction(action: TalkMeChatAction) {
        when (action) {
            is TalkMeChatAction.Init -> {
                sendClientInfo()
            }
        }
    }

    internal fun createClientInfo(): TalkMeChatClientInfo {
        // Company accounts prefer contactPerson and fall back to name; others use name.
        val name = if (accountInfo.isCompanyAd) {
            accountInfo.contactPerson ?: accountInfo.name
        } else {
            accountInfo.name
        }
        // Phone fallback: verifiedPhoneNumber, else the first trimmed phone entry, else the first
        // legallyPhones entry that is all digits once trimmed. For example, legallyPhones "+375
        // 29, 80291234567" gives "80291234567". A non-null phone wins even when blank, since split
        // returns at least one element.
        val phone = accountInfo.verifiedPhoneNumber
            ?: accountInfo.phone?.split(",")?.firstOrNull()?.trim()
            ?: accountInfo.legallyPhones?.split(",")?.firstOrNull { it.isNotBlank() && it.trim().all { it.isDigit() } }?.trim()

        return TalkMeChatClientInfo(
            name = name,
            email = accountInfo.email,
            phone = phone
        )
    }

    private fun sendClientInfo() {
        // A null id becomes "", which the activity treats as no client.
        val id = accountInfo.id?.toString().orEmpty()
        val clientInfo = createClientInfo()
        val adapter = moshi.adapter<TalkMeChatClientInfo>(TalkMeChatClientInfo::class.java)
        val clientInfoJson = adapter.toJson(clientInfo)

        // JSON equal to "{}" (all fields null, which Moshi omits by default) or "null" is stored
        // as null.
        updateState {
            copy(
                clientId = id,
                clientInfo = clientInfoJson.takeIf { it != "{}" && it != "null" }
            )
        }
    }
}
