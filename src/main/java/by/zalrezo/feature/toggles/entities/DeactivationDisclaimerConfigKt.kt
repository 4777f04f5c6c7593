/*
 * Returns the first item whose group, uppercased with Locale.ROOT, is "C", or null when none
 * matches.
 */
@file:JvmName("DeactivationDisclaimerConfigKt")

package by.zalrezo.feature.toggles.entities

import java.util.Locale

fun DeactivationDisclaimerConfig.findGroupC(): DeactivationDisclaimerConfig.Item? {
    return items.find { it.group?.uppercase(Locale.ROOT) == "C" }
}
