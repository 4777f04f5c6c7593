/*
 * Turns a SavedSearch entity into the display item for one saved search. The injected Converter
 * copies the id and query, picks the label for the app locale, and uses the Android Context's
 * resources to format the creation time and new-result count into text.
 */
package by.zalrezo.saved.search.ui.data

import android.content.Context
import by.zalrezo.re.core.di.PerFeature
import by.zalrezo.re.core.formatter.TimeFormatter
import by.zalrezo.re.core.kotlin.extensions.getValue
import by.zalrezo.re.core.locale.AppLocale
import by.zalrezo.saved.search.entity.SavedSearch
import by.zalrezo.saved.search.formatter.SavedSearchFormatter
import javax.inject.Inject
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

data class SavedSearchItem(
    val id: String,
    val title: String?,
    val timeCreated: String?,
    val newCount: CharSequence?,
    val progress: Boolean,
    val query: String?
) {

    @PerFeature
    class Converter @Inject constructor(
        private val appLocale: AppLocale,
        private val context: Context
    ) {

        /**
         * A null id becomes an empty string, and missing counters count as zero new results. A
         * missing createdAt reaches the time formatter as null, and progress always starts false.
         */
        fun convert(savedSearch: SavedSearch): SavedSearchItem {
            return SavedSearchItem(
                id = savedSearch.id.orEmpty(),
                title = savedSearch.label?.getValue(appLocale),
                timeCreated = TimeFormatter.formatMonthAndTime(context.resources, savedSearch.createdAt?.toThreeTen()),
                newCount = SavedSearchFormatter.formatNewCount(context, savedSearch.counters?.new ?: 0),
                progress = false,
                query = savedSearch.query
            )
        }

        // The entity is decoded as java.time, while TimeFormatter works on threeten dates.
        private fun java.time.ZonedDateTime.toThreeTen(): ZonedDateTime =
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(toEpochSecond(), nano.toLong()), ZoneId.of(zone.id))
    }


}
