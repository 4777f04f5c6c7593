/*
 * Immutable state for the notification registration screen, whose defaults describe the first
 * frame: loading, with nothing shown yet.
 */
package notification.registration

import by.zalrezo.core.network.exceptions.ZalrezoBackendException

data class NotificationRegistrationScreenState(
    val disclaimer: NotificationRegistrationDisclaimer? = null,
    val categories: List<NotificationRegistrationCategoryData> = emptyList(),
    val unselectedCategories: List<Long> = emptyList(),
    val selectedAll: Boolean = false,
    val loading: Boolean = true,
    val error: ZalrezoBackendException? = null,
    val success: Boolean = false
) {
    fun updateCategories(
        disclaimer: NotificationRegistrationDisclaimer? = this.disclaimer,
        categories: List<NotificationRegistrationCategoryData> = this.categories,
        selectedAll: Boolean = this.selectedAll
    ): NotificationRegistrationScreenState {
        // Always clears loading but keeps error, success and unselectedCategories; e.g.
        // updateCategories(selectedAll = true) keeps disclaimer and categories.
        return copy(disclaimer = disclaimer, categories = categories, selectedAll = selectedAll, loading = false)
    }
}
