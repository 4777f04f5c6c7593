/*
 * Builds the package list from PackageItem values. Assigning items schedules a rebuild, and
 * buildModels maps each item in order to one of three rows: a card wired to the shared listener, a
 * padded section header, or a centered footer.
 */
package by.zalrezo.vas.ui.vas.pack.adapter

import by.zalrezo.core.android.utils.Android
import android.view.Gravity
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import jr.TextModel

class PackagesController(
        private val listener: PackageListener
) : EpoxyController() {
    var items: List<PackageItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach {
            when (it) {
                is PackageItem.PackageCardItem -> {
                    // Cards use the item's own id, while headers fall back to their hashCode.
                    PackageCardModel()
                        .id(it.id)
                        .packageClickListener(listener)
                        .packageCard(it)
                        .addTo(this)
                }
                is PackageItem.PackageSectionHeader -> {
                    TextModel()
                        .id(it.hashCode())
                        .text(it.text)
                        .paddingStart(Android.dpToPxInt(16))
                        .paddingEnd(Android.dpToPxInt(16))
                        .paddingTop(Android.dpToPxInt(8))
                        .paddingBottom(Android.dpToPxInt(8))
                        .addTo(this)
                }
                is PackageItem.PackageFooterItem -> {
                    // This literal id allows only one footer per list, since a second footer item
                    // would get the same id.
                    TextModel()
                        .id("footer")
                        .text(it.text)
                        .gravity(Gravity.CENTER)
                        .paddingStart(Android.dpToPxInt(16))
                        .paddingEnd(Android.dpToPxInt(16))
                        .paddingBottom(Android.dpToPxInt(8))
                        .paddingTop(Android.dpToPxInt(8))
                        .textAppearance(R.style.FooterTextAppearance)
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Adds nothing to PackageCardView.PackageClickListener. The one listener passed to the
     * constructor goes unchanged to every card model.
     */
    interface PackageListener : PackageCardView.PackageClickListener
}
