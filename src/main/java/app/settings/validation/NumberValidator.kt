/*
 * Sets up the parent length validator with 2 to 50 characters and isOptional, and adds no rule of
 * its own.
 */
package app.settings.validation

import app.resources.StringProvider
import validation3.TextLengthValidator

class NumberValidator(res: StringProvider) : TextLengthValidator(
    minLength = 2,
    maxLength = 50,
    isOptional = true,
    res = res
)
