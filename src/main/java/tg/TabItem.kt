package tg

/**
 * A tab of a tab row, titled by the string resource [titleRes]; [testTag] names it for UI tests
 * (empty when the tab sets none).
 */
abstract class TabItem(open val titleRes: Int, open val testTag: String = "")
