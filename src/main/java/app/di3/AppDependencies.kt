/*
 * Declares the contract a dependency container fulfils, exposing the app-wide objects that
 * networking and session handling need so callers can fetch them instead of constructing them.
 */
package app.di3

import app.device.LocaleSource
import app.network2.CallFactoryProvider
import by.zalrezo.core.common.AppInfo
import by.zalrezo.core.network.interceptor.HeadersInterceptor
import challenge.ChallengeStore

interface AppDependencies {
    fun appInfo(): AppInfo
    fun appLocale(): LocaleSource
    fun networkApi(): CallFactoryProvider
    fun zalrezoSession(): ChallengeStore
    fun rudderAnonymousIdProvider(): HeadersInterceptor.AnonymousIdProvider
}
