/*
 * A validator for required text fields that applies TextLengthValidator with length bounds of 2
 * and 50.
 */
package settings.validation2

import app.resources.StringProvider
import validation3.TextLengthValidator

internal class InputItemValidator(
    resourcesProvider: StringProvider
) : TextLengthValidator(
    minLength = 2,
    maxLength = 50,
    isOptional = false,
    res = resourcesProvider
)
