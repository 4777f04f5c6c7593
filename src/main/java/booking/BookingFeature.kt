/*
 * Describes a booking feature that supplies a login handler, a filter repository, a mutable holder
 * of filter content and the filters.
 */
package booking

import auth4.LoginHandler
import app.storage4.MutableValueHolder
import by.zalrezo.booking.repository.BookingFilterRepository
import by.zalrezo.filter.Filters
import by.zalrezo.local.storage.core.models.BookingFilterContent

abstract class BookingFeature {

    abstract fun dependencies(): LoginHandler

    abstract fun repository(): BookingFilterRepository

    abstract fun filterContent(): MutableValueHolder<BookingFilterContent>

    abstract fun filters(): Filters

    interface BookingFeatureFactory {

        /**
         * Builds the feature from the phone-level dependencies, which bundle the auth, analytics
         * and app components.
         */
        fun create(phoneFeatureDependencies: PhoneFeatureDependencies): BookingFeature
    }
}
