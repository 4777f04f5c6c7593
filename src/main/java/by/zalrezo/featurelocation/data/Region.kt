package by.zalrezo.featurelocation.data

import android.os.Parcelable
import area.RegionEntity
import kotlinx.parcelize.Parcelize

/**
 * A region with its areas, carried in the picker's intent and saved state.
 */
@Parcelize
data class Region(val label: String, val value: String, val areas: List<Area>) : Parcelable {

    constructor(entity: RegionEntity) : this(entity.label, entity.value, entity.areas.map { Area(it) })
}
