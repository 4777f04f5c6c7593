/*
 * Lists the row types the contact settings form can show. Data rows carry their values and errors,
 * while AddPhoneItem and ProPhoneLockItem are single objects used as marker rows.
 */
package settings.contact.form

import androidx.annotation.StringRes
import by.zalrezo.settings.ui.base.data.InputItem

sealed class FormItem {

    data class Input(val inputItem: InputItem) : FormItem()

    /**
     * The id stays the same across copies and is how the form finds a row; a row with isRequired
     * set is cleared instead of removed.
     */
    data class Phone(val id: String, val isRequired: Boolean, val value: String, val error: String? = null, val isDisabled: Boolean = false) : FormItem()

    object AddPhoneItem : FormItem()

    data class Location(val title: String? = null, val error: String? = null) : FormItem()

    data class Title(@StringRes val textId: Int) : FormItem()

    data class Text(@StringRes val textId: Int) : FormItem()

    data class Space(val id: String) : FormItem()

    data class SpaceDivider(val id: String) : FormItem()

    object ProPhoneLockItem : FormItem()
}
