/*
 * Validates a Cyrillic name and reports the first rule it breaks: allowed characters, hyphen
 * placement, capitalised parts, then minimum length; the caller's non-null args become format
 * arguments.
 */
package app.validation4

import app.text.StringResource
import app.validation2.Validator
import by.zalrezo.resources.R

class NameValidator : Validator {

    private val hyphenEdgeRegex = "^-|-$".toRegex()
    private val cyrillicNameRegex = "^[А-ЯЁа-яё-]*$".toRegex()

    override fun validate(value: String?, vararg args: Any?, ignoreEmpty: Boolean): StringResource? {
        return when {
            value.isNullOrBlank() -> {
                if (ignoreEmpty) null
                else StringResource.PlainText(R.string.validation_required_field_message)
            }
            !value.matches(cyrillicNameRegex) -> {
                StringResource.FormattedText(R.string.validation_regular_test_message, *args.filterNotNull().toTypedArray())
            }
            // Runs after the character check, so the only thing left to catch here is a leading or
            // trailing hyphen, as in "-Анна".
            hyphenEdgeRegex.find(value) != null -> {
                StringResource.FormattedText(R.string.validation_hyphen_start_end_message, *args.filterNotNull().toTypedArray())
            }
            !allPartsCapitalized(value) -> {
                StringResource.FormattedText(R.string.validation_first_symbol_uppercase_message, *args.filterNotNull().toTypedArray())
            }
            // Reached only by a name such as "А" that passed every other rule; the plural resource
            // gets the count 2.
            value.trim().length < 2 -> {
                StringResource.Plurals(R.plurals.settings_error_short_text, 2)
            }
            else -> null
        }
    }

    private fun allPartsCapitalized(value: String): Boolean {
        // Doubled hyphens leave empty pieces, which are dropped, so "Анна--Мария" passes while
        // "Анна-мария" fails on its second part.
        val parts = value.split('-').filter { it.isNotEmpty() }
        return parts.all { Character.toUpperCase(it.trim()[0]) == it.trim()[0] }
    }

}
