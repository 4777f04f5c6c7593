package by.zalrezo.location.data

import android.os.Parcelable
import by.zalrezo.re.sharedmodels.entity.location.AreaEntity
import kotlinx.parcelize.Parcelize

/** An area of a region, in a form that travels in an intent or a saved state. */
@Parcelize
data class Area(val label: String, val value: String) : Parcelable {
    constructor(entity: AreaEntity) : this(entity.label, entity.value)
}
