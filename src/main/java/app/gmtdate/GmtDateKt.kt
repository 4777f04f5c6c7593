package app.gmtdate

/**
 * Return a new [GmtDate] instance with extra [milliseconds].
 * @param milliseconds should be in the range of [Long].
 */
fun GmtDate.plusMillis(milliseconds: Long): GmtDate {
    // A negative value gives an earlier instant, e.g. timestamp 1000 plus -500 is 500.
    return io.ktor.util.date.a_2.b(timestamp + milliseconds)
}
