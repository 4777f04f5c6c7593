/*
 * One notification category; a data class, so toggling isChecked needs copy().
 */
package notification.registration

data class NotificationRegistrationCategoryData(
    val id: Long,
    val title: String,
    val description: String,
    val isChecked: Boolean
)
