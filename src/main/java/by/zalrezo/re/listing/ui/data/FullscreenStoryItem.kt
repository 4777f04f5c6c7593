/*
 * Carries one fullscreen story's display settings and action JSON between Android components
 * through a Parcel. writeToParcel writes the fields in a fixed order, and StoryItemCreator reads
 * them back in exactly that order, so both must change together. Each nullable Int or Boolean is
 * written as a 0/1 presence flag, followed by its value only when the flag is 1. CREATOR is the
 * static entry point the platform looks up to rebuild instances.
 */
package by.zalrezo.re.listing.ui.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Story item for a fullscreen story, written to and read from a parcel by hand.
 */
data class FullscreenStoryItem(
    val storyId: String,
    val fullscreenImageUrl: String?,
    val isPremium: Boolean?,
    val buttonColor: Int,
    val buttonText: String?,
    val buttonTextColor: Int,
    val title: String?,
    val subtitle: String?,
    val textColor: Int?,
    val fullwidthImageUrl: String?,
    val fullscreenBgColor: Int?,
    val actionDataJson: String,
) : Parcelable {

    /**
     * Each read must mirror writeToParcel step for step, because Parcel fields carry no names and
     * a skipped or extra read shifts every field after it.
     */
    class StoryItemCreator : Parcelable.Creator<FullscreenStoryItem> {
        override fun createFromParcel(p: Parcel) = FullscreenStoryItem(
            storyId = p.readString()!!,
            fullscreenImageUrl = p.readString(),
            isPremium = when (p.readInt()) {
                // A flag of 0 means nothing follows, so the value int is not read. For example,
                // isPremium = false is written as 1, 0 and read back as false.
                0 -> null
                else -> p.readInt() != 0
            },
            buttonColor = p.readInt(),
            buttonText = p.readString(),
            buttonTextColor = p.readInt(),
            title = p.readString(),
            subtitle = p.readString(),
            textColor = when (p.readInt()) {
                0 -> null
                else -> p.readInt()
            },
            fullwidthImageUrl = p.readString(),
            fullscreenBgColor = when (p.readInt()) {
                0 -> null
                else -> p.readInt()
            },
            actionDataJson = p.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FullscreenStoryItem>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(storyId)
        dest.writeString(fullscreenImageUrl)
        // An absent flag is 0, so null becomes 0 and false becomes 1, 0.
        if (isPremium == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPremium) 1 else 0)
        }
        dest.writeInt(buttonColor)
        dest.writeString(buttonText)
        dest.writeInt(buttonTextColor)
        dest.writeString(title)
        dest.writeString(subtitle)
        if (textColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(textColor)
        }
        dest.writeString(fullwidthImageUrl)
        if (fullscreenBgColor == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fullscreenBgColor)
        }
        // Written last, so the reader's final readString lines up with it only if every preceding
        // flag and value pair was consumed.
        dest.writeString(actionDataJson)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullscreenStoryItem> = StoryItemCreator()
    }
}
