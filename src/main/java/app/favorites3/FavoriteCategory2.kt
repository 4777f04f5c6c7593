/*
 * Immutable favorite category with its item count and selection flag.
 */
package app.favorites3

data class FavoriteCategory2(
    val id: String,
    val name: String,
    val itemsCount: Int,
    val isSelected: Boolean
) {
    /**
     * The printed form leaves the 2 suffix off the class name.
     */
    override fun toString() = "FavoriteCategory(id=$id, name=$name, itemsCount=$itemsCount, isSelected=$isSelected)"
}
