/*
 * Binds the verification interfaces to their implementations; the instances themselves come from
 * provider methods in VerificationActivityProviderModule.
 */
package se.alvotia.belarus.signup

import dagger.Binds
import dagger.Module

import se.alvotia.belarus.app.di.ActivityScope
import se.alvotia.belarus.phone.verification.util.ErrorParser
import se.alvotia.belarus.phone.verification.util.VerificationAnalyticsManager
import se.alvotia.belarus.signup.util.ErrorParserImpl
import se.alvotia.belarus.signup.util.VerificationAnalyticsManagerImpl

@Module
abstract class SharedFragmentBinderModule {

    /**
     * Scoped, so every injection within the activity scope shares one analytics manager.
     */
    @ActivityScope
    @Binds
    abstract fun bindsVerificationAnalyticsManager(analyticsManager: VerificationAnalyticsManagerImpl): VerificationAnalyticsManager

    /**
     * Unscoped binding, but ErrorParserImpl's own provider is already activity-scoped.
     */
    @Binds
    abstract fun bindErrorParser(errorParserImpl: ErrorParserImpl): ErrorParser
}
