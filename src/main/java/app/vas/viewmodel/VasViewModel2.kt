/*
 * Plugs the verification-phone state, intent and effect types into the base compose view model. It
 * starts from a default state and an unbuffered rendezvous effect channel. Every intent is
 * accepted and dropped, so this class never updates state or sends effects.
 */
package app.vas.viewmodel

import app.verificationphone.VerificationPhoneEffect
import app.verificationphone.VerificationPhoneIntent
import app.verificationphone.VerificationPhoneState
import by.zalrezo.core.android.arch.compose.BaseComposeViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

class VasViewModel2 :
    BaseComposeViewModel<VerificationPhoneState, VerificationPhoneIntent, VerificationPhoneEffect>() {

    override val eventChannel: Channel<VerificationPhoneEffect> = Channel()
    override val mutableState: MutableStateFlow<VerificationPhoneState> =
        MutableStateFlow(VerificationPhoneState())

    override suspend fun handleAction(action: VerificationPhoneIntent) {
        // Actions are ignored.
    }
}
