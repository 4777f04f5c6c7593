package app.util

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.ZoneOffset
import java.util.Locale

class DateUtilsTest {

    private val day = 86_400_000L

    // Date filters are kept as day numbers; day 0 or a missing end means no range.
    @Test
    fun dayNumberRangesBecomeMillisOrNothing() {
        assertEquals(19001 * day to 19003 * day, DateUtils.toMillisRange(19000.6f, 19003f))
        assertNull(DateUtils.toMillisRange(0f, 19003f))
        assertNull(DateUtils.toMillisRange(19000f, null))
        assertEquals("1 Jan \u2013 3 Jan", DateUtils.formatDateRange(19358f, 19360f, ZoneOffset.UTC, Locale.ENGLISH, isShort = true))
        assertNull(DateUtils.formatDateRange(null, 19360f))
    }

    // Every day from the start's day to the end's day is listed, both included.
    @Test
    fun utcDayStartsIncludeBothEnds() {
        assertEquals(listOf(10 * day, 11 * day, 12 * day), DateUtils.listUtcDayStarts(10 * day + 5_000, 12 * day + 1))
        assertEquals(listOf(10 * day), DateUtils.listUtcDayStarts(10 * day + 1, 10 * day + 2))
    }
}
