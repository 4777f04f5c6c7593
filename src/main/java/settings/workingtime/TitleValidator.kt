package settings.workingtime

import app.resources.StringProvider
import validation.TextValidator

/**
 * Required text of 2 to 50 characters, with bounds checked by TextValidator.
 */
class TitleValidator(
        resourcesProvider: StringProvider
): TextValidator(minLength = MIN_LENGTH, maxLength = MAX_LENGTH, required = true, resourcesProvider = resourcesProvider) {

    companion object {
        private const val MIN_LENGTH = 2
        private const val MAX_LENGTH = 50
    }
}
