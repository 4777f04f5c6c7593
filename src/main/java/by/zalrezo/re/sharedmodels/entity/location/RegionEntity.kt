/*
 * Region with display label, value and the areas listed under it.
 */
package by.zalrezo.re.sharedmodels.entity.location

data class RegionEntity(

        val label: String,

        val value: String,

        val areas: List<AreaEntity>

)
