/*
 * Describes a date field by id, an optional value, and string-resource hint and description.
 */
package form

import androidx.annotation.StringRes

data class DateItem(
    val id: String,
    val value: String?,
    @StringRes val hint: Int,
    @StringRes val description: Int? = null
)
