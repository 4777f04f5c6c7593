/*
 * Wraps one ConversationRequest as a list item that can be diffed and parcelled. Both diff checks
 * compare only the request, so two footers are the same item exactly when their contents also
 * match. The parcel holds just that one request.
 */
package com.oblera.domain.messaging.ui.model

import android.os.Parcel
import android.os.Parcelable
import com.oblera.domain.messaging.repositories.source.ConversationRequest
import com.oblera.domain.messaging.ui.utils.Diff as Diffable

data class ConversationFooterModel(val request: ConversationRequest) : Diffable<ConversationFooterModel>, Parcelable {
    /**
     * Since request is non-nullable, a null newItem gives false here and in areContentsTheSame.
     */
    override fun areItemsTheSame(newItem: ConversationFooterModel?): Boolean =
        newItem?.request == request

    override fun areContentsTheSame(newItem: ConversationFooterModel?): Boolean =
        newItem?.request == request

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(request, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationFooterModel> = ConversationFooterModelCreator()
    }

    private class ConversationFooterModelCreator : Parcelable.Creator<ConversationFooterModel> {
        override fun createFromParcel(parcel: Parcel): ConversationFooterModel =
            ConversationFooterModel(
                parcel.readParcelable<ConversationRequest>(
                    ConversationFooterModel::class.java.classLoader
                )!!
            )

        override fun newArray(size: Int): Array<ConversationFooterModel?> {
            return arrayOfNulls(size)
        }
    }
}
