/*
 * Maps news items to Epoxy models by type: images, titles and text headers. Assigning items stores
 * the list and requests a rebuild. Other NewsItem types produce no model.
 */
package by.zalrezo.appnews.ui.adapter

import com.airbnb.epoxy.EpoxyController
import models.ImageModel
import models.TextHeaderModel
import models.TitleModel
import news.NewsItem

class AppNewsTipsController : EpoxyController() {

    var items: List<NewsItem> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        items.forEach { item ->
            when (item) {
                is NewsItem.Image -> {
                    add(ImageModel().also {
                        // Every image shares the id "image" and every title shares "title". Text
                        // items use their own id.
                        it.id("image")
                        it.image(item)
                    })
                }
                is NewsItem.Title -> {
                    add(TitleModel().also {
                        it.id("title")
                        it.title(item)
                    })
                }
                is NewsItem.Text -> {
                    add(TextHeaderModel().also {
                        it.id(item.id)
                        it.text(item)
                    })
                }
            }
        }
    }
}
