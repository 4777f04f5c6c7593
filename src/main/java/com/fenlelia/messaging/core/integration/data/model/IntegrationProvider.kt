/*
 * Defines the fields an integration provider exposes for display, plus default diff checks matched
 * by name and a derived title.
 */
package com.fenlelia.messaging.core.integration.data.model

import androidx.fragment.app.DialogFragment

import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

interface IntegrationProvider : DiffableItem<IntegrationProvider> {
    val name: String
    val displayName: String?
    val iconUrl: String?
    val isHtml: Boolean
    val initialCtaText: String?
    val style: String?
    val presentationStyle: String
    val provideIntegrationFragment: DialogFragment?

    // Prefers the CTA text, falls back to the display name.
    val title: String
        get() {
            // Null and empty count alike, so if both are missing the title is empty.
            if (initialCtaText.isNullOrEmpty() && displayName.isNullOrEmpty()) {
                return ""
            }
            // At least one value is non-empty here, so neither !! can throw; CTA "" with display
            // name "Chat" gives "Chat".
            return if (initialCtaText.isNullOrEmpty()) {
                displayName!!
            } else {
                initialCtaText!!
            }
        }

    val customClientIcon: Int?

    override fun areItemsTheSame(newItem: IntegrationProvider?): Boolean {
        return newItem != null && newItem.name == name
    }

    override fun areContentsTheSame(newItem: IntegrationProvider?): Boolean {
        // Style, presentation style, fragment and custom icon are not compared, so changes to only
        // those report equal contents.
        return newItem != null && (
            newItem.name == name &&
                newItem.displayName == displayName &&
                newItem.iconUrl == iconUrl &&
                newItem.isHtml == isHtml &&
                newItem.initialCtaText == initialCtaText
            )
    }
}
