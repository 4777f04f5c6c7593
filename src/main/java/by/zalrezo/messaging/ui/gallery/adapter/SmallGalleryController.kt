/*
 * Builds an Epoxy strip of thumbnails, one model per URI, and marks only the item whose position
 * equals the selected index.
 */
package by.zalrezo.messaging.ui.gallery.adapter

import android.net.Uri
import com.airbnb.epoxy.EpoxyController

internal class SmallGalleryController(private val listener: SmallGalleryListener) : EpoxyController() {

    private var uris: List<Uri> = emptyList()
    /**
     * This stays null until setUp first runs, and while it is null no item is marked.
     */
    private var selected: Int? = null

    interface SmallGalleryListener : SmallGalleryItemListenerHost.SmallGalleryItemListener

    fun setUp(uris: List<Uri>, selected: Int) {
        this.uris = uris
        this.selected = selected
        requestModelBuild()
    }

    override fun buildModels() {
        // Adding the index to each id keeps ids distinct when one URI appears twice.
        uris.forEachIndexed { index, uri ->
            add(
                SmallGalleryItemModel_()
                    .id("${uri}_$index")
                    .uri(uri)
                    .selected(selected?.let { index == it } ?: false)
                    .listener(listener)
            )
        }
    }
}
