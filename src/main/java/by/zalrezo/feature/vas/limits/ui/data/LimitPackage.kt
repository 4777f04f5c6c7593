/*
 * Maps a backend LimitPackageResponse to the UI-side LimitPackage. Converter.from copies the id,
 * type, slots and used counts directly, converts both dates to LocalDateTime and takes the
 * category name from a mapper the caller supplies. It reduces the free-form status string to one
 * of two enum values.
 */
package by.zalrezo.feature.vas.limits.ui.data

import android.content.res.Resources
import by.zalrezo.feature.vas.limits.backend.entity.packages.LimitPackageResponse
import by.zalrezo.re.core.formatter.TimeFormatter
import java.util.Date
import org.threeten.bp.LocalDateTime

data class LimitPackage(val packageId: String,
                        val dateStart: LocalDateTime?,
                        val dateEnd: LocalDateTime?,
                        val category: Long,
                        val categoryName: String,
                        val type: String,
                        val status: Status,
                        val slots: String,
                        val used: String) {

    enum class Status {
        ACTIVE,
        INACTIVE
    }

    class Converter(private val resources: Resources) {

        /**
         * categoryMapper is called once with the category id, and its return value becomes
         * categoryName unchanged.
         */
        fun from(limitPackageResponse: LimitPackageResponse, categoryMapper: (Long) -> String) =
                LimitPackage(
                        limitPackageResponse.packageId,
                        limitPackageResponse.dateStart.toLocalDateTime(),
                        limitPackageResponse.dateEnd.toLocalDateTime(),
                        limitPackageResponse.category,
                        categoryMapper(limitPackageResponse.category),
                        limitPackageResponse.type,
                        formatStatus(limitPackageResponse.status),
                        limitPackageResponse.slots,
                        limitPackageResponse.used
                )

        private fun formatTime(resources: Resources, dateTime: Date): String {
            return TimeFormatter.formatLegacyDayMonthYear(dateTime)!!
        }

        /**
         * The match ignores case, so "Active" or "ACTIVE" gives ACTIVE; any other string,
         * including an empty one, gives INACTIVE.
         */
        private fun formatStatus(status: String) = when (status.lowercase()) {
            "active" -> Status.ACTIVE
            else -> Status.INACTIVE
        }

    }
}
