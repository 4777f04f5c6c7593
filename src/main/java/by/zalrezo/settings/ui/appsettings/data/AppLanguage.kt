package by.zalrezo.settings.ui.appsettings.data

/**
 * Languages the app can be switched to. A constant's name is the upper-cased locale language code,
 * [language] is the code handed to the language switch, [languageString] the name shown in the list.
 */
enum class AppLanguage(val language: String, val languageString: String) {
    RU("ru", "Русский"),
    BE("be", "Беларуская")
}
