package com.zenvevel.obfuscated.model

/**
 * Who may see a model. Written to parcels by its name, so renaming a constant breaks restoring.
 */
enum class AccessType {
    PUBLIC,
    PRIVATE,
    UNLISTED
}
