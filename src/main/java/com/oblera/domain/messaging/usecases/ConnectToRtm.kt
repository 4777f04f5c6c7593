/*
 * Starts and ends the RTM agent session: connect calls the agent's login hook, and disconnect
 * returns the agent's logout Observable.
 */
package com.oblera.domain.messaging.usecases

import com.oblera.domain.messaging.RtmAgent
import com.oblera.domain.messaging.utils.Mockable

import io.reactivex.Observable

@Mockable
open class ConnectToRtm(
        private val rtmAgent: RtmAgent
) {

    open fun connect() {
        rtmAgent.onLogin()
    }

    open fun disconnect(): Observable<Boolean> {
        return rtmAgent.onLogout()
    }
}
