/*
 * Checks EgrNumberValidator, whose validate returns null for an accepted value and an error text
 * otherwise, with the expected texts read from the app's resources.
 */
package app.settings.validation

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.resources.AndroidStringProvider
import by.zalrezo.resources.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EgrNumberValidatorTest {

    // The registration number in the shop settings: optional, digits only, 2 to 50 long.
    @Test
    fun registrationNumberIsOptionalDigitsOnlyOfTwoToFiftyDigits() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val validator = EgrNumberValidator(AndroidStringProvider(app))

        assertNull(validator.validate(null))
        assertNull(validator.validate(""))
        assertNull(validator.validate("190123456"))
        // Six characters lie within the allowed length, so this error comes from the letter alone.
        assertEquals(app.getString(R.string.settings_error_format_only_numbers), validator.validate("19012a"))
        // One digit is below the minimum of 2, and the plural is chosen by 2 with 2 filled in; 51
        // digits exceed 50 the same way.
        assertEquals(
            app.resources.getQuantityString(R.plurals.settings_error_short_text, 2, 2),
            validator.validate("1")
        )
        assertEquals(
            app.resources.getQuantityString(R.plurals.settings_error_long_text, 50, 50),
            validator.validate("1".repeat(51))
        )
    }
}
