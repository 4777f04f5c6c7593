package settings.workingtime

import app.resources.StringProvider
import validation.TextValidator

/**
 * Required text of 20 to 4000 characters, with bounds checked by TextValidator.
 */
class DescriptionValidator(
        resourcesProvider: StringProvider
) : TextValidator(minLength = MIN_LENGTH, maxLength = MAX_LENGTH, required = true, resourcesProvider = resourcesProvider) {

    companion object {
        private const val MIN_LENGTH = 20
        private const val MAX_LENGTH = 4000
    }
}
