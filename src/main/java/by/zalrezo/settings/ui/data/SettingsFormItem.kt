/*
 * Describes the kinds of row a settings form can show, each with an id for the row.
 */
package by.zalrezo.settings.ui.data

sealed class SettingsFormItem(open val id: String) {

    class Divider(override val id: String) : SettingsFormItem(id)

    class Space(override val id: String) : SettingsFormItem(id)

    class Button(override val id: String, val label: Int, val isNew: Boolean = false) : SettingsFormItem(id)

    class Language(override val id: String, val checkedValue: LanguageValue) : SettingsFormItem(id)

    /**
     * AppVersion always uses the id "app_version", and as a data class it compares equal by
     * versionName.
     */
    data class AppVersion(
            val versionName: String
    ) : SettingsFormItem("app_version")
}
