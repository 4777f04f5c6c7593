package app.ui.labeled

/**
 * Anything with a label; items are unavailable unless an implementer overrides isAvailable.
 */
interface LabeledItem {
    val label: String
    val isAvailable: Boolean
        get() = false

    /** Whether a row cuts the label to one line; labels wrap unless an implementer says so. */
    val singleLine: Boolean
        get() = false
}
