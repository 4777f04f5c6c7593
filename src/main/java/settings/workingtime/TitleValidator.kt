/*
 * Text-length validator for a required title, configured with a minimum of 2 and a maximum of 50
 * characters.
 */
package settings.workingtime

import app.resources.StringProvider
import validation3.TextLengthValidator

class TitleValidator(
        resourcesProvider: StringProvider
): TextLengthValidator(minLength = MIN_LENGTH, maxLength = MAX_LENGTH, isOptional = false, res = resourcesProvider) {

    companion object {
        private const val MIN_LENGTH = 2
        private const val MAX_LENGTH = 50
    }
}
