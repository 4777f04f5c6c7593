/*
 * Each get() call builds a new Moshi instance through MoshiProvider.
 */
package app.di2

import network.moshi.MoshiProvider

class DefaultDependencies {
    fun get() = MoshiProvider.create().createMoshi()
}
