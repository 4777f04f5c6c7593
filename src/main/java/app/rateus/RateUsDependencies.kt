/*
 * Supplies the analytics tracker used when building a rate-us injector.
 */
package app.rateus

import analytics.AnalyticsTracker

interface RateUsDependencies {
    val tracker: AnalyticsTracker
}
