package by.zalrezo.featurelocation.data

import android.os.Parcelable
import area.AreaEntity
import kotlinx.parcelize.Parcelize

/**
 * An area of a region, carried in the picker's intent and saved state.
 */
@Parcelize
data class Area(val label: String, val value: String) : Parcelable {

    constructor(entity: AreaEntity) : this(entity.label, entity.value)
}
