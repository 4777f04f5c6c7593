/*
 * Carries a photo count with preview and full photo lists.
 */
package feedback

data class FeedbacksListingPhotosData(
    val itemsCount: Int = 0,
    val previewPhotos: List<String> = emptyList(),
    val fullPhotos: List<String> = emptyList(),
) {
    /**
     * With itemsCount 12 and 10 fullPhotos, this returns true.
     */
    fun hasMorePhotos() = itemsCount > fullPhotos.size
}
