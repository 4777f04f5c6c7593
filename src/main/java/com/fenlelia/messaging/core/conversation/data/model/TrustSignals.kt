/*
 * Holds one party's trust and profile data. It is Parcelable, so it can travel in Android bundles,
 * and diffable, so list updates can match rows by id and then check their contents.
 */
package com.fenlelia.messaging.core.conversation.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

@Parcelize
data class TrustSignals(
    val id: String,
    val name: String? = null,
    val avatarUrl: String? = null,
    val status: String? = null,
    val ratingAverage: Double? = null,
    val amountReviews: Int? = null,
    val replyTime: String? = null,
    val isVerified: Boolean? = null,
    val memberSince: String? = null,
    val location: String? = null,
) : DiffableItem<TrustSignals>, Parcelable {
    /**
     * Compares all ten constructor fields, which matches what the data class equality would give.
     */
    override fun areContentsTheSame(newItem: TrustSignals): Boolean {
        return newItem.id == this.id &&
            newItem.name == this.name &&
            newItem.avatarUrl == this.avatarUrl &&
            newItem.status == this.status &&
            newItem.ratingAverage == this.ratingAverage &&
            newItem.amountReviews == this.amountReviews &&
            newItem.replyTime == this.replyTime &&
            newItem.isVerified == this.isVerified &&
            newItem.memberSince == this.memberSince &&
            newItem.location == this.location
    }

    /**
     * Identity rests on id alone, so an edited profile with the same id still counts as the same
     * item.
     */
    override fun areItemsTheSame(newItem: TrustSignals): Boolean {
        return newItem.id == this.id
    }
}
