/*
 * Five services the main feature takes from outside its graph; Dagger reads them as provision
 * methods of a component dependency and exposes each type to the modules and injected classes.
 */
package by.zalrezo.main.di

import by.zalrezo.mc.counter.CounterMessages
import by.zalrezo.re.core.auth.AuthorizationApi
import by.zalrezo.re.core.network.NetworkApi
import by.zalrezo.re.mediator.Mediator
import se.alvotia.belarus.phone.verification.util.VerificationHelper

interface MainFeatureDependencies {
    fun mediator(): Mediator
    fun networkApi(): NetworkApi
    fun authorization(): AuthorizationApi
    fun verificationHelper(): VerificationHelper
    fun countMessages(): CounterMessages
}
