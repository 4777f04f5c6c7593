/*
 * Treats an empty or absent value as valid and rejects anything that is not only ASCII digits with
 * the numbers-only message. Digit strings go on to the parent length check of 2 to 50.
 */
package app.settings.validation

import app.resources.StringProvider
import by.zalrezo.resources.R
import validation3.TextLengthValidator
import java.util.regex.Pattern

/**
 * Валидатор числовой последовательности в заданной длине
 */
class EgrNumberValidator(private val res: StringProvider) : TextLengthValidator(
    minLength = 2,
    maxLength = 50,
    isOptional = true,
    res = res
) {

    /**
     * Compiled once on first use and reused by every validate call.
     */
    private val pattern: Pattern by lazy {
        createPattern()
    }

    /**
     * Формируем и компилируем паттерн
     */
    private fun createPattern(): Pattern {
        return Pattern.compile("[0-9]*") // любые последовательности цифр
    }

    override fun validate(value: String?): String? {
        return when {
            value.isNullOrEmpty() -> null
            // The format check runs before the length check, so "12a" gets the numbers-only
            // message.
            !pattern.matcher(value).matches() -> res.getString(R.string.settings_error_format_only_numbers)
            else -> super.validate(value)
        }
    }
}
