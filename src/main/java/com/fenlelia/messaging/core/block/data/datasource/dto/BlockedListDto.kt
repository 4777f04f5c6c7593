/*
 * Gson-mapped body holding the blocked user id list under the key blockedUserIds.
 */
package com.fenlelia.messaging.core.block.data.datasource.dto

import com.google.gson.annotations.SerializedName

internal data class BlockedListDto(
    @SerializedName("blockedUserIds")
    val blockedUserIds: List<String>? = emptyList()
)
