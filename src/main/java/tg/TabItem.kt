package tg

/**
 * A tab of a tab row, titled by the string resource [titleRes].
 */
abstract class TabItem(open val titleRes: Int)
