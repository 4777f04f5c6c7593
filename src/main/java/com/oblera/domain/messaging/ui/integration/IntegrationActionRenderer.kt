/*
 * Shows one input-action item as a clickable text button for an integration action and passes
 * clicks to a presenter obtained from the object locator. initialise stores the item's action and
 * shows its label. When a non-empty style key is extracted, it applies the text appearance,
 * background and height looked up through the resource provider. The click listener is set once in
 * init and reads the stored action, so a click before the first initialise, or after an item with
 * no action, does nothing.
 */
package com.oblera.domain.messaging.ui.integration

import android.view.View
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.fenlelia.messaging.core.integration.data.model.IntegrationAction
import com.oblera.domain.messaging.ui.MessagingUI
import com.oblera.domain.messaging.ui.R
import com.oblera.domain.messaging.ui.actions.extractStyle
import com.oblera.domain.messaging.ui.base.renderers.RendererViewHolder
import com.oblera.domain.messaging.ui.conversation.InputActionItem
import com.oblera.domain.messaging.ui.presenters.IntegrationActionItemPresenter
import com.oblera.domain.messaging.ui.utils.MessagingIntegrationActionResourceProvider

import com.oblera.domain.messaging.ui.utils.context

internal class IntegrationActionRenderer(
  container: View,
  integrationUi: IntegrationClickUi,
  private val integrationActionResourceProvider: MessagingIntegrationActionResourceProvider
) : RendererViewHolder<InputActionItem>(container),
  IntegrationActionItemPresenter.Ui {

  private val mcTextViewIntegrationAction: TextView =
    container.findViewById(R.id.mc_text_view_integration_action)

  private var integrationAction: IntegrationAction? = null

  val presenter: IntegrationActionItemPresenter =
    MessagingUI.objectLocator.provideIntegrationItemActionPresenter(this, integrationUi)

  init {
    mcTextViewIntegrationAction.setOnClickListener {
      integrationAction?.let { presenter.onIntegrationActionClicked(context(), it) }
    }
  }

  override fun initialise(item: InputActionItem) {
    integrationAction = item.integrationAction
    mcTextViewIntegrationAction.apply {
      text = integrationAction?.label
      integrationAction.extractStyle()?.let {
        // A null or empty style skips all three settings, so the view keeps whatever appearance it
        // already had.
        if (it.isNotEmpty()) {
          TextViewCompat.setTextAppearance(this, integrationActionResourceProvider.getStyle(it))
          setBackgroundResource(integrationActionResourceProvider.getBackgroundDrawable(it))
          layoutParams.height = integrationActionResourceProvider.getHeight(it)
        }
      }
    }
  }
}
