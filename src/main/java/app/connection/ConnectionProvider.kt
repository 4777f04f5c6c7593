package app.connection

import app.location.BaseLocationProvider

/**
 * Provides [BaseLocationProvider]
 */
interface ConnectionProvider {

    /**
     * @return [BaseLocationProvider]
     */
    fun connection(): BaseLocationProvider
}
