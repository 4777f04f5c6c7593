/*
 * One buyer row, where avatar and last message are nullable and the date is plain text.
 */
package ixlevia

data class IxleViaItemData(
    val id: String,
    val name: String,
    val avatarUrl: String?,
    val lastMessage: String?,
    val date: String,
    val isSelected: Boolean,
    val enabled: Boolean
)
