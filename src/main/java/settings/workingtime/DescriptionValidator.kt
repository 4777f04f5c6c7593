/*
 * Text-length validator for a required description, configured with a minimum of 20 and a maximum
 * of 4000 characters.
 */
package settings.workingtime

import app.resources.StringProvider
import validation3.TextLengthValidator

class DescriptionValidator(
        resourcesProvider: StringProvider
) : TextLengthValidator(minLength = MIN_LENGTH, maxLength = MAX_LENGTH, isOptional = false, res = resourcesProvider) {

    companion object {
        private const val MIN_LENGTH = 20
        private const val MAX_LENGTH = 4000
    }
}
