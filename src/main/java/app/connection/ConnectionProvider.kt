package app.connection

import location.BaseLocationProvider

/**
 * Provides [BaseLocationProvider]
 */
interface ConnectionProvider {

    /**
     * @return [BaseLocationProvider]
     */
    fun connection(): BaseLocationProvider
}
