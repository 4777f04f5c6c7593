/*
 * Shows an input-action item's integration provider as a clickable text view. The same renderer
 * serves as both the Ui and the highlight for a presenter obtained from the object locator.
 * initialise hands the provider to presenter.render; items without a provider are skipped, so the
 * view keeps its previous label and visibility. setDisplayName and enable are the callbacks that
 * set the label, an optional style and visibility. Clicks are forwarded to the presenter with the
 * view's context.
 */
package com.oblera.domain.messaging.ui.integration

import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.conversation.InputActionItem
import com.oblera.domain.messaging.ui.presenters.IntegrationItemPresenter
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationProviderResourceProvider

import com.oblera.domain.messaging.utils.isNotEmpty

import com.oblera.domain.messaging.ui.utils.context

internal class IntegrationProviderRenderer(
  private val container: View,
  integrationClickUi: IntegrationClickUi,
  private val integrationProviderResourceProvider: MessagingIntegrationProviderResourceProvider
) : RendererViewHolder<InputActionItem>(container),
  IntegrationItemPresenter.Ui,
  IntegrationItemPresenter.IntegrationHighlight {
  private val mcTextViewIntegrationProvider: TextView =
    container.findViewById(R.id.mc_text_view_integration_provider)

  val presenter: IntegrationItemPresenter =
    MessagingUI.objectLocator.provideIntegrationItemPresenter(this, this, integrationClickUi, 2)

  init {
    mcTextViewIntegrationProvider.setOnClickListener {
      presenter.onIntegrationClicked(context())
    }
  }

  override fun initialise(item: InputActionItem) {
    item.integrationProvider?.let {
      presenter.render(
        it
      )
    }
  }

  override fun setDisplayName(displayName: String, style: String?) {
    mcTextViewIntegrationProvider.apply {
      text = displayName
      style?.let {
        // Only a non-empty style key changes the appearance, background and height; otherwise the
        // earlier styling stays in place.
        if (it.isNotEmpty()) {
          TextViewCompat.setTextAppearance(this, integrationProviderResourceProvider.getStyle(it))
          setBackgroundResource(integrationProviderResourceProvider.getBackgroundDrawable(it))
          layoutParams.height = integrationProviderResourceProvider.getHeight(it)
        }
      }
    }
  }

  override fun enable(enable: Boolean) {
    // GONE rather than INVISIBLE, so a disabled provider takes up no layout space.
    container.visibility = if (enable) View.VISIBLE else View.GONE
  }
}
