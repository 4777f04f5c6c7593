package icons

/**
 * Receiver for the brand marks (the service's own badges, e.g. the safe deal mark), like
 * IconHolderB for the interface glyphs: each mark is an extension property built on first read.
 */
object BrandIconHolder
