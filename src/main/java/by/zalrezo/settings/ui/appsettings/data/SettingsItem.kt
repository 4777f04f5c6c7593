/*
 * Defines the four kinds of rows on the app settings screen as subclasses of one sealed class, so
 * code that handles them can match every kind exhaustively. Each subclass writes its own equals,
 * hashCode and toString over all of its constructor properties. This gives value equality like a
 * data class while keeping plain classes. Equality requires the exact same runtime class, so items
 * of different kinds never compare equal, even when they share an id.
 */
package by.zalrezo.settings.ui.appsettings.data

import androidx.annotation.StringRes
import by.zalrezo.core.android.prefs.AppPreferences
import by.zalrezo.mediator.widget.UpdateReminderPlateWidget

sealed class SettingsItem {
    companion object

    class TextItem(val id: String, @StringRes val text: Int) : SettingsItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as TextItem

            if (id != other.id) return false
            if (text != other.text) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            // Fields are combined with the multiplier 31. For example, an id hash h and a text
            // resource r give 31 * h + r, so equal items always hash alike.
            result = 31 * result + text
            return result
        }

        override fun toString(): String {
            // toString uses short labels such as Text, Language, Theme and UpdateAppReminder
            // instead of the class names.
            return "Text(id=$id, text=$text)"
        }
    }

    class LanguageItem(
        val id: String,
        val checkedValue: LanguageValue,
        val possibleValues: List<LanguageValue>
    ) : SettingsItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as LanguageItem

            if (id != other.id) return false
            if (checkedValue != other.checkedValue) return false
            // List equality compares the LanguageValue entries in order, and LanguageValue
            // equality includes isChecked. Moving the check mark therefore makes two items differ.
            if (possibleValues != other.possibleValues) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + checkedValue.hashCode()
            result = 31 * result + possibleValues.hashCode()
            return result
        }

        override fun toString(): String {
            return "Language(id=$id, checkedValue=$checkedValue, possibleValues=$possibleValues)"
        }
    }

    class ThemeItem(
        val id: String,
        @StringRes val text: Int,
        val isSelected: Boolean,
        val uiMode: AppPreferences.UiMode
    ) : SettingsItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as ThemeItem

            if (id != other.id) return false
            if (text != other.text) return false
            // isSelected is part of equality, so the same theme option before and after selection
            // counts as a different item.
            if (isSelected != other.isSelected) return false
            if (uiMode != other.uiMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + text
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + uiMode.hashCode()
            return result
        }

        override fun toString(): String {
            return "Theme(id=$id, text=$text, isSelected=$isSelected, uiMode=$uiMode)"
        }
    }

    /**
     * id defaults to one fixed string, so two reminder items built with the default differ only
     * when their states differ.
     */
    class UpdateReminderItem(val id: String = "UPDATE_APP_REMINDER", val state: UpdateReminderPlateWidget.State) : SettingsItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as UpdateReminderItem

            if (id != other.id) return false
            if (state != other.state) return false

            return true
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + state.hashCode()
            return result
        }

        override fun toString(): String {
            return "UpdateAppReminder(id=$id, state=$state)"
        }
    }
}
