/*
 * Renders a list of RibbonItem values as Epoxy models. Assigning items triggers a rebuild, and
 * buildModels maps each entry, in order, to a header, a ribbon row, a bonus block or centered
 * footer text. One RibbonListener, which combines the payment-option and item listener interfaces,
 * receives callbacks from both headers and rows.
 */
package by.zalrezo.vas.ui.vas.ribbons.adapter

import android.view.Gravity
import bonus.BonusModel_
import by.zalrezo.re.ui.R
import com.airbnb.epoxy.EpoxyController
import by.zalrezo.core.android.utils.Android
import ribbon.RibbonItem
import ribbon.RibbonItem.Bonus
import ribbon.RibbonItem.Footer
import ribbon.RibbonItem.Header
import ribbon.RibbonItem.Item
import uicomponents.HeaderModel_
import uicomponents.PaymentOptionCallbacks
import uicomponents.TextModel_

class RibbonController(private val listener: RibbonListener) :
    EpoxyController() {

    var items: List<RibbonItem> = emptyList()
        set(value) {
            field = value
            // Every assignment requests a rebuild, even of an equal list, and Epoxy then diffs the
            // new models against the previous ones by id.
            requestModelBuild()
        }

    override fun buildModels() {

        items.forEachIndexed { _, ribbonItem ->
            when (ribbonItem) {
                is Header -> {
                    // Header, bonus and footer use fixed ids, while rows use the item's own id so
                    // Epoxy can match rows across rebuilds.
                    add(
                        HeaderModel_()
                            .id("header")
                            .text(ribbonItem.title)
                            .topMargin(Android.dpToPxInt(4))
                            .callback(listener)
                    )
                }

                is Item -> {
                    add(
                        RibbonModel_()
                            .id(ribbonItem.id)
                            .item(ribbonItem)
                            .callbacks(listener)
                    )
                }

                // Bonus is compared by equality rather than by type, unlike the other branches.
                Bonus -> {
                    add(
                        BonusModel_()
                            .id("bonus")
                    )
                }

                is Footer -> {
                    add(
                        TextModel_()
                            .id("footer")
                            .text(ribbonItem.text)
                            .gravity(Gravity.CENTER)
                            .leftMargin(Android.dpToPxInt(8))
                            .rightMargin(Android.dpToPxInt(8))
                            .style(R.style.FooterText)
                    )
                }

                else -> Unit
            }
        }
    }

    interface RibbonListener :
        PaymentOptionCallbacks.PaymentOptionListener,
        ItemCallbacks.ItemListener
}
