/*
 * Contract to check for pending news, fetch it, then mark it shown.
 */
package app.news4

import by.zalrezo.feature.toggles.entities.appnews.AppNews

interface AppNewsProvider {

    fun hasNewsToShow(): Boolean
    fun getNewsToShow(): AppNews?
    fun markNewsShown()
}
