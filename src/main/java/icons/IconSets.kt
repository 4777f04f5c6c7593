package icons

/**
 * Named icon sets; like IconHolder they are empty receivers for the icon extension properties
 * declared beside each icon's vector.
 */
object ZalrezoIcons {
    object Filled
    object Outlined
    object Sharp
    object Twotone
}

object AppIcons {
    object Sharp
    object Twotone
}

/** Basic interface glyphs: chevrons, check, sorting, search, calendar. */
object BasicIcons

/** Paid-promotion glyphs: bump, vip, highlight, package, ribbon, installment. */
object VasIcons
