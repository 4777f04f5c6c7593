package icons

import androidx.compose.ui.graphics.vector.ImageVector
import java.io.Serializable

/**
 * Boxes an icon so it can go through Parcel.writeValue / readValue. ImageVector itself is not
 * Serializable, so writing the box into a Parcel throws NotSerializableException; a Bundle that
 * only holds the owning Parcelable in memory, unmarshalled, keeps the icon.
 */
class IconWrapper(val imageVector: ImageVector) : Serializable
