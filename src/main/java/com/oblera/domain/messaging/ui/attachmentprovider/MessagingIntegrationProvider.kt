/*
 * Describes one messaging integration as an IntegrationProvider value and picks the dialog
 * fragment that shows it.
 */
package com.oblera.domain.messaging.ui.attachmentprovider

import androidx.fragment.app.DialogFragment

import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.integration.IntegrationWebViewFragment

data class MessagingIntegrationProvider(
    override val iconUrl: String? = null,
    override val customClientIcon: Int? = null,
    override val name: String,
    override val displayName: String,
    override val isHtml: Boolean = false,
    override val initialCtaText: String?,
    override val style: String?,
    override val presentationStyle: String,
    private val fragment: DialogFragment? = null
) : IntegrationProvider {
    /**
     * An HTML provider always gets an IntegrationWebViewFragment: if fragment is some other
     * DialogFragment, it is replaced. A non-HTML provider with a null fragment also falls back to
     * one. Each fallback builds a new instance on every read.
     */
    override val provideIntegrationFragment: DialogFragment?
        get() =
        if (isHtml && fragment !is IntegrationWebViewFragment) IntegrationWebViewFragment()
        else fragment ?: IntegrationWebViewFragment()
}
