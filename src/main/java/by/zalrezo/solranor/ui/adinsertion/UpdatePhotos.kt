/*
 * Maps gallery images to AdvertLoaded.Image values, keeping id, media storage and path, and passes
 * them to uploadLoadedImages on the form.
 */
package by.zalrezo.solranor.ui.adinsertion

import by.zalrezo.solranor.backend.entity.AdvertLoaded
import by.zalrezo.solranor.ui.imageviewer.data.AdvertInsertGalleryImage

internal suspend fun updatePhotos(images: List<AdvertInsertGalleryImage>, vm: AdvertInsertVM) {
    val loadedImages = images.map {
        AdvertLoaded.Image(it.id, it.mediaStorage, it.path)
    }

    // Skipped when formUi() returns null, though the mapping above still runs.
    vm.formUi()?.uploadLoadedImages(loadedImages)
}
