package icons

/**
 * Empty receiver for the secondary icon set (the small badge glyphs), like IconHolder: each icon
 * file declares `val SecondaryIconHolder.Name` or `val SecondaryIconHolder.Twotone.Name`.
 */
object SecondaryIconHolder {
    object Twotone
}
