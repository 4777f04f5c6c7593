/*
 * Wraps either an integration action or an integration provider as one list item and compares
 * items for diffing by delegating to whichever of the two the new item holds.
 */
package com.oblera.domain.messaging.ui.integration

import com.fenlelia.messaging.core.integration.data.model.IntegrationAction
import com.oblera.domain.messaging.model.IntegrationProvider
import com.oblera.domain.messaging.ui.utils.Diff
import com.oblera.domain.messaging.utils.isNotNull

data class InputActionItem(
        val integrationAction: IntegrationAction? = null,
        val integrationProvider: IntegrationProvider? = null
) : Diff<InputActionItem> {

    /**
     * The action takes precedence: if the new item has one, only actions are compared, with this
     * item's possibly null action passed in. A new item with neither field gives false.
     */
    override fun areItemsTheSame(newItem: InputActionItem?): Boolean {
        return when {
            newItem?.integrationAction != null -> newItem.integrationAction?.areItemsTheSame(integrationAction)
            newItem?.integrationProvider != null -> newItem.integrationProvider?.areItemsTheSame(integrationProvider)
            else -> false
        } ?: false
    }

    /**
     * Uses the same precedence as areItemsTheSame. A null result from the safe call also becomes
     * false.
     */
    override fun areContentsTheSame(newItem: InputActionItem?): Boolean {
        return when {
            newItem?.integrationAction != null -> newItem.integrationAction?.areContentsTheSame(integrationAction)
            newItem?.integrationProvider != null -> newItem.integrationProvider?.areContentsTheSame(integrationProvider)
            else -> false
        } ?: false
    }

    /**
     * The adapter uses this to choose the action renderer over the provider renderer.
     */
    fun hasIntegrationAction() = integrationAction.isNotNull()
}
