/*
 * Validates a nine-character VAT number: two uppercase Latin or Russian letters or two digits,
 * then exactly seven digits, as in "AB1234567".
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import by.zalrezo.resources.R

class VatValidator : Validator {

    private val vatPrefixRegex = "[A-ZА-ЯЁ]{2}|[0-9]{2}".toRegex()
    private val vatDigitsRegex = "[0-9]{7}".toRegex()

    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.validation_required_field_message)
            }
            !value.take(2).matches(vatPrefixRegex) -> {
                StringResource.PlainText(R.string.validation_vat_2_symbols_uppercase_message)
            }
            // A value shorter than two characters never gets here, because its take(2) already
            // fails the prefix check; "AB123" fails here for having too few digits.
            !value.substring(2).matches(vatDigitsRegex) -> {
                StringResource.PlainText(R.string.validation_vat_numbers_message)
            }
            else -> null
        }
    }

}
