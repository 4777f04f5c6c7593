package com.oblera.domain.messaging.model

import androidx.fragment.app.DialogFragment
import com.oblera.domain.messaging.ui.utils.Diff

/**
 * An integration offered in the reply bar, with the fragment that presents it.
 */
interface IntegrationProvider : Diff<IntegrationProvider> {
    val name: String
    val displayName: String?
    val iconUrl: String?
    val isHtml: Boolean
    val initialCtaText: String?
    val style: String?
    val presentationStyle: String
    val provideIntegrationFragment: DialogFragment?
    val customClientIcon: Int?

    /**
     * The CTA text when there is one, else the display name, else an empty title.
     */
    val title: String
        get() = when {
            !initialCtaText.isNullOrEmpty() -> initialCtaText!!
            !displayName.isNullOrEmpty() -> displayName!!
            else -> ""
        }

    /**
     * Identity is the name only.
     */
    override fun areItemsTheSame(newItem: IntegrationProvider?): Boolean {
        return newItem != null && newItem.name == name
    }

    /**
     * Style, presentation style, fragment and client icon are left out of the comparison.
     */
    override fun areContentsTheSame(newItem: IntegrationProvider?): Boolean {
        return newItem != null &&
            newItem.name == name &&
            newItem.displayName == displayName &&
            newItem.iconUrl == iconUrl &&
            newItem.isHtml == isHtml &&
            newItem.initialCtaText == initialCtaText
    }
}
