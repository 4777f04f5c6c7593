package by.zalrezo.vas.ui.vas.pack.adapter

import a7.DimensionUtils
import android.view.Gravity
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import jr.TextModel

/**
 * Renders package cards, section headers and a footer; card clicks are forwarded to the given
 * listener.
 */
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
                    // Cards use their own id, so a card keeps its model identity when its other
                    // fields change.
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
                        .paddingStart(DimensionUtils.dpToPx(16))
                        .paddingEnd(DimensionUtils.dpToPx(16))
                        .paddingTop(DimensionUtils.dpToPx(8))
                        .paddingBottom(DimensionUtils.dpToPx(8))
                        .addTo(this)
                }
                is PackageItem.PackageFooterItem -> {
                    // The footer id is a fixed string, so a list may hold at most one footer
                    // without duplicate ids.
                    TextModel()
                        .id("footer")
                        .text(it.text)
                        .gravity(Gravity.CENTER)
                        .paddingStart(DimensionUtils.dpToPx(16))
                        .paddingEnd(DimensionUtils.dpToPx(16))
                        .paddingBottom(DimensionUtils.dpToPx(8))
                        .paddingTop(DimensionUtils.dpToPx(8))
                        .textAppearance(R.style.FooterTextAppearance)
                        .addTo(this)
                }
            }
        }
    }

    /**
     * Lets callers pass one listener type that the card view accepts directly.
     */
    interface PackageListener : PackageCardView.PackageClickListener
}
