/*
 * Defines the rows of the reasons list. Title holds a string resource, SubjectTitle holds literal
 * text, and Reason wraps an enum value with its checked state and comment. Being data classes,
 * rows are changed by `copy` and compared by value.
 */
package by.zalrezo.deactivation.ui.reasons.data

import by.zalrezo.deactivation.data.DeactivationReason

sealed class DeactivationItem {

    data class Title(
        val id: String,
        val stringRes: Int) : DeactivationItem()

    data class SubjectTitle(
        val id: String,
        val subject: String) : DeactivationItem()

    data class Reason(
        val reason: DeactivationReason,
        val isChecked: Boolean = false,
        val text: String = ""
    ) : DeactivationItem()
}
