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

    companion object {
        private var wasShown: Boolean = false
        private var wasUsed: Boolean = false
        private var wasChosen: Boolean = false
    }

}
