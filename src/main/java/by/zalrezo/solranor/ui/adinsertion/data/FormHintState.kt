package by.zalrezo.solranor.ui.adinsertion.data

/**
 * Every instance reads and writes the companion flags, so the state is shared process-wide and
 * lasts until the process ends.
 */
class FormHintState {

    var wasShown: Boolean
        get() = Companion.wasShown
        set(value) {
            Companion.wasShown = value
        }

    var wasUsed: Boolean
        get() = Companion.wasUsed
        set(value) {
            Companion.wasUsed = value
        }

    var wasChosen: Boolean
        get() = Companion.wasChosen
        set(value) {
            Companion.wasChosen = value
        }

    /** The draft hint was shown for this insertion (read when the advert is published). */
    fun isActive(): Boolean = wasShown

    fun setActive(active: Boolean) {
        wasShown = active
    }

    /** Turns the draft prompt off (a continued draft is not offered again) or back on. */
    fun setEnabled(enabled: Boolean) {
        wasUsed = !enabled
    }

    companion object {
        private var wasShown: Boolean = false
        private var wasUsed: Boolean = false
        private var wasChosen: Boolean = false
    }

}
