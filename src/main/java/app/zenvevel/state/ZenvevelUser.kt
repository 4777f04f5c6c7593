/*
 * Identifies a user by name, along with flags for marketplace and network initialization.
 */
package app.zenvevel.state

data class ZenvevelUser(
    val username: String,
    val isMarketPlace: Boolean,
    val isInitializedByNetwork: Boolean
)
