/*
 * Contract for reading and incrementing visit counts keyed by screen name and date.
 */
package welcome

interface ScreenVisitStore {
    fun getVisitCount(screenName: String, screenDate: String): Int
    fun recordVisit(screenName: String, screenDate: String)
}
