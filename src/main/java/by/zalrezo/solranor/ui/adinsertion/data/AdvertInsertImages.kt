/*
 * Keeps the ordered tile list for the advert image picker: user images first, then one Add entry,
 * then Placeholder entries, sized to limit entries. init seeds Add plus limit - 1 placeholders and
 * keeps them for reuse. add inserts new images before Add, and remove deletes them; both then call
 * refillImages, which restores the Add entry and the list length. change replaces an entry in
 * place, and move reorders only between two user images. Entries are matched by uriHashCode, not
 * by object identity.
 */
package by.zalrezo.solranor.ui.adinsertion.data

import by.zalrezo.solranor.ui.adinsertion.data.entity.AdvertInsertImage
import by.zalrezo.solranor.ui.adinsertion.data.entity.AdvertInsertImage.Placeholder
import by.zalrezo.re.core.kotlin.extensions.swapSequentially
import java.util.ArrayList
import java.util.Collections
import kotlin.math.abs

/**
 * Model that represents ordered list of ad's images that user wants to add to advertisement
 * Any images manipulations must be done by using [AdvertInsertImages]
 *
 * @param limit max count of images user can upload
 */
class AdvertInsertImages(
    private val limit: Int
) {

    /**
     * Synchronized mutable list that holds the images, the add button and the placeholders.
     */
    private val images: MutableList<AdvertInsertImage> = Collections.synchronizedList(ArrayList())

    /**
     * Holds Placeholder(1) through Placeholder(limit - 1), created once in init; refillImages
     * reuses them by index instead of creating new ones.
     */
    private val placeholders = mutableListOf<Placeholder>()

    init {
        init()
    }

    fun remove(image: AdvertInsertImage.Default) {
        // Matched by uriHashCode, so the argument can be a different instance from the stored one,
        // for example one with a newer state.
        val imageFound = findImageByUri(image)
        if (imageFound != null) {
            images.remove(imageFound)
            refillImages()
        }
    }

    fun change(image: AdvertInsertImage.Default, newImage: AdvertInsertImage.Default) {
        val imageFound = findImageByUri(image)
        if (imageFound != null) {
            // The position is kept and the size is unchanged, so no refill is needed.
            val index = images.indexOf(imageFound)
            images[index] = newImage
        }
    }

    fun add(image: AdvertInsertImage.Default) {
        // Only Default entries count toward limit; with limit 3 and two images, a third is still
        // accepted.
        if (!isCanAddImage()) {
            return
        }

        // The list grows to limit + 1 and refillImages trims the last entry. With limit 3: [A,
        // Add, P1] plus B gives [A, B, Add, P1], then [A, B, Add].
        val indexOfAdd = images.indexOf(AdvertInsertImage.Add)
        images.add(indexOfAdd, image)

        refillImages()
    }

    fun move(from: Int, to: Int): Boolean {
        // Both positions must hold user images, so Add and the placeholders never move, and an
        // index out of range returns false instead of throwing.
        if (images.getOrNull(from) is AdvertInsertImage.Default && images.getOrNull(to) is AdvertInsertImage.Default) {
            images.swapSequentially(from, to)
            return true
        }
        return false
    }

    /**
     * Returns the synchronized list itself, not a copy, so callers see later changes.
     */
    fun getImages(): List<AdvertInsertImage> =
        images

    fun findImageByUri(image: AdvertInsertImage.Default): AdvertInsertImage? =
        images.find { it is AdvertInsertImage.Default && it.uriHashCode == image.uriHashCode }

    private fun isCanAddImage(): Boolean {
        val imagesCount = images.count { it is AdvertInsertImage.Default }
        return imagesCount < limit
    }

    private fun refillImages() {
        // Puts Add back at the end when it was trimmed and a slot has freed. For example, removing
        // B from [A, B, C] gives [A, C, Add].
        if (images.size < limit && !images.contains(AdvertInsertImage.Add)) {
            images.add(images.size, AdvertInsertImage.Add)
        }

        if (images.size == limit) {
            return
        }

        val sizeBefore = images.size
        val countToCreateOrDelete = abs(images.size - limit)

        if (sizeBefore < limit) {
            // Appending continues after the placeholders already present. For example, with limit
            // 3, [C, Add] holds none, so placeholders[0] is appended.
            val placeholdersCountBefore = images.count { it is Placeholder }
            for (i in 0 until countToCreateOrDelete) {
                images.add(images.size, placeholders[placeholdersCountBefore + i])
            }
        } else {
            (0 until countToCreateOrDelete).forEach { _ ->
                images.removeAt(images.size - 1)
            }
        }
    }

    private fun init() {
        // With a limit below 1, both lists stay empty, and add is ignored because no count is
        // below limit.
        if (limit < 1) {
            return
        }

        images.add(AdvertInsertImage.Add)

        for (i in 1 until limit) {
            val placeholder = Placeholder(i)
            placeholders.add(placeholder)
            images.add(placeholder)
        }
    }
}
