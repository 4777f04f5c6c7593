package vastype

import by.zalrezo.sharedmodels.entity.vas.VasType

/**
 * Reads a paid-service type from its wire value (VasType.title); an unknown or missing value
 * gives null.
 */
object VasTypeParser {

    fun parse(type: String?): VasType? = VasType.entries.firstOrNull { it.title == type }
}
