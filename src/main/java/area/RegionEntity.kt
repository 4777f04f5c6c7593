/*
 * Groups a region's label and value with the areas it contains.
 */
package area

data class RegionEntity(
    val label: String,
    val value: String,
    val areas: List<AreaEntity>
)
