/*
 * Holds one story entry's display data, its action and optional analytics, with extra fields for
 * fullscreen and full-width layouts.
 */
package app.stories

import by.zalrezo.sharedmodels.entity.ActionData

/**
 * isFullscreen and isPremium are nullable Booleans, so they have three values: true, false and
 * null.
 */
data class StoryItem(
    val id: Long,
    val label: String?,
    val text: String?,
    val imageUrl: String?,
    val color: Int,
    val actionData: ActionData,
    val storiesId: String,
    val analyticalData: AnalyticalData?,

    val fullscreenImageUrl: String?,
    val isFullscreen: Boolean?,
    val isPremium: Boolean?,

    val fullscreenButtonName: String?,
    val fullscreenButtonColor: Int,
    val fullscreenButtonTextColor: Int,

    val fullscreenTextTitle: String?,
    val fullscreenTextSubtitle: String?,
    val fullscreenTextColor: Int?,

    val fullwidthImageUrl: String?,
    val fullscreenBgColor: Int?,
) {

    /**
     * Analytics tags for a story; category is required, while labelRu and searchId may be null.
     */
    data class AnalyticalData(val category: String, val labelRu: String?, val searchId: String?)
}
