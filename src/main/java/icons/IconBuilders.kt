package icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * An icon as the icon files hand it out: a built ImageVector.
 */
typealias AppIcon = ImageVector

/**
 * The last step of every icon getter: the built vector passes through here before it is cached.
 * Icons are drawn untinted black and take their colour from the Icon/Image that shows them, so
 * the vector is returned as built.
 */
fun prepareIcon(imageVector: ImageVector): ImageVector = imageVector

/** Same step as [prepareIcon], for the icon files that call it on the built vector. */
fun ImageVector.finishIcon(): ImageVector = prepareIcon(this)

/** Same step as [prepareIcon], under the name the older icon files call. */
fun AppIcon(imageVector: ImageVector): AppIcon = prepareIcon(imageVector)
