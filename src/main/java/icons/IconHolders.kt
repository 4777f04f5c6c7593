package icons

/**
 * Empty receivers that icon extension properties hang on, like IconCollection: each icon file
 * declares `val IconHolderB.Name` (or on a nested style such as Sharp or Twotone) and builds its
 * vector on first read.
 */
object IconHolder {
    object Sharp
    object Twotone
    object Regular
}

object IconHolderB {
    object Sharp
    object Twotone
}

object IconHolderC {
    object Extended
}

/**
 * Receiver for the region (oblast) icons: Brest, Gomel, Grodno, Minsk, Mogilev, Vitebsk.
 */
object IconHolderD
