/*
 * Describes one action an integration offers; the diff checks treat actions with the same
 * integration name as the same item and compare every field for content changes.
 */
package com.fenlelia.messaging.core.integration.data.model

import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

data class IntegrationAction(
    val label: String?,
    val hRef: String?,
    val integrationName: String,
    val extraInfo: Map<String, String>?
) : DiffableItem<IntegrationAction> {
    /**
     * A null newItem never counts as the same item.
     */
    override fun areItemsTheSame(newItem: IntegrationAction?): Boolean {
        return newItem != null && newItem.integrationName == integrationName
    }

    override fun areContentsTheSame(newItem: IntegrationAction?): Boolean {
        return newItem != null && newItem.label == label
            && newItem.hRef == hRef && newItem.integrationName == integrationName
            && newItem.extraInfo == extraInfo
    }
}
