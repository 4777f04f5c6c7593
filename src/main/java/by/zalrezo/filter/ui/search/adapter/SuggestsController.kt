/*
 * Epoxy controller that builds one item model per held suggestion, each wired to the same
 * listener. setData replaces the list and requests a rebuild.
 */
package by.zalrezo.filter.ui.search.adapter

import com.airbnb.epoxy.EpoxyController

import app.suggest.Suggest2 as Suggest

import suggestitem.SuggestItemModel
import suggestitem.SuggestItemModel_

class SuggestsController(private val listener: SuggestListener) : EpoxyController() {

    var suggests: List<Suggest> = emptyList()

    override fun buildModels() {
        suggests.forEachIndexed { index, item ->
            add(SuggestItemModel_().apply {
                // Ids are list positions, so a suggestion that moves to a new index is treated as
                // a different model.
                id(index)
                suggest(item)
                listener(this@SuggestsController.listener)
            })
        }
    }

    fun setData(suggests: List<Suggest>) {
        this.suggests = suggests
        requestModelBuild()
    }

    interface SuggestListener : SuggestItemModel.SuggestListener
}
