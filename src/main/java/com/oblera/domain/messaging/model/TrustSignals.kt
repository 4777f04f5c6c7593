/*
 * Parcelable record of a party's id plus optional name, avatar, status, rating, review count and
 * reply time; it implements Diff so list diffing first matches items by id and then compares every
 * field.
 */
package com.oblera.domain.messaging.model

import android.os.Parcelable
import com.oblera.domain.messaging.ui.utils.Diff as Diffable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TrustSignals(
    val id: String,
    val name: String? = null,
    val avatarUrl: String? = null,
    val status: String? = null,
    val ratingAverage: Double? = null,
    val amountReviews: Int? = null,
    val replyTime: String? = null,
) : Diffable<TrustSignals>, Parcelable{
    /**
     * A null newItem never matches, since id is non-null.
     */
    override fun areItemsTheSame(newItem: TrustSignals?): Boolean {
        return newItem?.id == id
    }

    override fun areContentsTheSame(newItem: TrustSignals?): Boolean {
        return newItem?.id == id &&
                newItem?.name == name &&
                newItem?.avatarUrl == avatarUrl &&
                newItem?.status == status &&
                newItem?.ratingAverage == ratingAverage &&
                newItem?.amountReviews == amountReviews &&
                newItem?.replyTime == replyTime
    }
}
