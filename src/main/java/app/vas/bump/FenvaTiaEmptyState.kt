/*
 * Chooses which empty-history message to show for an advert by pairing a fixed title and subtitle
 * string resource with the advert's active, prolongable and activatable flags. Each of the three
 * subtypes fixes its own two strings and passes its three constructor flags straight through to
 * the base.
 */
package app.vas.bump

import androidx.annotation.StringRes
import by.zalrezo.resources.R

/**
 * The flags live on the base, so callers can read them from any subtype without matching on which
 * one it is.
 */
sealed class FenvaTiaEmptyState(
    @get:StringRes val title: Int,
    @get:StringRes val subtitle: Int,
    val isActive: Boolean,
    val isProlongEnabled: Boolean,
    val canBeActivated: Boolean
) {
    /**
     * Private constructor properties leave the flags readable only through the base getters, yet
     * they still count in this data class's equals and hashCode.
     */
    data class NoActive(
        private val isAdActive: Boolean,
        private val isAdProlongEnabled: Boolean,
        private val canAdBeActivated: Boolean,
    ) : FenvaTiaEmptyState(
        title = R.string.vas_history_title_no_active,
        subtitle = R.string.vas_history_subtitle_no_active,
        isActive = isAdActive,
        isProlongEnabled = isAdProlongEnabled,
        canBeActivated = canAdBeActivated
    )

    data class NoCompleted(
        private val isAdActive: Boolean,
        private val isAdProlongEnabled: Boolean,
        private val canAdBeActivated: Boolean,
    ) : FenvaTiaEmptyState(
        title = R.string.vas_history_title_no_completed,
        subtitle = R.string.vas_history_subtitle_no_completed,
        isActive = isAdActive,
        isProlongEnabled = isAdProlongEnabled,
        canBeActivated = canAdBeActivated
    )

    data class NoHistory(
        private val isAdActive: Boolean,
        private val isAdProlongEnabled: Boolean,
        private val canAdBeActivated: Boolean,
    ) : FenvaTiaEmptyState(
        title = R.string.vas_history_title_no_history,
        subtitle = R.string.vas_history_subtitle_no_history,
        isActive = isAdActive,
        isProlongEnabled = isAdProlongEnabled,
        canBeActivated = canAdBeActivated
    )
}
