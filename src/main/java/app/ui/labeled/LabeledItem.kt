package app.ui.labeled

/**
 * Anything with a label; items are unavailable unless an implementer overrides isAvailable.
 */
interface LabeledItem {
    val label: String
    val isAvailable: Boolean
        get() = false
}
