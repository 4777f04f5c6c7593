/*
 * Describes one alert action and implements Diff, matching items by id and contents by equality
 * across all fields.
 */
package com.oblera.domain.messaging.model

import com.oblera.domain.messaging.ui.utils.Diff as Diffable

data class ConversationAlertAction(
        val id: String,
        val type: String,
        val url: String,
        val text: String,
        val presentationStyle: String
) : Diffable<ConversationAlertAction?> {
    override fun areItemsTheSame(newItem: ConversationAlertAction?): Boolean =
            newItem?.id == id

    /**
     * A null newItem yields false, because the safe call produces null, which is not equal to
     * true.
     */
    override fun areContentsTheSame(newItem: ConversationAlertAction?): Boolean =
            newItem?.equals(this) == true
}
