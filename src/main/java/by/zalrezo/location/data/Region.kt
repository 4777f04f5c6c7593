package by.zalrezo.location.data

import android.os.Parcelable
import by.zalrezo.re.sharedmodels.entity.location.RegionEntity
import kotlinx.parcelize.Parcelize

/** A region with its areas, in a form that travels in an intent or a saved state. */
@Parcelize
data class Region(val label: String, val value: String, val areas: List<Area>) : Parcelable {
    constructor(entity: RegionEntity) : this(entity.label, entity.value, entity.areas.map { Area(it) })
}
