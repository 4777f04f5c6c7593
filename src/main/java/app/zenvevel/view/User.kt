/*
 * A username with role names; hasMarketplaceRole is true when any role equals the MARKETPLACE
 * name.
 */
package app.zenvevel.view

import com.zenvevel.obfuscated.model.UserRole

internal data class User(val username: String, val roles: List<String>) {

    fun hasMarketplaceRole() = roles.find { it == UserRole.MARKETPLACE.name } != null

}
