/*
 * Feeds an Epoxy list with one GalleryItemModel_ per URI, each keyed by the URI string and wired
 * to the shared listener.
 */
package by.zalrezo.messaging.ui.gallery.adapter

import android.net.Uri
import com.airbnb.epoxy.EpoxyController

internal class GalleryController(private val listener: GalleryListener) : EpoxyController() {
    /**
     * Each assignment schedules a model rebuild through requestModelBuild.
     */
    var uris: List<Uri> = emptyList()
        set(value) {
            field = value
            requestModelBuild()
        }

    interface GalleryListener : GalleryItemListenerHost.GalleryItemListener

    override fun buildModels() {
        uris.forEach { uri ->
            add(
                GalleryItemModel_()
                    .id(uri.toString())
                    .uri(uri)
                    .listener(listener)
            )
        }
    }
}
