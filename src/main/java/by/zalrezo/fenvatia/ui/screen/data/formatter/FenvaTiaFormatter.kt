/*
 * Turns one paid-service history record into the list item the screen shows: a localized title, a
 * bullet list of purchased counts, an overall date range and a schedule of start times. format
 * drives the work by calling formatParams, formatDateRange and, once per atom, formatStartDate,
 * then packing the results. The methods keep no state between calls, and both date helpers print
 * two-digit day and month, a four-digit year, a bullet, then 24-hour time.
 */
package by.zalrezo.fenvatia.ui.screen.data.formatter

import by.zalrezo.core.android.ktx.localizeString
import by.zalrezo.core.network.exceptions.ZalrezoBackendException
import by.zalrezo.resources.R
import by.zalrezo.vashistoryapi.datasource.model.FenvaTiaParams
import by.zalrezo.vashistoryapi.datasource.model.VasTransactionsInfoDto
import app.device.LocaleSource
import app.resources.StringProvider
import app.vas.bump.BumpTime
import app.vas.bump.FenvaTiaItemInfo
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

class FenvaTiaFormatter(
    private val appLocale: LocaleSource,
    private val resources: StringProvider,
) {
    /**
     * A missing name, type or subtype aborts the whole item with ZalrezoBackendException, while
     * missing params only leave the description null rather than an empty list.
     */
    @Throws(ZalrezoBackendException::class)
    fun format(item: VasTransactionsInfoDto, expanded: Boolean): FenvaTiaItemInfo {
        val parameters = item.params?.let {
            formatParams(it)
        }
        val timeRange = formatDateRange(item.dateStart, item.dateEnd)
        // Active records take icon and inactive ones take iconInactive.
        val iconUrl = if (item.isActive) item.icon else item.iconInactive

        // isSingleDurationTime relies on ZonedDateTime equality, which also compares the zone, so
        // one instant given in two zones counts as a range; formatDateRange applies the same test.
        return FenvaTiaItemInfo(
            id = item.id,
            iconUrl = iconUrl,
            title = item.name?.localizeString(appLocale) ?: throw ZalrezoBackendException("Vas title couldn't be null"),
            description = parameters,
            isActive = item.isActive,
            vasType = item.type ?: throw ZalrezoBackendException("Vas type couldn't be null"),
            vasSubtype = item.subType ?: throw ZalrezoBackendException("Vas subtype couldn't be null"),
            durationTime = timeRange,
            isSingleDurationTime = item.dateStart == item.dateEnd,
            bumpSchedule = item.atoms.map { atom ->
                BumpTime(
                    time = formatStartDate(atom.dateStart),
                    isCompleted = atom.isCompleted
                )
            },
            isExpanded = expanded,
        )
    }

    fun formatStartDate(start: ZonedDateTime?): String {
        // A missing start time yields an empty string instead of failing, so an undated atom still
        // appears in bumpSchedule.
        if (start == null) return ""
        return start.format(
            DateTimeFormatter.ofPattern("dd.MM.yyyy \u2022 HH:mm")
        )
    }

    /**
     * Null counts become zero and only positive counts get a list item, always ordered bumps,
     * highlights, VIPs; with all zero the result is just "<ul></ul>". Each count goes twice to
     * getQuantityString, once to pick the plural form and once as the format argument, so bump 2
     * and vip 1 give two items, the bumps text for 2 then the VIPs text for 1.
     */
    fun formatParams(params: FenvaTiaParams): String {

        val vipCount = params.vip ?: 0
        val bumpCount = params.bump ?: 0
        val highlightCount = params.highlight ?: 0

        return StringBuilder().apply {

            append("<ul>")
            if (bumpCount > 0) {
                append("<li>")
                append(
                    resources.getQuantityString(
                        R.plurals.vas_history_bumps,
                        bumpCount,
                        bumpCount
                    )
                )
                append("</li>")
            }

            if (highlightCount > 0) {
                append("<li>")
                append(
                    resources.getQuantityString(
                        R.plurals.vas_history_highlights,
                        highlightCount,
                        highlightCount
                    )
                )
                append("</li>")
            }

            if (vipCount > 0) {
                append("<li>")
                append(
                    resources.getQuantityString(
                        R.plurals.vas_history_vips,
                        vipCount,
                        vipCount
                    )
                )
                append("</li>")
            }
            append("</ul>")

        }.toString()
    }

    /**
     * If either bound is missing the result is an empty string. Equal bounds print once; otherwise
     * the result is the start, " -", a line break and the end, so a range takes two lines.
     */
    fun formatDateRange(start: ZonedDateTime?, end: ZonedDateTime?): String {
        return when {
            start != null && end != null -> {
                val formatter = DateTimeFormatter.ofPattern("dd.MM.yyyy \u2022 HH:mm")
                val formattedDateStart = formatter.format(start)
                if (start == end) {
                    formattedDateStart
                } else {
                    formattedDateStart + " -" + "\n" + formatter.format(end)
                }
            }
            else -> {
                ""
            }
        }
    }
}
