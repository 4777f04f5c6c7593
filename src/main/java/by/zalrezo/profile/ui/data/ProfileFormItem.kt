/*
 * Describes the rows of a profile form as a sealed set of data classes, each carrying a string id.
 * Rows with var fields (values, errors, focus flags) can be updated in place, while the rest need
 * copy(). Because every variant is known at compile time, a when over ProfileFormItem can be
 * exhaustive.
 */
package by.zalrezo.profile.ui.data

import org.threeten.bp.LocalDate

/**
 * id is open so each data class can redeclare it as its own constructor property; ExitButton
 * instead passes the fixed id "exit".
 */
sealed class ProfileFormItem(open val id: String) {
    data class Title(override val id: String, val label: Int) : ProfileFormItem(id)

    data class Avatar(
            override val id: String,
            val imageUrl: String?,
            val name: String?,
            val email: String?,
            val type: Int
    ) : ProfileFormItem(id)

    data class Verify(override val id: String, val title: Int, val description: Int) :
            ProfileFormItem(id)

    data class AddPhone(override val id: String, val isEnabled: Boolean) : ProfileFormItem(id)

    /**
     * The var fields sit in the primary constructor, so changing them in place also changes equals
     * and hashCode for this row.
     */
    data class Phone(
            override val id: String,
            var value: String,
            val position: Int,
            var error: String? = null,
            var isInFocus: Boolean = false,
            var isDeletable: Boolean = true
    ) : ProfileFormItem(id)

    data class Select(
            override val id: String,
            val title: Int,
            val value: String? = null
    ) : ProfileFormItem(id)

    data class Button(override val id: String, val title: Int) : ProfileFormItem(id)

    data class Input(
            override val id: String,
            val hint: Int,
            var value: String?,
            val description: Int? = null,
            var error: String? = null,
            var isInFocus: Boolean = false
    ) : ProfileFormItem(id)

    /**
     * Every field here is val, so changing a LockedInput means making a copy; type defaults to
     * TEXT.
     */
    data class LockedInput(
            override val id: String,
            val value: String?,
            val hint: Int,
            val description: Int? = null,
            val type: Type = Type.TEXT,
            val isClickable: Boolean = false
    ) : ProfileFormItem(id) {
        enum class Type { TEXT, PHONE }
    }

    data class Date(
            override val id: String,
            val hint: Int,
            var value: LocalDate? = null
    ) : ProfileFormItem(id)

    /**
     * isHided starts false and is a var, so it can be toggled without a copy.
     */
    data class HidePhone(override val id: String, var isHided: Boolean = false) : ProfileFormItem(id)

    data class Spinner(
            override val id: String,
            var position: Int,
            val array: Int,
            val title: Int
    ) : ProfileFormItem(id)

    /**
     * As an object, ExitButton has exactly one instance, so every reference to it is equal.
     */
    object ExitButton : ProfileFormItem("exit")
}
