package textmenu

/**
 * Identity of a context menu item, compared by its int [id].
 */
internal class ItemKey(private val id: Int) {
    /**
     * Only another ItemKey with the same id is equal, and hashCode follows id, so it works as a
     * map key.
     */
    override fun equals(other: Any?): Boolean {
        return other is ItemKey && id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
