/*
 * Feeds a list of package parts into an Epoxy list. Assigning items stores the list and asks Epoxy
 * to rebuild. buildModels then walks the list in order, turning each header into a padded
 * TextModel in the header style and each card into a PackagePartCardModel.
 */
package by.zalrezo.vas.ui.vas.pack.adapter

import by.zalrezo.core.android.utils.Android
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import jr.TextModel

class PackagePartController : EpoxyController() {
    var items: List<PackagePartItem> = emptyList()
        set(value) {
            field = value
            // Runs after the field is assigned, so the rebuild reads the new list. The setter does
            // not compare lists, so every assignment schedules a build.
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach {
            when (it) {
                is PackagePartItem.PackagePartHeader -> {
                    // The model id comes from the item's hashCode, so it is tied to the item's
                    // value rather than to its position in the list.
                    TextModel()
                        .id(it.hashCode())
                        .text(it.text)
                        .textAppearance(R.style.HeaderTextAppearance)
                        .paddingStart(Android.dpToPxInt(16))
                        .paddingEnd(Android.dpToPxInt(16))
                        .paddingTop(Android.dpToPxInt(6))
                        .paddingBottom(Android.dpToPxInt(6))
                        .addTo(this)
                }
                is PackagePartItem.PackagePartCard -> {
                    PackagePartCardModel()
                        .id(it.hashCode())
                        .packagePartCard(it)
                        .addTo(this)
                }
            }
        }
    }
}
