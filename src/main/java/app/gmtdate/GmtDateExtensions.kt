package app.gmtdate

/**
 * Return a new [GmtDate] instance with extra [milliseconds].
 * @param milliseconds should be in the range of [Long].
 */
fun GmtDate.plusMillis(milliseconds: Long): GmtDate {
    // A negative value gives an earlier instant, e.g. timestamp 1000 plus -500 is 500.
    return io.ktor.util.date.GMTDate(timestamp + milliseconds).toGmtDate()
}

/**
 * The same instant as this ktor [io.ktor.util.date.GMTDate], field by field.
 */
internal fun io.ktor.util.date.GMTDate.toGmtDate(): GmtDate =
    GmtDate(seconds, minutes, hours, dayOfWeek, dayOfMonth, dayOfYear, month, year, timestamp)
