/*
 * Holds a log tag taken from CacheManager's simple class name.
 */
package app.ads.banner

object CacheManagerLog {
    val tag: String = CacheManager::class.java.simpleName
}
