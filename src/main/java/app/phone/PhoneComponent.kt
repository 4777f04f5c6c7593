/*
 * Abstract component exposing statpoints, a feature provider, the phone manager and an analytics
 * tracker; its nested Factory builds one from PhoneDependencies.
 */
package app.phone

import analytics.AnalyticsTracker
import app.mediator.FeatureProvider
import by.zalrezo.phone.PhoneManager
import by.zalrezo.phone.analytics.AdvertStatpoints

abstract class PhoneComponent {

    abstract val statpoints: AdvertStatpoints

    abstract val analyticsProvider: FeatureProvider

    abstract val phoneManager: PhoneManager

    abstract val analyticsTracker: AnalyticsTracker

    interface Factory {

        fun create(phoneFeatureDependencies: PhoneDependencies): PhoneComponent
    }
}
