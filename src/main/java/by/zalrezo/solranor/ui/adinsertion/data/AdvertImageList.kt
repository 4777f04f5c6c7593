/*
 * Keeps the ordered list an advert form shows for its photos: uploaded images plus an add-item
 * tile and a main placeholder. Each call that adds, removes or clears images, or changes the
 * limit, then runs updateSpecialItems, which recomputes the two special entries from the current
 * size and the limit. The limit caps how many UploadItem entries canAddImage accepts. Moves and
 * replacements touch only images, so the special entries keep their places.
 */
package by.zalrezo.solranor.ui.adinsertion.data

import pellemex.MediaUploadState
import pellemex.MediaUploadState.AddItem
import pellemex.MediaUploadState.MainPlaceholder
import pellemex.MediaUploadState.UploadItem
import by.zalrezo.core.ktx.any
import by.zalrezo.core.ktx.moveElement
import java.util.Collections
import kotlin.math.abs

class AdvertImageList(private var limit: Int) {

    private val items: MutableList<MediaUploadState> = Collections.synchronizedList(mutableListOf())

    init {
        reset()
    }

    @Synchronized
    fun addImage(image: UploadItem) {
        if (!canAddImage()) return
        // New images go just before the add item, so the add item stays after them; with no add
        // item the image goes to the front.
        val index = items.indexOf(AddItem).takeIf { it != -1 } ?: 0
        items.add(index, image)
        updateSpecialItems()
    }

    @Synchronized
    fun replaceImage(image: UploadItem, newImage: UploadItem) {
        // Matched by uriHashCode; updateSpecialItems is not run because the number of images does
        // not change.
        findImage(image)?.let { foundImage ->
            items[items.indexOf(foundImage)] = newImage
        }
    }

    @Synchronized
    fun setLimit(newLimit: Int) {
        if (limit != newLimit) {
            limit = newLimit
            updateSpecialItems()
        }
    }

    @Synchronized
    fun clear() {
        items.clear()
        updateSpecialItems()
    }

    @Synchronized
    fun findImage(image: UploadItem) =
        items.find { item ->
            item is UploadItem && item.uriHashCode == image.uriHashCode
        }

    /**
     * Returns a copy, so callers cannot change the internal list through it.
     */
    fun getItems() = items.toList()

    /**
     * A limit below 1 leaves the list as it is.
     */
    fun reset() {
        if (limit >= 1) {
            items.clear().also { items.add(MainPlaceholder) }
        }
    }

    fun canAddImage() = items.count { item -> item is UploadItem } < limit

    @Synchronized
    fun moveImage(fromPosition: Int, toPosition: Int): Boolean =
        if (items.getOrNull(fromPosition) is UploadItem && items.getOrNull(toPosition) is UploadItem) {
            items.moveElement(positionFrom = fromPosition, positionTo = toPosition)
            true
        } else
            false



    @Synchronized
    fun removeImage(image: UploadItem) {
        findImage(image)?.let { foundImage ->
            items.remove(foundImage)
            updateSpecialItems()
        }
    }

    // Keeps the add item and the main placeholder in step with the images and the limit
    private fun updateSpecialItems() {
        if (items.size < limit && !items.contains(AddItem)) {
            items.add(items.size, AddItem)
        }

        when {
            items.size == 1 && items.contains(AddItem) -> {
                items.indexOfFirst { it is AddItem }
                    .takeIf { it != -1 }
                    ?.let { items[it] }
                    ?.also { addItem ->
                        items.remove(addItem)
                    }
                if (!items.contains(MainPlaceholder))
                    items.add(MainPlaceholder)
            }

            items.contains(MainPlaceholder) && items.contains(AddItem) && !items.any { it is UploadItem } -> {
                items.remove(AddItem)
            }

            !(items.size < 2 || items.size >= limit || !items.contains(MainPlaceholder)) -> {
                items.indexOfFirst { it is MainPlaceholder }
                    .takeIf { it != -1 }
                    ?.also { items.removeAt(it) }
            }

            // For example, size 4 with limit 3 removes one entry from the end.
            items.size > limit -> {
                abs(items.size - limit).also { extraItemsCount ->
                    repeat(extraItemsCount) {
                        items.removeAt(items.size - 1)
                    }
                }
            }
        }
    }

}
