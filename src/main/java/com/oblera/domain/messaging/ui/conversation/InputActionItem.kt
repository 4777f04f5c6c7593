/*
 * Wraps one of three optional input actions (an integration action, an integration provider or a
 * message template) and supplies the Diff checks used to compare two wrappers, each delegating to
 * whichever field the new item carries.
 */
package com.oblera.domain.messaging.ui.conversation

import com.fenlelia.messaging.core.integration.data.model.IntegrationAction
import com.oblera.domain.messaging.model.IntegrationProvider
import com.fenlelia.messaging.core.conversation.data.model.MessageTemplate
import com.oblera.domain.messaging.ui.utils.Diff
import com.oblera.domain.messaging.utils.isNotNull

data class InputActionItem(
    val integrationAction: IntegrationAction? = null,
    val integrationProvider: IntegrationProvider? = null,
    val messageTemplate: MessageTemplate? = null
) : Diff<InputActionItem> {

    /**
     * Tries integrationAction, then integrationProvider, then messageTemplate; the first one set
     * on newItem is compared with this item's matching field, and a null newItem or one with
     * nothing set gives false.
     */
    override fun areItemsTheSame(newItem: InputActionItem?) =
        newItem?.integrationAction?.areItemsTheSame(integrationAction)
            ?: newItem?.integrationProvider?.areItemsTheSame(integrationProvider)
            ?: newItem?.messageTemplate?.areItemsTheSame(messageTemplate)
            ?: false

    override fun areContentsTheSame(newItem: InputActionItem?) =
        newItem?.integrationAction?.areContentsTheSame(integrationAction)
            ?: newItem?.integrationProvider?.areContentsTheSame(integrationProvider)
            ?: newItem?.messageTemplate?.areContentsTheSame(messageTemplate)
            ?: false

    fun hasIntegrationAction() = integrationAction.isNotNull()
    fun hasIntegrationProvider() = integrationProvider.isNotNull()
    fun hasMessageTemplate() = messageTemplate.isNotNull()
}
