/*
 * Lists the four objects the inbox component takes from outside; Dagger makes each getter's result
 * injectable into the component's modules.
 */
package by.zalrezo.mc.di

import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import se.alvotia.belarus.phone.verification.util.VerificationHelper

interface ZalrezoInboxDependencies {
    fun mediator(): Mediator
    fun authorizationApi(): AuthorizationApi
    fun verificationHelper(): VerificationHelper
    fun networkApi(): NetworkApi
}
