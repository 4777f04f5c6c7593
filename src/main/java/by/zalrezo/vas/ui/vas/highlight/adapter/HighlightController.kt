/*
 * Renders a list of HighlightItem values as Epoxy models. Assigning items triggers a rebuild, and
 * buildModels maps each item variant to its model, giving it an id and the item's data.
 */
package by.zalrezo.vas.ui.vas.highlight.adapter

import com.airbnb.epoxy.EpoxyController

import items.HighlightItem

import models.AdvantagesModel
import adview.models.DisclaimerModel
import app.epoxy.models.DividerModel
import models.ItemModel
import models.NoteModel
import models.PromoModel

class HighlightController(listener: HighlightListener) : EpoxyController() {

    private var listener: HighlightListener? = null

    /**
     * The setter requests a rebuild on every assignment, even when the same list is assigned
     * again.
     */
    var items: List<HighlightItem> = listOf()
        set(value) {
            field = value
            requestModelBuild()
        }

    private fun addDivider(id: String) = add(
        DividerModel().id(id)
    )

    override fun buildModels() {
        items.forEach {
            when (it) {
                is HighlightItem.Advantages ->
                    add(AdvantagesModel().apply {
                        // The id is fixed, and Epoxy needs unique ids, so the list can hold only
                        // one Advantages item.
                        id("advantages")
                        data(it.data)
                    })

                is HighlightItem.Promo ->
                    add(PromoModel().apply {
                        // The id comes from the item's string form, so two items that print alike
                        // get the same id.
                        id("promo_$it")
                        data(it.data)
                    })

                is HighlightItem.Note ->
                    add(NoteModel().apply {
                        id("note_$it")
                        data(it.data)
                    })

                is HighlightItem.Disclaimer ->
                    add(DisclaimerModel().apply {
                        id("disclaimer_$it")
                        data(it.data)
                    })
            }
        }
    }

    interface HighlightListener : ItemModel.ModelCallbacks
}
