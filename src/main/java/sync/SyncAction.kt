package sync

/**
 * A piece of data that is brought up to date on request (e.g. the inbox pages); each
 * implementation decides itself whether there is anything to do.
 */
interface SyncAction {
    fun sync()
}
