/*
 * Wraps a ConversationRequest so that it can be diffed in a list and passed through a parcel. Both
 * diff checks compare only the request by equality. The parcel form is just the request's own
 * parcel form, and it is read back with the request's parcelize creator.
 */
package com.fenlelia.messaging.core.conversation.ui.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import com.fenlelia.messaging.core.conversation.data.model.ConversationRequest
import com.oblera.domain.messaging.ui.utils.Diff as DiffableItem

data class ConversationFooterModel(
    val request: ConversationRequest
) : DiffableItem<ConversationFooterModel>, Parcelable {

    @Suppress("MAXIMUM_CYCLOMATIC_COMPLEXITY_EXCEEDED")
    override fun areContentsTheSame(newItem: ConversationFooterModel?): Boolean {
        // This and areItemsTheSame always give the same answer; a null newItem yields false,
        // because null?.request is null and request is non-null.
        return newItem?.request == request
    }

    override fun areItemsTheSame(newItem: ConversationFooterModel?): Boolean {
        return newItem?.request == request
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // No wrapper fields are written, so the creator reads the request directly from the
        // parcel's current position.
        request.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConversationFooterModel> = ConversationFooterCreator()
    }

    class ConversationFooterCreator : Parcelable.Creator<ConversationFooterModel> {
        override fun createFromParcel(parcel: Parcel): ConversationFooterModel {
            return ConversationFooterModel(
                request = parcelableCreator<ConversationRequest>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ConversationFooterModel?> {
            return arrayOfNulls(size = size)
        }
    }
}
