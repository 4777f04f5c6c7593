/*
 * Holds a model's metadata, where title, access and sku can be changed after construction. equals
 * and hashCode use all six fields. Changing a mutable field therefore changes the hash, so an
 * instance must not be mutated while it sits in a hash-based collection. writeToParcel fixes the
 * field order that ModelCreator, reached through CREATOR, has to read back.
 */
package com.zenvevel.obfuscated.model

import android.os.Parcel
import android.os.Parcelable
import app.zenvevel.view.ModelCreator

class ModelInfo(val id: String,
                var title: String,
                val owner: String,
                val embed: String,
                var access: AccessType,
                var sku: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ModelInfo) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (owner != other.owner) return false
        if (embed != other.embed) return false
        if (access != other.access) return false
        if (sku != other.sku) return false

        return true
    }

    /**
     * Uses the usual 31 multiplier across fields in equals order; a null sku contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + owner.hashCode()
        result = 31 * result + embed.hashCode()
        result = 31 * result + access.hashCode()
        result = 31 * result + (sku?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Model(id=$id, title=$title, owner=$owner, embed=$embed, access=$access, sku=$sku)"
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(id)
            writeString(title)
            writeString(owner)
            writeString(embed)
            // access is written by its enum name rather than its ordinal, so parcels depend on
            // constant names, not their declaration order.
            writeString(access.name)
            writeString(sku)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModelInfo> = ModelCreator()
    }

}
