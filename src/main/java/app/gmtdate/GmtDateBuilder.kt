/*
 * Collects UTC date fields one at a time, then builds a GmtDate through ktor's GMTDate.
 */
package app.gmtdate

import io.ktor.util.date.Month

class GmtDateBuilder {
    var seconds: Int? = null
    var minutes: Int? = null
    var hours: Int? = null
    var dayOfMonth: Int? = null
    lateinit var month: Month
    var year: Int? = null

    /**
     * Every field must be set first; otherwise build throws.
     */
    fun build(): GmtDate = io.ktor.util.date.GMTDate(
        seconds!!,
        minutes!!,
        hours!!,
        dayOfMonth!!,
        month,
        year!!
    ).toGmtDate()
}
