/*
 * Rebuilds a ModelInfo from a parcel by reading six strings in a fixed order, so the parcel must
 * hold them in that order.
 */
package app.zenvevel.view

import android.os.Parcel
import android.os.Parcelable
import com.zenvevel.obfuscated.model.AccessType
import com.zenvevel.obfuscated.model.ModelInfo

/**
 * Creates [ModelInfo] instances from a [Parcel].
 */
class ModelCreator : Parcelable.Creator<ModelInfo> {
    override fun createFromParcel(parcel: Parcel): ModelInfo {
        // The first five values must be non-null or !! throws, and the fifth must name an
        // AccessType constant or valueOf throws. The sixth may be null.
        val id = parcel.readString()!!
        val viewType = parcel.readString()!!
        val fileName = parcel.readString()!!
        val rotate = parcel.readString()!!
        val access = AccessType.valueOf(parcel.readString()!!)
        val wideAngleSource = parcel.readString()
        
        return ModelInfo(
            id, 
            viewType, 
            fileName, 
            rotate, 
            access, 
            wideAngleSource
        )
    }

    override fun newArray(i: Int): Array<ModelInfo?> {
        return arrayOfNulls(i)
    }
}
