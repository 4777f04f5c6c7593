/*
 * Combines the auth, analytics and app components with a filter repository and filters, as the
 * input a booking feature factory takes.
 */
package booking

import analytics.di.AnalyticsDependencies
import app.di4.AppComponent
import auth3.AuthComponent
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.filter.Filters

interface PhoneFeatureDependencies : AuthComponent, AnalyticsDependencies, AppComponent {

    fun repository(): BookingFilterRepository

    val filters: Filters
}
