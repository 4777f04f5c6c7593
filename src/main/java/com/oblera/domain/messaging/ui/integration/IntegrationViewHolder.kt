/*
 * Binds one IntegrationProvider to an IntegrationImageButton row and hands the rendering and click
 * handling to an IntegrationItemPresenter fetched from MessagingUI.objectLocator. The presenter,
 * created together with the holder, calls back through the Ui methods enable and displayIcon to
 * change the button. The holder's own code only forwards calls between the button and the
 * presenter.
 */
package com.oblera.domain.messaging.ui.integration

import android.view.View

import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.presenters.IntegrationItemPresenter

import com.oblera.domain.messaging.ui.utils.context

internal class IntegrationViewHolder(itemLayoutView: IntegrationImageButton, integrationHighlight: IntegrationItemPresenter.IntegrationHighlight, integrationUi: IntegrationClickUi) : RendererViewHolder<IntegrationProvider>(itemLayoutView), IntegrationItemPresenter.Ui {

    /**
     * The constructor only accepts an IntegrationImageButton as the item view, so this cast back
     * from itemView matches the type passed in.
     */
    internal val rootView: IntegrationImageButton = itemView as IntegrationImageButton
    // The last argument (1) identifies the input area as the origin of the integration.
    private val presenter: IntegrationItemPresenter = MessagingUI.objectLocator.provideIntegrationItemPresenter(
            this,
            integrationHighlight,
            integrationUi,
            1)

    fun presenter(): IntegrationItemPresenter = presenter

    //////////////////////////////////////////////////////////////////////////
    // Initialisation
    //////////////////////////////////////////////////////////////////////////

    override fun initialise(item: IntegrationProvider) {
        // Render runs first so the presenter has the current item before any click can reach it.
        // The listener passes only the context, so a click acts on the item the presenter last
        // rendered.
        presenter.render(item, rootView)
        rootView.setOnClickListener { presenter.onIntegrationClicked(context()) }
    }

    /**
     * Called by the presenter through the Ui interface.
     */
    override fun enable(enable: Boolean) {
        rootView.isEnabled = enable
    }

    override fun displayIcon(iconUrl: String?, customIcon: Int?, iconUrlExtension: String) {
        rootView.displayIcon(iconUrl, customIcon, iconUrlExtension)
    }
}
