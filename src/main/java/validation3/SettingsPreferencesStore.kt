/*
 * A required text check that allows 2 to 50 characters after trimming.
 */
package validation3

import app.resources.StringProvider

class SettingsPreferencesStore(
    resourcesProvider: StringProvider,
) : TextLengthValidator(
    minLength = 2,
    maxLength = 50,
    isOptional = false,
    res = resourcesProvider,
)
