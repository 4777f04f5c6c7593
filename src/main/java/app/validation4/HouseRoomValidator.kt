/*
 * Validates a house or room field: non-blank, at most ten characters, and made only of Cyrillic
 * letters (including і and ў), apostrophes and digits.
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import by.zalrezo.resources.R

class HouseRoomValidator : Validator {

    private val houseRoomRegex = "[а-яА-ЯёЁіІўЎ'0-9]+".toRegex()
    private val maxLength = 10

    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.validation_required_field_message)
            }
            // The length check and the character check return the same message, so "12/3" and
            // "12345678901" fail alike.
            value.length > maxLength -> {
                StringResource.PlainText(R.string.validation_house_room_message)
            }
            !value.matches(houseRoomRegex) -> {
                StringResource.PlainText(R.string.validation_house_room_message)
            }
            else -> null
        }
    }

}
