/*
 * Holds the date texts, info texts, icon and colour token of one booking cancellation entry, and
 * makes the entry Parcelable. writeToParcel writes six values in a fixed order, and ParcelCreator
 * reads them back in that same order, so the two must always change together. The colour token
 * travels as its enum name, and the icon travels inside an IconWrapper value.
 */
package by.zalrezo.adview.ui.data

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.ui.graphics.vector.ImageVector
import icons.IconWrapper

open class BookingCancellationItem(
    open val titleDate: String?,
    open val descriptionDate: String?,
    open val titleInfo: String,
    open val descriptionInfo: String,
    val iconInfo: ImageVector,
    val iconColor: BookingCancellationColorToken
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(titleDate)
            writeString(descriptionDate)
            writeString(titleInfo)
            writeString(descriptionInfo)
            // The icon is written boxed in its wrapper so it can go through writeValue
            writeValue(IconWrapper(iconInfo))
            writeString(iconColor.name)
        }
    }

    internal companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingCancellationItem> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<BookingCancellationItem> {
        override fun newArray(size: Int): Array<BookingCancellationItem?> = arrayOfNulls(size)

        /**
         * Rebuilds a plain BookingCancellationItem, not a subclass. titleInfo and descriptionInfo
         * must be non-null, and the stored colour name must match a constant, or reading throws.
         */
        override fun createFromParcel(parcel: Parcel): BookingCancellationItem = with(parcel) {
            BookingCancellationItem(
                titleDate = readString(),
                descriptionDate = readString(),
                titleInfo = readString()!!,
                descriptionInfo = readString()!!,
                iconInfo = (readValue(BookingCancellationItem::class.java.classLoader) as IconWrapper).imageVector,
                iconColor = BookingCancellationColorToken.valueOf(readString()!!)
            )
        }

    }
}
