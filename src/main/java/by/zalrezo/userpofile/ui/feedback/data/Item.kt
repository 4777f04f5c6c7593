/*
 * Types for rows of the feedback list. Every Feedback field may be null.
 */
package by.zalrezo.userpofile.ui.feedback.data

sealed class Item {

    data class Feedback(
        val rating: Float?,
        val name: String?,
        val createdAt: String?
    )
}
