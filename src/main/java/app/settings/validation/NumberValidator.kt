package app.settings.validation

import app.resources.StringProvider
import validation3.TextLengthValidator

/**
 * Length only: empty is accepted, otherwise 2 to 50 characters, with no format check.
 */
class NumberValidator(res: StringProvider) : TextLengthValidator(
    minSymbolsInclusive = 2,
    maxSymbolsInclusive = 50,
    allowEmptyString = true,
    resources = res
)
