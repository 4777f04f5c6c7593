/*
 * Models categories as a sealed pair of Parcelable data classes: a parent category that holds its
 * list of child categories, and the child categories themselves. Each class is built from its
 * backend entity through fromBackend. The parent's fromBackend maps each backend subcategory
 * through the child's fromBackend. Each class writes its fields to a Parcel in a fixed order, and
 * its Parcel constructor reads them back in that same order, so the two must always be changed
 * together.
 */
package by.zalrezo.category.model

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.category.backend.entity.BEChildCategory
import by.zalrezo.category.backend.entity.BEParentCategory

/**
 * Sealed, so a when over a Category can cover ChildCategory and ParentCategory without an else
 * branch.
 */
sealed class Category : Parcelable {

    data class ChildCategory(
        val id: Long,
        val parent: Long,
        val order: Long,
        val name: String,
        val nameRu: String,
        val nameBy: String
    ) : Category() {

        // Missing strings are read back as empty ones.
        constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: ""
        )

        override fun describeContents(): Int = 0

        /**
         * The write order here (id, parent, order, then the three names) must match the
         * constructor's read order. Swapping two Longs would silently mix up the fields rather
         * than fail.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeLong(parent)
            dest.writeLong(order)
            dest.writeString(name)
            dest.writeString(nameRu)
            dest.writeString(nameBy)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ChildCategory> = object : Parcelable.Creator<ChildCategory> {
                override fun createFromParcel(source: Parcel): ChildCategory = ChildCategory(source)

                override fun newArray(size: Int): Array<ChildCategory?> = arrayOfNulls(size)
            }

            /** No subcategory picked: id 0 and no names. */
            fun empty(): ChildCategory = ChildCategory(0L, 0L, 0L, "", "", "")

            fun fromBackend(backendCategory: BEChildCategory): ChildCategory =
                Category.ChildCategory(
                    backendCategory.id,
                    backendCategory.parent,
                    backendCategory.order,
                    backendCategory.name,
                    backendCategory.nameRu,
                    backendCategory.nameBy
                )
        }

    }

    data class ParentCategory(
        val id: Long,
        val version: Long,
        val order: Long,
        val name: String,
        val nameRu: String,
        val nameBy: String,
        val subcategories: List<ChildCategory>
    ) : Category() {

        // Missing strings are read back as empty ones.
        constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readString() ?: "",
            source.readString() ?: "",
            source.readString() ?: "",
            ArrayList<ChildCategory>().apply {
                // readList fills the fresh list in place, using the ChildCategory class loader so
                // each element is rebuilt through its CREATOR. An empty written list reads back as
                // an empty list.
                source.readList(this, ChildCategory::class.java.classLoader)
            }
        )

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(id)
            dest.writeLong(version)
            dest.writeLong(order)
            dest.writeString(name)
            dest.writeString(nameRu)
            dest.writeString(nameBy)
            // writeList stores each ChildCategory as a Parcelable element, in the form the
            // readList call in the Parcel constructor expects.
            dest.writeList(subcategories)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ParentCategory> = object : Parcelable.Creator<ParentCategory> {
                override fun createFromParcel(source: Parcel): ParentCategory = ParentCategory(source)

                override fun newArray(size: Int): Array<ParentCategory?> = arrayOfNulls(size)
            }

            /**
             * Converts the whole tree in one pass, and the subcategories keep the order of the
             * backend list.
             */
            fun fromBackend(backendCategory: BEParentCategory): ParentCategory =
                ParentCategory(
                    backendCategory.id,
                    backendCategory.version,
                    backendCategory.order,
                    backendCategory.name,
                    backendCategory.nameRu,
                    backendCategory.nameBy,
                    backendCategory.subcategories.map { ChildCategory.fromBackend(it) }
                )
        }

    }

}
