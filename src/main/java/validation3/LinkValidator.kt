/*
 * Validates an optional web link: null means the link is acceptable, otherwise the result is the
 * localized incorrect-link message.
 */
package validation3

import app.resources.StringProvider

class LinkValidator(
    private val resourcesProvider: StringProvider
) : Validator<String?> {

    companion object {
        private const val REGEX_WEB_URL =
            "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9]*)"
    }

    override fun validate(text: String?): String? {
        return if (text.isNullOrEmpty() || Regex(REGEX_WEB_URL).matches(text)) {
            null
        } else {
            resourcesProvider.getString(by.zalrezo.resources.R.string.settings_error_incorrect_link)
        }
    }

}
