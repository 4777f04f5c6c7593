package app.theme2

/**
 * Wraps the raw Long unchanged as a ThemeColor, so the value must already be in the encoding
 * ThemeColor expects.
 */
internal val Long.colorValue: ThemeColor
    get() {
        return ThemeColor(this)
    }
