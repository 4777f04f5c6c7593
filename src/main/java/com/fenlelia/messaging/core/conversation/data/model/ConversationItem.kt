/*
 * Pairs a type and id as Parcelable, so it can be written to a Parcel.
 */
package com.fenlelia.messaging.core.conversation.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConversationItem(
    val type: String,
    val id: String,
) : Parcelable
