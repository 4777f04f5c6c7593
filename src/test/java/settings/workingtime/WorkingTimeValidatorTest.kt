/*
 * Tests WorkingTimeValidator: a valid time gives null, and an invalid one gives the error string
 * id.
 */
package settings.workingtime

import by.zalrezo.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class WorkingTimeValidatorTest {

    // Shop working hours are 24-hour H:MM or HH:MM times.
    @Test
    fun workingTimeMustBeATwentyFourHourTime() {
        val validator = WorkingTimeValidator()
        assertNull(validator.validateWorkingTime("9:05"))
        assertNull(validator.validateWorkingTime("23:59"))
        // Hour 24, a one-digit minute, minute 60, a wrong separator and empty input all fail.
        for (bad in listOf("24:00", "9:5", "12:60", "9-05", "")) {
            assertEquals(bad, R.string.settings_general_info_working_time_error, validator.validateWorkingTime(bad))
        }
    }
}
