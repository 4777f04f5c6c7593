/*
 * Validates a 24-hour time such as "9:05" or "23:59" (but not "24:00" or "9:5") against a lazily
 * compiled whole-string pattern. It returns null on a match, otherwise an error string resource
 * id.
 */
package settings.workingtime

import by.zalrezo.resources.R
import java.util.regex.Pattern

class WorkingTimeValidator {

    private val timePattern = lazy { compileTimePattern() }

    fun getTimePattern(): Pattern = timePattern.value

    fun validateWorkingTime(str: String): Int? {
        return if (getTimePattern().matcher(str).matches()) {
            null
        } else {
            R.string.settings_general_info_working_time_error
        }
    }

    private fun compileTimePattern(): Pattern {
        return Pattern.compile("([0-1]?\\d|2[0-3]):(([0-5]\\d))")
    }
}
