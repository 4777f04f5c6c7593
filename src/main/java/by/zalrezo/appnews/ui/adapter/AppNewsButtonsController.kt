/*
 * Turns news buttons into Epoxy button models, each keyed by the button's id and wired to the
 * given listener. Assigning items stores the list and requests a model rebuild.
 */
package by.zalrezo.appnews.ui.adapter

import com.airbnb.epoxy.EpoxyController
import models.ButtonModel
import models.ButtonModelCallbacks
import news.NewsItem

class AppNewsButtonsController(private val listener: ButtonListener) : EpoxyController() {

    interface ButtonListener : ButtonModelCallbacks.Listener

    var items: List<NewsItem.Button> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach { button ->
            add(ButtonModel().also {
                it.id(button.id)
                it.listener(listener)
                it.button(button)
            })
        }
    }
}
