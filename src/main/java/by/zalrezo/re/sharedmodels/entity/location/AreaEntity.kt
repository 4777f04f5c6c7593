/*
 * Plain pair of a display label and a value naming one area.
 */
package by.zalrezo.re.sharedmodels.entity.location

data class AreaEntity(

        val label: String,

        val value: String
)
