/*
 * Declares date, day and year checks plus an error text; unless overridden, each check returns
 * false and the text is empty.
 */
package datepicker

interface SelectableDates {
    fun isSelectableDate(startDateMillis: Long?, utcTimeMillis: Long): Boolean = false

    fun isSelectableDay(startDateMillis: Long?, dateInMillis: Long): Boolean = false

    fun isSelectableYear(startDateMillis: Long?, dateInMillis: Long, year: Int): Boolean = false
    fun getDateErrorText(startDateMillis: Long?, dateInMillis: Long): String = ""
}
