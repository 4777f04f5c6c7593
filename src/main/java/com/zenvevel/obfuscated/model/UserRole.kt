package com.zenvevel.obfuscated.model

/**
 * A role of the signed-in user. User compares the role strings of the user response with the
 * constant's name, so the name must match the server's spelling.
 */
enum class UserRole {
    MARKETPLACE
}
