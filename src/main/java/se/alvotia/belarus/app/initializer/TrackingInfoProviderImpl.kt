/*
 * Supplies analytics with the region and area names from AppPreferences, read again on each
 * access, with null turned into an empty string.
 */
package se.alvotia.belarus.app.initializer

import by.zalrezo.analytics.provider.TrackingInfoProvider
import by.zalrezo.re.core.prefs.AppPreferences

class TrackingInfoProviderImpl(private val appPreferences: AppPreferences) : TrackingInfoProvider {
    override val regionName: String get() = appPreferences.getRegionName().orEmpty()

    override val areaName: String get() = appPreferences.getAreasName().orEmpty()
}
