package icons

import androidx.compose.ui.graphics.vector.ImageVector
import java.io.Serializable

/**
 * Boxes an icon so it can go through Parcel.writeValue / readValue.
 */
class IconWrapper(val imageVector: ImageVector) : Serializable
