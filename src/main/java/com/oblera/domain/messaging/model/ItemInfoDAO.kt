package com.oblera.domain.messaging.model

/**
 * An item split into its type and id; itemTypeId is the id the item has on the site (the type and
 * id joined, or the id alone where items have no type).
 */
data class ItemInfoDAO(
    val itemType: String?,
    val itemId: String?,
    val itemTypeId: String?
)
