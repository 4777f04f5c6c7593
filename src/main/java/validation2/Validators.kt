package validation2

import app.validation3.ValidationPatterns
import app.validation4.NameValidator

/**
 * Yes/no checks for the card forms, on the app's shared validation rules; the forms pick their
 * own messages.
 */
object Validators {

    private val nameValidator = NameValidator()

    /**
     * The phone as typed, without the country calling code: operator prefix and seven digits.
     */
    fun isValidPhone(phone: String): Boolean = phone.matches(ValidationPatterns.phone)

    fun isValidName(name: String): Boolean = nameValidator.validate(name, ignoreEmpty = false) == null
}
