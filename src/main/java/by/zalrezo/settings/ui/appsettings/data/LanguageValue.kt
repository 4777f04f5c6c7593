/*
 * Holds one language choice as a display title, a checked flag and a language value, and can be
 * written to and rebuilt from an Android Parcel.
 */
package by.zalrezo.settings.ui.appsettings.data

import android.os.Parcel
import android.os.Parcelable
import by.zalrezo.re.ui.data.CheckedValue

data class LanguageValue(
    override val title: String,
    override val isChecked: Boolean,
    override val value: String
) : CheckedValue<String> {

    /**
     * Builds the value from an AppLanguage, using its languageString as the title and its language
     * as the value.
     */
    constructor(appLanguage: AppLanguage, isChecked: Boolean) : this(
        title = appLanguage.languageString,
        isChecked = isChecked,
        value = appLanguage.language
    )

    /**
     * Reads the fields in the same order that writeToParcel writes them: title, checked byte,
     * value. A null string is read back as empty.
     */
    private constructor(parcel: Parcel) : this(
        title = parcel.readString() ?: "",
        isChecked = parcel.readByte() != 0.toByte(),
        value = parcel.readString() ?: ""
    )

    override fun withChecked(isChecked: Boolean): CheckedValue<String> {
        return copy(isChecked = isChecked)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // The flag is stored as a single byte, 1 for checked and 0 otherwise, and any nonzero byte
        // reads back as checked.
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<LanguageValue> {
        override fun createFromParcel(parcel: Parcel): LanguageValue {
            return LanguageValue(parcel)
        }

        override fun newArray(size: Int): Array<LanguageValue?> {
            return arrayOfNulls(size)
        }
    }
}
